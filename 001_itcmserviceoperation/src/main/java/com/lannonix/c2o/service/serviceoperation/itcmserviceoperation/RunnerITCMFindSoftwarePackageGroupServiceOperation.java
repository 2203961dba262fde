/*
 * Runs an ITCM find-software-package-group request as a service operation and reports its outcome.
 * run() marks the state, copies the parent and group names from the service operation data into
 * itcmParams, then either waits and builds a simulated response (validate-only requests) or makes
 * the real call. Whatever happens, the finally block records the reason and result and sends the
 * completion response. The real call opens a session, resolves an optional parent group to an id,
 * calls findSoftwarePackageGroup, passes the reply to handleResponse, and may destroy the session
 * afterwards.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMFindSoftwarePackageGroupServiceOperation extends
		ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = 4736054429344637226L;
	protected static Logger logger = Logger
			.getLogger(RunnerITCMFindSoftwarePackageGroupServiceOperation.class);

	/**
	 * Shared by the try, catch and finally blocks of run(), which build the final report: 1 means
	 * success and -1 means failure.
	 */
	protected String reason = "";
	protected long result = 1;

	public String getOperationName() {
		return "ITCMFindSoftwarePackageGroupServiceOperation";
	}

	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The delay is in seconds and is scaled to milliseconds, so a delay of 5 sleeps
				// for 5000 ms.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
				// Any simulated reason other than "Completed" (in any letter case) marks failure,
				// and that text stays as the reason.
				if (!"Completed".equalsIgnoreCase(reason)) {
					result = -1L;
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
			// Only a real run that reached ok = true is forced to Completed. A validate-only run
			// keeps its simulated reason, and a failed run keeps the exception message with -1.
			if ((!getSvcState().getServiceRequest().getValidateOnly()) && (ok)) {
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
	 * A missing value or a null string becomes "", so the later equals("") test on the parent name
	 * never meets null.
	 */
	protected void setServiceOperationProperties() throws Exception {
		String fieldName = "";
		String strValue;
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			fieldName = "parentSoftwarePackageGroupName";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setParentSoftwarePackageGroupName(strValue);

			fieldName = "softwarePackageGroupName";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageGroupName(strValue);

			strValue = "";

		} catch (Exception e) {
			throw e;
		}
	}

	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");

		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String parentSoftwarePackageGroupId = "";
		try {
			String sessionID = createITCMSession(itcmParams, soapParams);
			if (sessionID != null && sessionID.length() > 0) {
				itcmParams.setSessionID(sessionID);
				logger.info("Using session: " + itcmParams.getSessionID());
			} else {
				// A null or empty session id stops the request with ITCM1004 before any find call
				// is made.
				handleITPAMException("ITCM1004",
						"Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}

			// Set Method Name
			soapParams.setMethodName(itcmParams
					.getFindSoftwarePkgGroupMethodName());

			String softwarePackageGroupName = itcmParams
					.getSoftwarePackageGroupName();

			// An empty parent name skips the lookup. Otherwise a null or empty id from the lookup
			// stops the request with ITCM1008.
			if (!itcmParams.getParentSoftwarePackageGroupName().equals("")) {

				parentSoftwarePackageGroupId = findParentSoftwarePackageGroup(
						itcmParams, soapParams);

				if (parentSoftwarePackageGroupId == null
						|| parentSoftwarePackageGroupId.equals("")) {
					handleITPAMException("ITCM1008",
							"Parent Software Package Group does not exist");
					throw new C2OException(
							"Parent Software Package Group does not exist");
				}
				itcmParams.setParentSoftwarePackageGroupId(parentSoftwarePackageGroupId);

				itcmParams
						.setSoftwarePackageGroupName(softwarePackageGroupName);
			}

			soapParams.setUserName("");
			soapParams.setPassword("");

			String response = itcmWrapper.findSoftwarePackageGroup(itcmParams,
					soapParams);
			handleResponse(response);

		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// The session is destroyed only when no server session id is set and the current
			// method is neither Login nor Logout.
			if (!soapParams.getMethodName().equalsIgnoreCase("Login")
					&& !soapParams.getMethodName().equalsIgnoreCase("Logout")
					&& (itcmParams.getServerSessionID() == null || itcmParams
							.getServerSessionID().length() <= 0)) {
				logger.info("Destroying session: " + itcmParams.getSessionID());
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}
}
