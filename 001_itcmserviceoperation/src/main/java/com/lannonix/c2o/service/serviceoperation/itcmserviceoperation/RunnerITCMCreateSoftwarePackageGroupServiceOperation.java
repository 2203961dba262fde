/*
 * Handles one service request that creates a software package group over SOAP, or simulates it
 * when the request is validate-only. run fills the shared itcmParams and soapParams, then either
 * sleeps and asks for a simulated response, or calls processRequestedOperation.
 * processRequestedOperation opens a session, sends the create call and closes the session. Before
 * the create call, a non-blank parent group name is looked up to obtain its ID, and that lookup
 * briefly puts the parent name into the group-name parameter. run always finishes by setting
 * reason and result and sending the completed response, with -1 and the exception message on
 * failure.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMCreateSoftwarePackageGroupServiceOperation extends
		ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = 1L;
	protected static Logger logger = Logger.getLogger(RunnerITCMCreateSoftwarePackageGroupServiceOperation.class);
	protected String reason = "";
	protected long result = 1;

	// Operation specific variables
	private static final String OPERATION_NAME = "ITCMCreateSoftwarePackageGroupServiceOperation";

	public String getOperationName() {
		return OPERATION_NAME;
	}

	/**
	 * Returning from the catch block still runs the finally block. That block sends the response
	 * with result -1 and the exception message, because success stays false.
	 */
	public void run() {
		boolean success = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The delay is in seconds, converted to milliseconds with long arithmetic. A
				// reason other than Completed, compared ignoring case, turns the simulated result
				// into -1.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
				if (!"Completed".equalsIgnoreCase(reason)) {
					result = -1;
				}
			} else {
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");
			success = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;
			return;
		} finally {
			if ((!(getSvcState().getServiceRequest().getValidateOnly()))
					&& success) {
				result = 1;
				reason = "Completed";
				setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}
	}

	protected void setServiceOperationProperties() throws Exception {
		String fieldName = "";
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();
			// Set the parameters specific to this operation
			fieldName = "parentSoftwarePackageGroupName";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			String strValue;
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			// The parent name gets no Supplied flag here. Whether it is used is decided in
			// processRequestedOperation by a trimmed emptiness check.
			itcmParams.setParentSoftwarePackageGroupName(strValue);
			fieldName = "softwarePackageGroupName";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			// This test does not trim, so a name of three spaces is flagged as supplied. The same
			// spaces given as a parent name would skip the lookup.
			if (!(strValue.equals("")))
				itcmParams.setSoftwarePackageGroupNameSupplied(true);
			itcmParams.setSoftwarePackageGroupName(strValue);
			fieldName = "comment";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setCommentSupplied(true);
			itcmParams.setComment(strValue);
		} catch (Exception e) {
			throw e;
		}
	}

	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			String sessionID = createITCMSession(itcmParams, soapParams);
			if ((sessionID == null) || (sessionID.length() <= 0)) {
				handleITPAMException("ITCM1004",
						"Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			itcmParams.setSessionID(sessionID);
			logger.info("Using session: " + itcmParams.getSessionID());
			soapParams.setUserName("");
			soapParams.setPassword("");
			// The requested group name is saved first, because the parent name is written into the
			// group-name field before findSoftwarePackageGroup is called with itcmParams.
			String parentSoftwarePackageGroupName = itcmParams
					.getParentSoftwarePackageGroupName();
			String softwarePackageGroupName = itcmParams
					.getSoftwarePackageGroupName();
			if (!(parentSoftwarePackageGroupName.trim().equals(""))) {
				itcmParams
						.setSoftwarePackageGroupName(parentSoftwarePackageGroupName);
				String parentSoftwarePackageGroupId = findSoftwarePackageGroup(
						itcmParams, soapParams);
				itcmParams
						.setParentSoftwarePackageGroupId(parentSoftwarePackageGroupId);
				// An empty ID from the lookup is still stored, but only a non-empty one raises the
				// Supplied flag.
				if (!parentSoftwarePackageGroupId.equals(""))
					itcmParams.setParentSoftwarePackageGroupIdSupplied(true);
			}
			soapParams.setMethodName(itcmParams
					.getCreateSoftwarePackageGroupMethodName());
			// Restores the saved requested name, so the create call sends it rather than the
			// parent name.
			itcmParams.setSoftwarePackageGroupName(softwarePackageGroupName);
			String response = itcmWrapper.createSoftwarePackageGroup(
					itcmParams, soapParams);
			handleResponse(response);
		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// The session is destroyed only when the current method name is neither Login nor
			// Logout and no server session ID was supplied. A caller-supplied server session is
			// left open.
			if (!(soapParams.getMethodName().equalsIgnoreCase("Login"))
					&& !(soapParams.getMethodName().equalsIgnoreCase("Logout"))
					&& ((itcmParams.getServerSessionID() == null) || (itcmParams
							.getServerSessionID().length() <= 0))) {
				logger.info("Destroying session: " + itcmParams.getSessionID());
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}
}
