/*
 * Runs the SetSoftwareGroup operation. run() marks the state as started, copies the request fields
 * into itcmParams, then either simulates after a configured delay (validate-only) or opens an ITCM
 * session and calls setSoftwareGroup. Its finally block then records reason and result and sends
 * the completed response. setServiceOperationProperties must run before processRequestedOperation,
 * because the latter reads the itcmParams and soapParams it fills. A session opened here is
 * destroyed afterwards unless the server supplied its own session ID.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

/**
 * ITCM SetSoftwareGroupServiceOperation Class
 */
public class RunnerITCMSetSoftwareGroupServiceOperation extends ITCMGenericOperationsWrapper {
	private static final long serialVersionUID = 1L;

	protected static Logger logger = Logger.getLogger(RunnerITCMSetSoftwareGroupServiceOperation.class);
	protected String reason = "";
	/**
	 * Holds 1 for success and -1 for failure; reason carries the text that goes back with it.
	 */
	protected long result = 1;

	private static final String OPERATION_NAME = "ITCMSetSoftwareGroupServiceOperation";

	/**
	 * @return Operation Name
	 */
	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

	/**
	 * SetSoftwareGroup Method Operation Runner*/
	public void run() {
		// Becomes true only if every step in the try finished, so the finally block can tell a
		// real success from a caught exception.
		boolean ok = false;
		try {
			//Updating server state here
			updateState(1);
			logger.info(getOperationName() + " started");

			// Assigning values to parameters based on serviceSipDirective
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");

			// performing simulation to validate setServiceOperationData to generate Successful response
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The delay is in seconds and is scaled to milliseconds, e.g. 5 gives 5000 ms; an
				// interrupt lands in the catch and fails the run.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();

				// In validate-only mode, any reason other than "Completed" (case ignored) marks
				// failure, but no response code is set here.
				if (!"Completed".equalsIgnoreCase(reason)) {
					result = -1;
				}
			} else {
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");
			ok = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;
		} finally {
			// If validation is not being done and the  service succeeded, output
			// a success value.
			if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
				result = 1;
				reason = "Completed";
				setResponseCode("Completed");
            }

			// Set the result of client interface service in state block
			// returning Completed status to server
			setReason(reason);
			setResult(result);

			// Sent from finally, so the server gets a response on success and failure alike.
			sendCompletedSvcResponse();

		}
	}

	/**
	 * Sets properties required for executing the operation
	 * */
	protected void setServiceOperationProperties() throws Exception {
		String fieldName = "";
		String strValue;

		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			fieldName = "softwareGroupId";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(),fieldName, getParamValueMap(),getConfigurationHandler(), C2OValueTypeList.STRING);
			// A missing value or a null string becomes "", so itcmParams receives "" rather than
			// null for this field.
			if (val!=null && ((C2OString)val).getValue() != null) {
				strValue = ((C2OString)val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwareGroupId(strValue);

			fieldName = "softwareGroupNameSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(),fieldName, getParamValueMap(),getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			// An absent flag is read as false.
			itcmParams.setSoftwareGroupNameSupplied(val != null && ((C2OBoolean)val).getValue());

			fieldName = "softwareGroupName";
			val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(),fieldName, getParamValueMap(),getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val!=null && ((C2OString)val).getValue() != null) {
				strValue = ((C2OString)val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwareGroupName(strValue);

			fieldName = "commentSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(),fieldName, getParamValueMap(),getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			itcmParams.setCommentSupplied(val != null && ((C2OBoolean)val).getValue());

			fieldName = "comment";
			val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(),fieldName, getParamValueMap(),getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val!=null && ((C2OString)val).getValue() != null) {
				strValue = ((C2OString)val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setComment(strValue);

		} catch (Exception exe) {
			throw exe;
		}
	}

	/**
	 * Executes SetSoftwareGroup command on ITCM Web API interface
	 */
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String sessionID;

		try {
			// retrieve the session
			try {
				// get or create itcm session
				sessionID = createITCMSession(itcmParams, soapParams);

				// A null or empty session ID is reported through handleITPAMException and then
				// thrown, which makes run() record a failure.
				if (sessionID != null && sessionID.length() > 0) {
					itcmParams.setSessionID(sessionID);
				} else {
					handleITPAMException("ITCM1004", "Failed to create ITCM Session");
					throw new C2OException("Failed to create ITCM Session");
				}
				logger.info("Using session: " + itcmParams.getSessionID());
				// User name and password are blanked before the setSoftwareGroup call, which
				// carries the session ID set above.
				soapParams.setUserName("");
				soapParams.setPassword("");
				soapParams.setMethodName(itcmParams.getSetSoftwareGroupMethodName());

				String response = itcmWrapper.setSoftwareGroup(itcmParams, soapParams);

				handleResponse(response);

			} catch (C2OException ssEx) {
				logger.error(ssEx);
				throw ssEx;
			}

		} finally {
			// destroy the session unless it was supplied by the server
			if (!soapParams.getMethodName().equalsIgnoreCase("Login")
					&& !soapParams.getMethodName().equalsIgnoreCase("Logout")
					&& (itcmParams.getServerSessionID() == null || itcmParams.getServerSessionID().length() <= 0)) {
				// Reached from finally even when the call failed; skipped for Login or Logout
				// method names and when the server provided the session, so a server-owned session
				// stays open.
				logger.info("Destroying session: " + itcmParams.getSessionID());
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}
}
