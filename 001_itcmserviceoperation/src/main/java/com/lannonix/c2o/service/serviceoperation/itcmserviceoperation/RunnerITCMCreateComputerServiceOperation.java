/*
 * Handles one service request that creates a computer over SOAP, or only simulates it when the
 * request is marked validate-only. run drives the flow. It updates the state and copies request
 * fields into the shared itcmParams and SOAP settings into soapParams through
 * setServiceOperationProperties. It then either sleeps and asks for a simulated response, or calls
 * processRequestedOperation, which opens a session, sends the create-computer call and closes the
 * session. Whatever path is taken, run ends by recording a reason and a numeric result and sending
 * the completed service response.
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

public class RunnerITCMCreateComputerServiceOperation extends
		ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = 1L;
	protected static Logger logger = Logger
			.getLogger(RunnerITCMCreateComputerServiceOperation.class);
	/**
	 * reason and result hold the outcome until the finally block in run passes them to setReason
	 * and setResult. result is 1 for success and -1 for failure, and a validate-only run keeps the
	 * initial 1 unless the simulated reason is not Completed.
	 */
	protected String reason = "";
	protected long result = 1;

	// Operation specific variables
	private static final String OPERATION_NAME = "ITCMCreateComputerServiceOperation";

	public String getOperationName() {
		return OPERATION_NAME;
	}

	/**
	 * The catch block returns, but the finally block still runs, so a failed request also sends a
	 * response. Because success is still false there, the finally block does not overwrite the -1
	 * and the exception message set in the catch.
	 */
	public void run() {
		boolean success =  false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The delay setting is in seconds. The long literal makes the multiplication long,
				// so a setting of 5 gives 5000 ms and large settings cannot overflow int.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
				// The comparison ignores case, so completed or COMPLETED keeps result at 1. Any
				// other reason, including null, sets -1.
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
			// Only a real (not validate-only) successful run is forced to Completed here.
			// Validate-only runs keep the reason from the simulation and set no response code in
			// this method.
			if ((!((getSvcState().getServiceRequest().getValidateOnly()))) && success) {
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
	 * Every string field below follows the same pattern: a missing value or a null inner string
	 * becomes empty, and the matching Supplied flag is raised only for a non-empty value. Flags
	 * are only ever set to true here, never cleared.
	 */
	protected void setServiceOperationProperties() throws Exception {
		String fieldName = "";
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();
			// Set the parameters specific to this operation
			fieldName = "computerLabel";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			String strValue;
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setComputerLabelSupplied(true);
			itcmParams.setComputerLabel(strValue);
			fieldName = "computerHostName";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			// Host name and primary network address are stored without any Supplied flag, so an
			// absent value is passed on as an empty string. The same holds for operatingSystemType
			// below.
			itcmParams.setComputerHostName(strValue);
			fieldName = "computerPrimaryNetworkAddress";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setComputerPrimaryNetworkAddress(strValue);
			fieldName = "computerType";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			// Computer type is the only string field whose absence is an error: a null value
			// throws. An explicit empty string is still accepted and just leaves the Supplied flag
			// unset.
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				throw new C2OException(
						"Problem in retrieving Computer Type field");
			}
			if (!(strValue.equals("")))
				itcmParams.setComputerTypeSupplied(true);
			itcmParams.setComputerType(strValue);
			strValue = "";
			fieldName = "operatingSystemType";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setOperatingSystemType(strValue);
			fieldName = "scalabilityServerName";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setScalabilityServerNameSupplied(true);
			itcmParams.setScalabilityServerName(strValue);
			fieldName = "createAgentComponents";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.ARRAY);
			// Each boolean element of the array is keyed by the name of the first field in its
			// constraint value map. Non-boolean elements are skipped, and a repeated name keeps
			// the last value. For example, elements whose first fields are named A (true) and B
			// (false) yield {A=true, B=false}.
			C2OValue[] arr = ((C2OValueArray) val).getC2OValue();
			Map<String, Boolean> createAgentComponentsMap = new HashMap<String, Boolean>();
			for (int i = 0; i < arr.length; i++) {
				if (arr[i] instanceof C2OBoolean) {
					C2OBooleanConstraints constraints = ((C2OBoolean) arr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField = arrC2OField[0];
					String createAgentComponentsProperty = c2oField.getName();
					createAgentComponentsMap.put(createAgentComponentsProperty,
							((C2OBoolean) arr[i]).getValue());
				}
			}
			itcmParams
					.setCreateAgentComponentsPropertyMap(createAgentComponentsMap);
			strValue = "";
			fieldName = "user";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setUserSupplied(true);
			itcmParams.setUser(strValue);
			fieldName = "phone";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setPhoneSupplied(true);
			itcmParams.setPhone(strValue);
			fieldName = "location";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setLocationSupplied(true);
			itcmParams.setLocation(strValue);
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
			fieldName = "computerPrimaryMACAddress";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setComputerPrimaryMACAddressSupplied(true);
			itcmParams.setComputerPrimaryMACAddress(strValue);
			fieldName = "osimImage";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setOsimImageSupplied(true);
			itcmParams.setOsimImage(strValue);
			fieldName = "osimBootServerName";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setOsimBootServerNameSupplied(true);
			itcmParams.setOsimBootServerName(strValue);
			// The SD agent properties flag is set on every request, whatever the field values are.
			itcmParams.setSdAgentPropertiesSupplied(true);
			fieldName = "jobCalendar";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setJobCalendarSupplied(true);
			itcmParams.setJobCalendar(strValue);
			fieldName = "softwareManagedSystem";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			// The boolean is stored as the string true or false. Only true raises the Supplied
			// flag, so false is recorded but not marked as supplied.
			boolean softwareManagedSystem = ((C2OBoolean) val).getValue();
			if (softwareManagedSystem == true) {
				itcmParams.setSoftwareManagedSystemSupplied(true);
				itcmParams.setSoftwareManagedSystem("true");
			} else {
				itcmParams.setSoftwareManagedSystem("false");
			}
			fieldName = "RACPolicy";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			// The Supplied flag is judged on the raw string, while the stored value is whatever
			// getRACPolicy returns for it. downloadMethod below works the same way with
			// getDownloadMethod.
			if (!(strValue.equals("")))
				itcmParams.setRACPolicySupplied(true);
			itcmParams.setRACPolicy(getRACPolicy(strValue));
			fieldName = "downloadMethod";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if ((val != null) && (((C2OString) val).getValue() != null)) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!(strValue.equals("")))
				itcmParams.setDownloadMethodSupplied(true);
			itcmParams.setDownloadMethod(getDownloadMethod(strValue));
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Opens a session with the shared parameters, sends the create call on it and hands the raw
	 * response to handleResponse. The session is closed in the finally block unless a server
	 * session ID was supplied.
	 */
	public void processRequestedOperation() throws C2OException
	{
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			String sessionID = createITCMSession(itcmParams, soapParams);
			// A null or empty session ID is reported under code ITCM1004 and then raised as a
			// C2OException, which skips the create call.
			if((sessionID == null) || (sessionID.length() <= 0))
			{
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			itcmParams.setSessionID(sessionID);
			logger.info("Using session: " + itcmParams.getSessionID());
			// User name and password are blanked on the shared soapParams once the session ID is
			// stored. The calls that follow therefore see empty credentials alongside the session
			// ID in itcmParams.
			soapParams.setUserName("");
			soapParams.setPassword("");
			soapParams.setMethodName(itcmParams.getCreateComputerMethodName());
			String response = itcmWrapper.createComputer(itcmParams, soapParams);
			handleResponse(response);
		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// The session is destroyed only when the current method name is neither Login nor
			// Logout and no server session ID was given, so a caller-supplied server session is
			// left open. If session creation failed, this check sees whatever method name
			// soapParams held at that point.
			if (!(soapParams.getMethodName().equalsIgnoreCase("Login"))
					&& !(soapParams.getMethodName().equalsIgnoreCase("Logout"))
					&& ((itcmParams.getServerSessionID() == null) || (itcmParams.getServerSessionID().length() <= 0))) {
				logger.info("Destroying session: " + itcmParams.getSessionID());
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}
}
