/*
 * Runs an operation that creates a software package procedure group. run() updates the state,
 * reads three string parameters into the shared itcmParams, then either simulates a validation
 * response or makes the real call, and sends a completion response from its finally block. The
 * real path opens a session, blanks the stored credentials, looks up the parent group's id by
 * name, invokes the create method and passes the raw response to handleResponse. The fields reason
 * and result carry the outcome from run's branches into that finally block.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMCreateSoftwarePackageProcedureGroupServiceOperation 
	extends ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = 1L;
	protected static Logger logger = Logger.getLogger(RunnerITCMCreateSoftwarePackageProcedureGroupServiceOperation.class);
	
	protected String reason = "";
	/**
	 * Starts at 1. It is set to -1 on a simulated or thrown failure, and reset to 1 in run's
	 * finally block only for a real run that finished without an exception.
	 */
	protected long result = 1;
	private static final String OPERATION_NAME = "ITCMCreateSoftwarePackageProcedureGroupServiceOperation";
	
	public RunnerITCMCreateSoftwarePackageProcedureGroupServiceOperation(){
		 super();
	}
	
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
				// Validate-only mode makes no server call. It sleeps for getDelaySimultnTime
				// seconds (a value of 3 gives 3000 ms). Any reason other than "Completed",
				// compared ignoring case, then marks the result as failed.
				if (getSvcState().getServiceRequest().getValidateOnly()) {
					Thread.sleep(this.getDelaySimultnTime() * 1000L);
					reason = validateAndGenSimltnSvcResponse();
					if (!"Completed".equalsIgnoreCase(reason)) {
						result=-1; // Simulated error
					}
				}
				else {
					processRequestedOperation();
				}
				
				logger.info(getOperationName() + " ran");
				
				ok = true;
			} catch(Exception e) {
				logger.error(getOperationName() + " failed to execute: ", e);
				reason = e.getMessage();
				this.setResponseCode("Failed");
				result = -1;
			}
			finally {
				// Only real, successful runs are overwritten with "Completed". Validate-only runs
				// keep the simulated reason, and failed runs keep the exception message and the
				// "Failed" response code.
				if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
					result = 1;
					reason = "Completed";
					this.setResponseCode("Completed");
				}
				setReason(reason);
				setResult(result);
				sendCompletedSvcResponse();
			}
	} 
	
	@SuppressWarnings("static-access")
	protected void setServiceOperationProperties() throws Exception {       
		String fieldName = "";
		
		try {  
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			
			fieldName = "parentSoftwarePackageGroupName";
			String strValue = "";
			// A missing value, or one holding null, leaves the parent group name as an empty
			// string rather than null.
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING); 
			if (val != null && ((C2OString)val).getValue() != null)
				strValue = ((C2OString)val).getValue();
			itcmParams.setParentSoftwarePackageGroupName(strValue);
			 
			fieldName = "softwarePackageProcedureGroupName";
			strValue = "";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING); 
			if (val != null && ((C2OString)val).getValue() != null)
				strValue = ((C2OString)val).getValue();
			// An empty string counts as not supplied. The flag is only ever set to true here,
			// never cleared.
			if (!strValue.equals(""))
				itcmParams.setSoftwarePackageProcedureGroupNameSupplied(true);
			itcmParams.setSoftwarePackageProcedureGroupName(strValue);
			

			fieldName = "comment";
			strValue = "";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING); 
			if (val != null && ((C2OString)val).getValue() != null)
				strValue = ((C2OString)val).getValue();
			if (!strValue.equals(""))
				itcmParams.setCommentSupplied(true);
			itcmParams.setComment(strValue);
			
		} catch(Exception e) {
			throw e;
		}
	}

	public void processRequestedOperation() throws C2OException {
		
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();		
		try {
			String sessionID = createITCMSession(itcmParams, soapParams); 
			// A null or empty session id is reported as ITCM1004 and then thrown, which skips the
			// lookup and create steps. The finally block still runs.
			if (sessionID == null || sessionID.length() <= 0) {
				this.handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			itcmParams.setSessionID(sessionID);
			logger.info("Using session: " + itcmParams.getSessionID());
			
			
			// Clear the user name and password once the session exists
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			// The parent name is copied into the software package group name so that
			// findSoftwarePackageGroup looks up the parent group.
			itcmParams.setSoftwarePackageGroupName(itcmParams.getParentSoftwarePackageGroupName());
			
			String parentSoftwarePackageGroupId = findSoftwarePackageGroup(itcmParams, soapParams);
			itcmParams.setParentSoftwarePackageGroupId(parentSoftwarePackageGroupId);
			// An empty id from the lookup leaves the parent-id flag unset.
			if (!parentSoftwarePackageGroupId.equals(""))
				itcmParams.setParentSoftwarePackageGroupIdSupplied(true);
			
			soapParams.setMethodName(itcmParams.getCreateSoftwarePackageProcedureGroupMethodName());

			String response = itcmWrapper.createSoftwarePackageProcedureGroup(itcmParams, soapParams);
			this.handleResponse(response);
			

		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// The session is destroyed only when no server session id was provided and the current
			// method name is neither Login nor Logout.
			if(!soapParams.getMethodName().equalsIgnoreCase("Login") && !soapParams.getMethodName().equalsIgnoreCase("Logout") && (itcmParams.getServerSessionID() == null || itcmParams.getServerSessionID().length() <= 0)) {
				logger.info("Destroying session: " + itcmParams.getSessionID());
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}

}
