/*
 * Runs a lookup of the units that belong to a unit group on an ITCM endpoint over SOAP, with a
 * simulated path for validate-only requests. run marks the state, loads the request fields into
 * itcmParams, then either sleeps and builds a simulated reply or calls processRequestedOperation.
 * That method opens a session, opens the group's member list, fetches the members, closes the list
 * and passes the reply to handleResponse. The outcome is kept in the reason and result fields,
 * which run's finally block hands to setReason, setResult and sendCompletedSvcResponse.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.ConnectorOperationUtils;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMGetUnitIDServiceOperation extends ITCMGenericOperationsWrapper {
	private static final long serialVersionUID = 7093113297762774638L;
	protected static Logger logger = Logger.getLogger(RunnerITCMGetUnitIDServiceOperation.class);

	/**
	 * Outcome carried to the response: result 1 means success and -1 means failure.
	 */
	protected String reason = "";
	protected long result = 1;

	@Override
	public String getOperationName() {
		return "ITCMGetUnitIDServiceOperation";
	}

	@Override
	public void run() {
		boolean isOperationExecuted = false;

		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			// Check if service is to be simulated or needs to be connect to the end point BELOW
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// Time taken by the simulating service operation. The normal operation should
				// ignore the below line
				Thread.sleep(getDelaySimultnTime() * 1000L);
				// Any simulated reason other than "Completed", compared without case, marks the
				// run as failed.
				reason = validateAndGenSimltnSvcResponse();
				if (!"Completed".equalsIgnoreCase(reason))
					result = -1;
			} else {
				// Add logic for connecting to the end point and executing the requested operation
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");

			// Reached only when no exception was thrown, so the finally block can tell success
			// from failure.
			isOperationExecuted = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);

			reason = e.getMessage();
			this.setResponseCode("Failed");
			result = -1;
		} finally {
			// A real run that succeeded is forced to Completed with result 1. A validate-only run
			// keeps the reason and result from the simulation.
			if (!getSvcState().getServiceRequest().getValidateOnly() && isOperationExecuted) {
				result = 1;
				reason = "Completed";
				this.setResponseCode("Completed");
			}
			// Runs after success and after a caught exception, so a response is sent in both
			// cases.
			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}

	}

	@Override
	protected void setServiceOperationProperties() throws Exception {
		// Get Connection information from meta data and parameter list
		String fieldName = "";
		try {

			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			// Fetching the Unit Group ID
			fieldName = "unitGroupId";
			// A missing value, or one whose content is null, is stored as an empty string. The
			// same rule applies to each field below.
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			String strValue;
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setUnitGroupId(strValue);

			fieldName = "unitProperty";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setUnitProperty(strValue);

			fieldName = "searchString";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			// Supplied but empty becomes "*". Absent with no unitProperty becomes "*". Absent with
			// a unitProperty, for example "name", becomes "".
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				if (strValue.equals("")) {
					strValue = "*";
				}
			} else if (itcmParams.getUnitProperty().equals("")) {
				strValue = "*";
			} else {
				strValue = "";
			}
			itcmParams.setSearchString(strValue);

			strValue = "";
			fieldName = "searchValue";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSearchValue(strValue);

			fieldName = "noOfUnits";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			// Kept as text here and parsed as an integer only in processRequestedOperation.
			itcmParams.setNoOfUnits(strValue);

			strValue = "";
		} catch (Exception e) {
			throw e;
		}

	}

	@Override
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		// Created before the try block so the finally block can use it to destroy the session.
		ITCMWrapper itcmWrapper = new ITCMWrapper();

		try {

			String sessionID = createITCMSession(itcmParams, soapParams);

			// A null or empty session ID is reported as ITCM1004 and stops the operation.
			if (sessionID != null && sessionID.length() > 0) {
				itcmParams.setSessionID(sessionID);
				logger.info("Using session: " + itcmParams.getSessionID());
			} else {
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}

			// Credentials are blanked once the session exists, so the calls below go through the
			// session ID instead.
			String username = "";
			String password = "";
			soapParams.setUserName(username);
			soapParams.setPassword(password);

			/*
			 * This block of code opens the list of units that are members of the unit group
			 * provided in the parameter list.
			 */
			soapParams.setMethodName(itcmParams.getOpenUnitGroupUnitMembersListMethodName());
			String listHandle = openUnitGroupUnitMembersList(itcmParams, soapParams);
			if (listHandle != null) {
				itcmParams.setListHandle(listHandle);
			} else {
				handleITPAMException("ITCM1007", "Problem in retrieving the list of units");
				throw new C2OException("Problem in retrieving the list of units");
			}
			String totalNoOfUnits = itcmParams.getTotalNoOfSoftwareUnits();
			// Clamps the request to what exists: noOfUnits "50" with a total of "20" becomes "20"
			// and adds a warning and a totalNoOfUnits field. Non-numeric text throws
			// NumberFormatException, which this catch misses, so run's catch handles it.
			if (!itcmParams.getNoOfUnits().equals("") && !totalNoOfUnits.equals("")
					&& Integer.parseInt(itcmParams.getNoOfUnits()) > Integer
							.parseInt(totalNoOfUnits)) {
				itcmParams.setNoOfUnits(itcmParams.getTotalNoOfSoftwareUnits());
				addWarningField("Number of units provided exceeds the total number of available units");
				addResponseField(ConnectorOperationUtils.createResponseField("totalNoOfUnits", "",
						totalNoOfUnits, "TotalNoOfUnits"));
			}

			/*
			 * This block retrieves the details of the units in the opened list.
			 */
			soapParams.setMethodName(itcmParams.getGetUnitGroupUnitMembersMethodName());
			String response = itcmWrapper.getUnitGroupUnitMembers(itcmParams, soapParams);

			/*
			 * Once the units are retrieved the list handle which was previously
			 * opened will be closed.
			 */
			soapParams.setMethodName(itcmParams.getCloseUnitGroupUnitMembersListMethodName());
			// The list handle is closed before the reply is processed.
			closeHandle(itcmParams, soapParams);

			handleResponse(response);

		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// Runs after both success and failure. The session is destroyed only when the last
			// method was neither Login nor Logout and no server session ID is set.
			if (!soapParams.getMethodName().equalsIgnoreCase("Login")
					&& !soapParams.getMethodName().equalsIgnoreCase("Logout")) {
				if (itcmParams.getServerSessionID() == null || itcmParams.getServerSessionID()
						.length() <= 0) {
					logger.info("Destroying session: " + itcmParams.getSessionID());
					itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
			}
		}
	}
}
