/*
 * Aborts an ITCM deployment job through a SOAP wrapper and reports the outcome as a completed
 * service response. run loads the jobId parameter. It then either sleeps and returns a simulated
 * validation response, or opens a session, calls abortDeploymentJob and passes the reply to
 * handleResponse. The reason and result fields carry the outcome from the try and catch blocks
 * into the finally block, which sends the response whether or not an exception occurred.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMAbortDeploymentJobServiceOperation extends ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = 1L;
	protected static Logger logger = Logger.getLogger(RunnerITCMAbortDeploymentJobServiceOperation.class);
	protected String reason = "";
	/**
	 * Starts at 1 and becomes -1 on any exception or when the simulated response is not
	 * "Completed".
	 */
	protected long result = 1;
	private static final String OPERATION_NAME="ITCMAbortDeploymentJobServiceOperation";

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}
	@Override
	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The delay is in seconds and is converted to milliseconds, so a value of 5 sleeps
				// 5000 ms.
				Thread.sleep(getDelaySimultnTime() * 1000);
				reason = validateAndGenSimltnSvcResponse();
				if(!"Completed".equalsIgnoreCase(reason))result=-1;
			} else {
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");
			ok = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);
			reason = e.getMessage();
			setResponseCode("Failed");
			result=-1;
		} finally {
			// Only a real, non-validation run that reached ok = true is forced to Completed and 1;
			// validation runs keep the reason from the simulation.
			if (!(getSvcState().getServiceRequest().getValidateOnly()) && ok) {
				result = 1;
				reason = "Completed";
				setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}
	}

	/**
	 * Get and load the job data from the service operation parameters
	 * 
	 * @throws Exception
	 */
	@Override
	protected void setServiceOperationProperties() throws Exception {
		C2OValue val=null;
		String strValue="", fieldName="";
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			fieldName="jobId";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),fieldName,getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			// A missing value or a null string yields an empty jobId rather than null.
			strValue=(val!=null && ((C2OString)val).getValue()!=null)?((C2OString)val).getValue(): "";
			itcmParams.setJobId(strValue);
		} catch (Exception e) {
			throw e;
		}
	}
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			String sessionID = null;
			sessionID = createITCMSession(itcmParams, soapParams);
			if (sessionID != null && sessionID.length() > 0) {
				itcmParams.setSessionID(sessionID);
			}
			else{
				// Records the error code first; the thrown exception then skips the abort call.
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			logger.info("Using session: " + itcmParams.getSessionID());
			// Credentials are cleared once the session ID has been stored on itcmParams.
			soapParams.setUserName("");
			soapParams.setPassword("");
			soapParams.setMethodName(itcmParams.getAbortDeploymentJobMethodName());
			String response = itcmWrapper.abortDeploymentJob(itcmParams, soapParams);
			handleResponse(response);
		}
		catch (C2OException e) {
			logger.error(e);
			throw e;
		}
		finally {
			// The session is destroyed only when the method is neither Login nor Logout and no
			// server session ID is set, so a non-empty server session ID leaves the session open.
			if (!(soapParams.getMethodName().equalsIgnoreCase("Login") || 
					soapParams.getMethodName().equalsIgnoreCase("Logout"))) {
				if (itcmParams.getServerSessionID()== null || itcmParams.getServerSessionID().length()<=0) {
					logger.info("Destroying session: " + itcmParams.getSessionID());
					itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
			}
		}
	}
}
