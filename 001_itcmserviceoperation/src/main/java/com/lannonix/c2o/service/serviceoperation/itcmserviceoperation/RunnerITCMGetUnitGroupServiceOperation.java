/*
 * Fetches the details of one ITCM unit group. setServiceOperationProperties copies the group name,
 * a property selection map and two group-type flags from the request into itcmParams.
 * processRequestedOperation then opens a session, resolves the group's UUID and calls the unit
 * group method. run ties the steps together: validate-only requests sleep and build a simulated
 * response instead, and its finally block reports reason, result and response code on every path.
 * The shared itcmParams and soapParams objects carry state between calls, including the method
 * name that the session cleanup inspects.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OBooleanConstraints;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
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

public class RunnerITCMGetUnitGroupServiceOperation extends ITCMGenericOperationsWrapper {
	private static final long serialVersionUID = -7306484891124943808L;
	protected static Logger logger = Logger.getLogger(RunnerITCMGetUnitGroupServiceOperation.class);

	/**
	 * Outcome text and code handed to setReason and setResult once run finishes; result starts at
	 * 1.
	 */
	protected String reason = "";
	protected long result = 1;

	@Override
	public String getOperationName() {
		return "ITCMGetUnitGroupServiceOperation";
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
				reason = validateAndGenSimltnSvcResponse();
				// Any simulated reason other than "Completed" (case-insensitive) marks the result
				// -1; otherwise it stays 1.
				if (!"Completed".equalsIgnoreCase(reason))
					result = -1;
			} else {
				// Add logic for connecting to the end point and executing the requested operation
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");

			// Reached only when no exception was thrown; the finally block relies on it to tell
			// success from failure.
			isOperationExecuted = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);

			// The exception message becomes the reported reason and may be null.
			reason = e.getMessage();
			this.setResponseCode("Failed");
			result = -1;
		} finally {
			// A real run that finished overrides the outcome with 1 and "Completed". Validate-only
			// runs keep their simulated reason and result. A failed real run keeps "Failed" and
			// -1.
			if (!getSvcState().getServiceRequest().getValidateOnly() && isOperationExecuted) {
				result = 1;
				reason = "Completed";
				this.setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);
			// Called on success and failure alike, so a response is always sent.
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

			// Fetching the Group name
			fieldName = "groupName";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			String strValue;
			// A missing value or a null string both yield an empty group name.
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setGroupName(strValue);

			// Fetching the Properties required for the Unit Group
			fieldName = "unitGroupPropertiesRequired";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);

			C2OValue[] arr = ((C2OValueArray) val).getC2OValue();
			Map<String, Boolean> unitGroupPropertyMap = new HashMap<String, Boolean>();
			// Each boolean element adds one entry, keyed by the name of the first field in its
			// constraint value map and valued by its boolean; other element types are skipped and
			// a repeated name keeps the last value. For example, elements with fields label=true
			// and uuid=false give {label=true, uuid=false}.
			for (int i = 0; i < arr.length; i++) {
				if (arr[i] instanceof C2OBoolean) {
					C2OBooleanConstraints constraints = ((C2OBoolean) arr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField = arrC2OField[0];
					String unitGroupProperty = c2oField.getName();
					unitGroupPropertyMap.put(unitGroupProperty, ((C2OBoolean) arr[i]).getValue());
				}
			}
			itcmParams.setUnitGroupPropertyMap(unitGroupPropertyMap);

			// Fetching the System Group
			fieldName = "isSystemGroup";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);

			boolean boolValue;
			// An absent flag counts as false; if both flags end up false,
			// processRequestedOperation rejects the request with ITCM1006.
			if (val != null) {
				boolValue = ((C2OBoolean) val).getValue();
			} else {
				boolValue = false;
			}
			itcmParams.setSystemGroup(boolValue);

			// Fetching the User Defined Group
			fieldName = "isUserDefinedGroup";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);

			if (val != null) {
				boolValue = ((C2OBoolean) val).getValue();
			} else {
				boolValue = false;
			}
			itcmParams.setUserDefinedGroup(boolValue);

			boolValue = false;
			strValue = "";
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Resolves the UUID of the requested system or user defined unit group and retrieves the
	 * details of that unit group.
	 * 
	 * @throws C2OException
	 */

	@Override
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		boolean groupTypeCheck = false;

		// This check runs before any session is opened and outside the try block, so a request
		// with neither flag fails without session cleanup.
		if (itcmParams.isSystemGroup() || itcmParams.isUserDefinedGroup()) {
			groupTypeCheck = true;
		} else {
			handleITPAMException("ITCM1006", "Failed to identify group type");
			throw new C2OException("Failed to identify group type");
		}

		try {

			String sessionID = createITCMSession(itcmParams, soapParams);

			if (sessionID != null && sessionID.length() > 0) {
				itcmParams.setSessionID(sessionID);
				logger.info("Using session: " + itcmParams.getSessionID());
			} else {
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}

			/*
			 * This block of code retrieves the UnitGroupId based on group type selected from the
			 * parameter list.
			 */

			String username = "";
			String password = "";
			soapParams.setUserName(username);
			soapParams.setPassword(password);

			soapParams.setMethodName("");
			String unitGroupID = "";
			// If both flags are set, the system group lookup wins; groupTypeCheck is always true
			// by this point.
			if (itcmParams.isSystemGroup() && groupTypeCheck) {
				soapParams.setMethodName(itcmParams.getSystemGroupUUIDMethodName());
				unitGroupID = getSystemGroupUUID(itcmParams, soapParams);

			} else if (itcmParams.isUserDefinedGroup() && groupTypeCheck) {
				// The requested name is saved because the group name in itcmParams is swapped to
				// the container group for the UUID lookup and restored before the member list is
				// read.
				String groupName = itcmParams.getGroupName();
				// User defined groups are looked up among the members of this system group
				itcmParams.setGroupName("CO-ALL-USERPROFILEGROUPS");
				soapParams.setMethodName(itcmParams.getSystemGroupUUIDMethodName());
				unitGroupID = getSystemGroupUUID(itcmParams, soapParams);
				// The container group's UUID is stored in itcmParams before its member list is
				// opened.
				itcmParams.setUnitGroupId(unitGroupID);

				soapParams.setMethodName(itcmParams.getOpenUnitGroupUnitGroupMembersListMethodName());
				String listHandle = openUnitGroupUnitGroupMembersList(itcmParams, soapParams);
				if (listHandle != null) {
					itcmParams.setListHandle(listHandle);
				} else {
					handleITPAMException("ITCM1007", "Problem in retrieving the list of units");
					throw new C2OException("Problem in retrieving the list of units");
				}
				itcmParams.setGroupName(groupName);
				soapParams.setMethodName(itcmParams.getUnitGroupUnitGroupMembersMethodName());
				String response = itcmWrapper.getUnitGroupUnitGroupMembers(itcmParams, soapParams);

				// The member list response is searched with three XPath expressions from
				// itcmParams to obtain the UUID of the requested group.
				String properties = itcmParams.getUnitGroupPropertiesArrayXPath();
				String propName = itcmParams.getGroupLabelXPath();
				String UUID = itcmParams.getGroupUUIDXPath();
				unitGroupID = extractPropertyUUID(response, properties, propName, UUID);
				// The member list handle is closed only after the UUID has been extracted from the
				// response.
				soapParams.setMethodName(itcmParams.getCloseUnitGroupUnitGroupMembersListMethodName());
				closeHandle(itcmParams, soapParams);
			}

			// A null UUID from either branch fails the operation with ITCM1011 before the unit
			// group method is called.
			if (unitGroupID != null) {
				itcmParams.setUnitGroupID(unitGroupID);
			} else {
				handleITPAMException("ITCM1011", "Failed to retrieve the UUID of the Group Name");
				throw new C2OException("Failed to retrieve the UUID of the Group Name");
			}

			soapParams.setMethodName(itcmParams.getUnitGroupMethodName());
			String response = itcmWrapper.getUnitGroup(itcmParams, soapParams);
			// handleResponse processes the unit group response only after the method name has been
			// set to the unit group method.
			handleResponse(response);

		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// The session is destroyed unless the last method name set was Login or Logout, and
			// only when no server session ID is present. This also runs when a C2OException was
			// thrown after the try block began.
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
