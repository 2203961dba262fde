/*
 * Fetches deployment packages from an ITCM server as one service operation, or only simulates the
 * call when the request is validate-only. run reads the parameters through
 * setServiceOperationProperties, then either sleeps and builds a simulated response or calls
 * processRequestedOperation, and reports reason and result in its finally block. The reason and
 * result fields carry the outcome between the try, catch and finally blocks.
 * processRequestedOperation opens a session, stores its ID in itcmParams, requests the packages
 * and passes the raw response to handleResponse.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OBooleanConstraints;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.C2OValueList;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class RunnerGetDeploymentPackagesServiceOperation extends ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = -4900738018723705438L;
	protected static Logger logger = Logger.getLogger(RunnerGetDeploymentPackagesServiceOperation.class);
	
	protected String reason = "";
	protected long result = 1;

	public String getOperationName() {
		return "ITCMGetDeploymentPackagesServiceOperation";
	}
	
	public void run() {
		boolean ok = false;
		try {			
			updateState(1);
			logger.info(this.getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(this.getOperationName() + " Parameters set");
			if(getSvcState().getServiceRequest().getValidateOnly()) {
				// The delay is in seconds; 1000L keeps the product in long, so a delay of 5
				// becomes 5000 ms.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
				// Any simulated reason other than "Completed", in any letter case, sets result to
				// -1; otherwise result keeps its starting value of 1.
				if(!("Completed").equalsIgnoreCase(reason))
					result = -1;
			} else {
				processRequestedOperation();
			}
			
			logger.info(this.getOperationName() + " ran");

			ok = true;
		} 
		catch (Exception e) {
			logger.error(this.getOperationName() + " failed to execute: ", e);
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;
		} finally {
			// Only a real run that reached ok = true is forced to Completed. A validate-only run
			// keeps its simulated reason, and a failed run keeps the exception message and -1.
			if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
				result = 1;				
				reason = "Completed";
				setResponseCode("Completed");
			}

			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}
	}
	
	protected void setServiceOperationProperties( )  throws Exception {

		String fieldName = "";

		C2OValue val;

		try {			
			super.setPageName();
			this.setSOAPServiceOperationProperties();
			this.setDefaultServiceOperationProperties();

			fieldName = "deploymentPackagePropertiesRequired";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), 
					C2OValueTypeList.ARRAY);
			
			// The cast assumes the configured value is an array; any other type throws, and run
			// reports the operation as Failed.
			C2OValue[] depPackagesArr = ((C2OValueArray)val).getC2OValue();
			Map<String, Boolean> depPackagesMap = new HashMap<String, Boolean>();
			// Each boolean's constraint map names the package property it switches on or off
			for(int i = 0;i<depPackagesArr.length;i++)
			{
				if(depPackagesArr[i] instanceof C2OBoolean)
				{
					C2OBooleanConstraints constraints = ((C2OBoolean)depPackagesArr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					// Only the first field's name is used as the key. Non-boolean entries are
					// skipped, and a repeated name keeps the last value: true and then false for
					// one name stores false.
					C2OField c2oField = arrC2OField[0];
					String depPackagesProperty = c2oField.getName();
					depPackagesMap.put(depPackagesProperty, ((C2OBoolean)depPackagesArr[i]).getValue());
				}
			}
			itcmParams.setDepPackagesPropertiesRequired(depPackagesMap);
		}
		catch(Exception e)
		{
			throw e;
		}

	}
	
	public void processRequestedOperation() throws C2OException {
		logger.info(this.getOperationName() + " retrieve session");
		ITCMWrapper  itcmWrapper = new ITCMWrapper();
		try {
			String sessionID = createITCMSession(itcmParams, soapParams);
			if ((sessionID == null) ||  (sessionID.length() <= 0 )) {
				// The error is recorded here, and the throw below ends the call so that run's
				// catch reports the message.
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			itcmParams.setSessionID(sessionID);
			logger.info("Using ITCM session");
			soapParams.setMethodName(itcmParams.getDeploymentPackagesMethodName());
			soapParams.setUserName("");
			soapParams.setPassword("");
			String response = itcmWrapper.getDeploymentPackages(itcmParams, soapParams);
			handleResponse(response);			
			
		} catch (C2OException e) {
			logger.error(e);
			throw e;
			
		}
		finally {
			// The session is destroyed unless the method is Login or Logout or a server session ID
			// is already set, in which case the session is left open.
			if (!(soapParams.getMethodName().equalsIgnoreCase("Login"))
					&& !(soapParams.getMethodName().equalsIgnoreCase("Logout"))
					&& ((itcmParams.getServerSessionID()==null) || (itcmParams.getServerSessionID().length() <=0))) {
				logger.info("Destroying ITCM session");
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
			
		}
	}
	

}
