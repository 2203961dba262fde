/*
 * Looks up a software package procedure through an ITCM SOAP wrapper and reports the outcome as a
 * service response. run() drives the flow: it marks the state, loads four string parameters into
 * itcmParams, then either simulates a validation or opens a session, calls
 * findSoftwarePackageProcedure, passes the reply to handleResponse and closes the session. The
 * reason and result fields carry the outcome from the try and catch blocks into run()'s finally
 * block, which reports them through setReason, setResult and sendCompletedSvcResponse.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMFindSoftwarePackageProcedureServiceOperation extends ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = 7483707488625398807L;
	protected static Logger logger = Logger.getLogger(RunnerITCMFindSoftwarePackageProcedureServiceOperation.class);
	
	/**
	 * Outcome shared between the try, catch and finally blocks of run(); result starts at 1 and
	 * becomes -1 on any failure.
	 */
	protected String reason="";
	protected long result = 1; 	
	
	public String getOperationName() {
        return "ITCMFindSoftwarePackageProcedureServiceOperation";
    }
	
	public void run() {
        boolean ok = false;
        try {
            updateState(1);
            logger.info(getOperationName() + " started");
            
            //Read parameter values from configuration data
            setServiceOperationProperties();
            
            logger.info(getOperationName() + " Parameters set");
            
            // Validate-only requests never contact ITCM: they wait the configured delay in
            // seconds, so a delay of 3 sleeps 3000 ms, and result is 1 only when the simulated
            // reason equals "Completed" ignoring case.
            if (getSvcState().getServiceRequest().getValidateOnly()) {
                    Thread.sleep(getDelaySimultnTime() * 1000L);
                    reason = validateAndGenSimltnSvcResponse();
                    //If Return validation is OK then Result is 1
                    if ("Completed".equalsIgnoreCase(reason)) {
                            result = 1;
                    } else {
                            result = -1;
                    }
            } else {
                    processRequestedOperation();
            }
            
            logger.info(getOperationName() + " ran");
            ok = true;
            
    } catch (Exception e) { // broad exception caught
            logger.error(getOperationName()+" failed to execute: ", e);
            reason =e.getMessage();    
            setResponseCode("Failed");
            result = -1;
    } finally {
            // Only a successful real run overwrites the outcome with "Completed". A validate-only
            // run keeps its simulated reason and sets no response code here, and a failure keeps
            // the exception message and -1.
            if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
                    result=1;
                    reason  = "Completed";
                    setResponseCode("Completed");
            } 
            
            setReason(reason);
            setResult(result);
            
            //Process Return Paramater Value Map
            sendCompletedSvcResponse();    
    }
}

	protected void setServiceOperationProperties() throws Exception {
			String fieldName = "";
			try {
					super.setPageName();
					// Pick the values from service operation's configuration
					setSOAPServiceOperationProperties();
					setDefaultServiceOperationProperties();
	
					String strValue = "";
	
					// Each of the four fields is read the same way: the looked-up value is cast to
					// C2OString, and a missing value or a null string is stored as "".
					fieldName = "softwarePackageName";
					C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(),
									C2OValueTypeList.STRING);
					if (val != null && (((C2OString) val).getValue() != null)) {
							strValue = (((C2OString) val).getValue());
					} else {
							strValue = "";
					}
					itcmParams.setSoftwarePackageName(strValue);
	
					fieldName = "softwarePackageVersion";
					val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(),
									C2OValueTypeList.STRING);
					if (val != null && (((C2OString) val).getValue() != null)) {
							strValue = (((C2OString) val).getValue());
					} else {
							strValue = "";
					}
					itcmParams.setSoftwarePackageVersion(strValue);
	
					fieldName = "softwarePackageProcedureName";
					val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(),
									C2OValueTypeList.STRING);
					if (val != null && (((C2OString) val).getValue() != null)) {
							strValue = (((C2OString) val).getValue());
					} else {
							strValue = "";
					}
					itcmParams.setSoftwarePackageProcedureName(strValue);
	
					fieldName = "softwarePackageProcedureTask";
					val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(),
									C2OValueTypeList.STRING);
					if (val != null && (((C2OString) val).getValue() != null)) {
							strValue = (((C2OString) val).getValue());
					} else {
							strValue = "";
					}
					// Unlike the other fields, the task text is converted by getProcedureTask
					// before it is stored.
					itcmParams.setSoftwarePackageProcedureTask(getProcedureTask(strValue));
	
					strValue = "";
	
			} catch (Exception e) {
					throw e;
			}
	}
	
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
				// Create session
				String sessionID = createITCMSession(itcmParams, soapParams);
				// A null or empty session ID is reported through handleITPAMException and then
				// thrown. The catch below logs and rethrows it, so run() records the failure with
				// result -1.
				if (sessionID == null || sessionID.length() <= 0) {
						handleITPAMException("ITCM1004", "Failed to create ITCM Session");
						throw new C2OException("Failed to create ITCM Session");
				} else {
						itcmParams.setSessionID(sessionID);
						logger.info("Using session: " + itcmParams.getSessionID());
				}
				// Execute the ITCM FindSoftwarePackageProcedure method
				soapParams.setMethodName(itcmParams.getFindSoftwarePkgProcMethodName());
				// The find call goes out with empty credentials and carries the session ID stored
				// in itcmParams above.
				soapParams.setUserName("");
				soapParams.setPassword("");
				String response = itcmWrapper.findSoftwarePackageProcedure(itcmParams, soapParams);
				// handle ITCM Runner Software Package Procedure
				handleResponse(response);
	
		} catch (C2OException e) {
				logger.error(e); 
				throw e;
		} finally {
				// The session is destroyed only when the method name is neither Login nor Logout
				// and no server session ID was supplied in the parameters. A caller-supplied
				// session is left open for its owner.
				if (soapParams.getMethodName().equalsIgnoreCase("Login") || soapParams.getMethodName().equalsIgnoreCase("Logout")) {
						// Do nothing
				} else if (itcmParams.getServerSessionID() != null && itcmParams.getServerSessionID().length() > 0) {
						// Use the session passed in the request parameters
				} else {
						// Destroy the session created
						logger.info("Destroying session: " + itcmParams.getSessionID());
						// This runs in the finally block, so the session is also destroyed when
						// the find call or handleResponse throws.
						itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
		}
	
	}
}
