/*
 * Finds a software job through the ITCM SOAP wrapper as one service operation. run reads the
 * package name, version, procedure name and procedure task into the inherited itcmParams, then
 * either simulates a validate-only request or calls processRequestedOperation. That method opens a
 * session and resolves one or two software package procedure IDs, depending on the task. It then
 * calls findSoftwareJob and passes the raw response to handleResponse. The procedure lookups are
 * handed the shared itcmParams, so the method rewrites and restores its name and task fields
 * around each lookup, which makes the order of the steps matter.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMFindSoftwareJobServiceOperation extends
		ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = -2815815162215173691L;

	protected static Logger logger = Logger
			.getLogger(RunnerITCMFindSoftwareJobServiceOperation.class);

	protected String reason = "";
	protected long result = 1;

	public String getOperationName() {
		return "ITCMFindSoftwareJobServiceOperation";
	}

	/**
	 * Parameters are read before the branch, and every exception ends in a Failed response with
	 * result -1. The finally block sends the response in both modes.
	 */
	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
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
	 * All four fields are optional and default to an empty string when absent. Only the task text
	 * is converted, through getProcedureTask, into the integer code that the lookups use.
	 */
	protected void setServiceOperationProperties() throws Exception {
		String fieldName = "";
		String strValue;
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			fieldName = "softwarePackageName";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageName(strValue);

			fieldName = "softwarePackageVersion";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageVersion(strValue);

			fieldName = "softwarePackageProcedureName";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageProcedureName(strValue);

			fieldName = "softwarePackageProcedureTask";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams
					.setSoftwarePackageProcedureTask(getProcedureTask(strValue));

			strValue = "";
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Opens a session, resolves the procedure IDs, then runs the find-job call, with session
	 * cleanup in the finally block.
	 */
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");

		ITCMWrapper itcmWrapper = new ITCMWrapper();
		// Both IDs start empty and end up in itcmParams; for an install task they end up equal.
		String softwarePackageInstallProcedureID = "";
		String softwarePackageProcedureID = "";
		try {
			String sessionID = createITCMSession(itcmParams, soapParams);
			if (sessionID != null && sessionID.length() > 0) {
				itcmParams.setSessionID(sessionID);
				logger.info("Using session: " + itcmParams.getSessionID());
			} else {
				handleITPAMException("ITCM1004",
						"Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			// This method name applies to the procedure lookups below. It is replaced by the
			// find-job name before the final call.
			soapParams.setMethodName(itcmParams.getFindSoftwarePkgProcMethodName());

			String softwarePackageProcedureName = itcmParams
					.getSoftwarePackageProcedureName();
			int softwarePackageProcedureTask = itcmParams
					.getSoftwarePackageProcedureTask();
			// A task code of 0 is taken to be the install task. Any other code needs the install
			// procedure resolved first.
			boolean isInstallTask = true;

			// For a non-install task, resolve the install procedure first
			if (itcmParams.getSoftwarePackageProcedureTask() != 0) {
				isInstallTask = false;

				// The lookup is handed itcmParams, so the name and task are switched to Install
				// and 0 for now. Example: a request for procedure P with task 2 first looks up
				// Install with task 0 here, then P with task 2 below.
				itcmParams.setSoftwarePackageProcedureName("Install");
				itcmParams.setSoftwarePackageProcedureTask(0);

				softwarePackageInstallProcedureID = findSoftwarePackageProcedure(
						itcmParams, soapParams);

				itcmParams
						.setSoftwarePackageInstallProcedureID(softwarePackageInstallProcedureID);

			}

			// Restores the requested name and task; without this, the second lookup would be
			// handed the Install criteria again.
			if (!isInstallTask) {
				itcmParams.setSoftwarePackageProcedureName(softwarePackageProcedureName);
				itcmParams.setSoftwarePackageProcedureTask(softwarePackageProcedureTask);
			}

			// This lookup finds the requested procedure itself, whatever its task.
			softwarePackageProcedureID = findSoftwarePackageProcedure(
					itcmParams, soapParams);

			itcmParams.setSoftwarePackageProcedureID(softwarePackageProcedureID);

			// For an install task only one lookup was made, so its ID also serves as the install
			// procedure ID.
			if (isInstallTask) {
				softwarePackageInstallProcedureID = softwarePackageProcedureID;
				itcmParams
						.setSoftwarePackageInstallProcedureID(softwarePackageInstallProcedureID);
			}

			// Credentials are blanked only after the procedure lookups, so those lookups run with
			// whatever user name and password were set earlier.
			soapParams.setUserName("");
			soapParams.setPassword("");

			// The method name is switched last. If this point is reached, the finally check sees
			// the find-job name; if a lookup threw, it sees the procedure-lookup name.
			soapParams.setMethodName(itcmParams.getFindSoftwareJobMethodName());
			String response = itcmWrapper.findSoftwareJob(itcmParams,
					soapParams);

			handleResponse(response);

		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// The session is destroyed on both success and failure, unless the last method name is
			// Login or Logout or a non-empty server session ID is set.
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
