/*
 * Sets a software package procedure group through ITCM. run() drives the order: mark the state
 * started, load the request fields into itcmParams, then either simulate the call (validate-only)
 * or call ITCM for real. In every case it sends a completed response carrying reason and result.
 * setServiceOperationProperties() must run before processRequestedOperation(), which reads
 * itcmParams. itcmParams and soapParams are shared with the superclass; the session ID and method
 * name stored in them decide whether the session is destroyed afterwards.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMSetSoftwarePackageProcedureGroupSvcOp extends
		ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = 8658752901814587363L;
	protected static Logger logger = Logger
			.getLogger(RunnerITCMSetSoftwarePackageProcedureGroupSvcOp.class);

	/**
	 * reason and result go into the final response; result starts at 1 and becomes -1 on any
	 * failure.
	 */
	protected String reason = "";
	protected long result = 1;

	/**
	 * @return operation name
	 */
	public String getOperationName() {
		return "ITCMSetSoftwarePackageProcedureGroupServiceOperation";
	}

	/**
	 * Run the service operation to set a software package procedure group
	 */
	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			// Validate-only runs sleep for the configured delay in seconds, then report the
			// simulated reason; any reason other than "Completed" (case ignored) sets result to
			// -1.
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				Thread.sleep(getDelaySimultnTime() * 1000L); // simulation
				reason = validateAndGenSimltnSvcResponse();
                if(!"Completed".equalsIgnoreCase(reason)){
                    result = -1;
                }
			} else {
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");
			ok = true;
		} catch (Exception e) {
			// The exception message becomes the reported reason, so a null message gives a null
			// reason.
			logger.error(getOperationName() + " failed to execute: ", e);
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;
		} finally {
			// Only a real run that reached ok = true is forced to success here. Validate-only runs
			// keep the simulated outcome, and failures keep the exception message. The response is
			// sent even after an exception.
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
 
	/**
	 * Set the values of template variables for the server by fetching the data
	 * from template.
	 * 
	 * @throws Exception
	 */
	protected void setServiceOperationProperties() throws Exception {
		String fieldName = "";
		String strValue = "";
		boolean bValue = false;
		try {
			super.setPageName();
                        setSOAPServiceOperationProperties();
                        setDefaultServiceOperationProperties();
			C2OValue val = null;
			// Each field is looked up by name in this operation's group with an explicit type, so
			// each cast below matches the type that was requested.
			fieldName = "softwarePackageProcedureGroupId";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			// A missing value or a null string becomes "". For example, an absent "comment" is
			// still passed on as "".
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageProcedureGroupId(strValue);
			fieldName = "isNameSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			// Absent flags default to false.
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setSoftwarePackageProcedureGroupNameSupplied(bValue);
			fieldName = "name";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageProcedureGroupName(strValue);
			fieldName = "isCommentSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setCommentSupplied(bValue);
			fieldName = "comment";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setComment(strValue);
			strValue = "";
		} catch (Exception e) {
			throw e;
		}
	}

	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		
		try {
		    // Only a non-empty session ID counts as success. A null or "" ID raises the ITCM1004
		    // error and aborts before any set call.
		    String sessionID = createITCMSession(itcmParams, soapParams);
                    if(sessionID != null && sessionID.length() > 0){
                        itcmParams.setSessionID(sessionID);
                    }else{
                        handleITPAMException("ITCM1004",
                                "Failed to create ITCM Session");
                        throw new C2OException("Failed to create ITCM Session");
                    }
                    
		    logger.info("Using session: " + itcmParams.getSessionID());

		    // The method name is set before the call; the finally block also reads it to decide
		    // whether to destroy the session.
		    soapParams.setMethodName(itcmParams
					.getSetSoftwarePackageProcedureGroupMethodName());
                    // Credentials are blanked after the session is created and before the set
                    // call.
                    soapParams.setUserName("");
                    soapParams.setPassword("");                    
                    /*----- call set software package procedure group --------*/
		    String response = itcmWrapper.setSoftwarePackageProcedureGroup(itcmParams,
					soapParams);
                    handleResponse(response);

                } catch (C2OException e) {
                    // Only C2OException is logged here; other exceptions still pass through the
                    // finally block to run().
                    logger.error(e);
                    throw e;
                } finally {
                    //----- destroyITCM session for other soap methods--------
                    if (!soapParams.getMethodName().equalsIgnoreCase("Login")
                            && !soapParams.getMethodName().equalsIgnoreCase("Logout")) {
                        if (itcmParams.getServerSessionID() == null
                                || itcmParams.getServerSessionID().length() <= 0) {
                            logger.info("Destroying session: "
                                    + itcmParams.getSessionID());
                            itcmWrapper.destroyITCMSession(itcmParams, soapParams);
                        }
                    }
                }
	}
}
