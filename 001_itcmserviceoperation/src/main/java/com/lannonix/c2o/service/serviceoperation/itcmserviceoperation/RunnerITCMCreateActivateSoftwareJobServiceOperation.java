/*
 * Reads software-job settings from the request, opens an ITCM session, resolves a job container,
 * then creates and activates a software job and reports the outcome. run drives the flow: it calls
 * setServiceOperationProperties to fill the inherited itcmParams, then either simulates the call
 * (validate-only requests) or calls processRequestedOperation. The reason and result fields carry
 * the outcome into run's finally block, which sets them on the operation and sends the completed
 * response. setServiceOperationProperties must run first, because processRequestedOperation reads
 * the values it stores in itcmParams.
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

public class RunnerITCMCreateActivateSoftwareJobServiceOperation extends
		ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = 1L;

	protected static Logger logger = Logger
			.getLogger(RunnerITCMCreateActivateSoftwareJobServiceOperation.class);
	/**
	 * Outcome text and code shared between run's try, catch and finally blocks; result starts at 1
	 * and becomes -1 on any failure path.
	 */
	protected String reason = "";
	protected long result = 1;

	private static final String OPERATION_NAME = "ITCMCreateActivateSoftwareJobServiceOperation";

	public String getOperationName() {
		return OPERATION_NAME;
	}

	/**
	 * Whatever happens, the finally block reports exactly one completed response; the return in
	 * the catch still runs it, with result -1 and the exception message (possibly null) as reason.
	 */
	@Override
	public void run() {
		boolean ok = false;
		try {
			// State 1 is recorded before any parameter is read, so even a failure in parameter
			// loading is reported after this update.
			updateState(1);
			logger.info(getOperationName() + " started");

			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// Validate-only requests do no ITCM work: the configured delay in seconds is slept
				// (5 gives 5000 ms) and the generated validation reason becomes the reported
				// reason.
				Thread.sleep(this.getDelaySimultnTime() * 1000L);
				reason = this.validateAndGenSimltnSvcResponse();
				// The comparison ignores case, so "completed" also passes; any other reason turns
				// result into -1.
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
			return;
		} finally {
			// Only a real, successful run forces Completed here; validate-only runs keep the
			// reason and result worked out in the try block, and failed runs keep the catch
			// values.
			if ((!getSvcState().getServiceRequest().getValidateOnly()) && ok) {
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
	 * Plain string fields follow one pattern: a missing value or a null string becomes "", and a
	 * non-empty value also sets that field's Supplied flag, which is only ever set to true here,
	 * never cleared. Array fields become XML fragments, and operationMask becomes a
	 * name-to-boolean map.
	 */
	protected void setServiceOperationProperties() throws Exception {
		String fieldName = "";
		try {

			// Page, SOAP and default settings are loaded before any request field is looked up.
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			fieldName = "softwarePackageProcedureId";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			String strValue;
			// The lookup was asked for STRING, so the value is cast to C2OString; for example, an
			// absent field yields "" rather than null.
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			// The procedure ids and container name get no Supplied flag; an empty value is stored
			// as "" and passed on as is.
			itcmParams.setSoftwarePackageProcedureId(strValue);

			fieldName = "softwarePackageInstallProcedureId";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageInstallProcedureId(strValue);

			fieldName = "softwareJobContainerName";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwareJobContainerName(strValue);

			fieldName = "softwarePackageInstallationIdsArray";
			C2OValue softwarePackageInstallationIdsArray = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.ARRAY);
			// Each id array is rendered as an XML fragment whose items use the element name
			// "stringElements", and only the fragment string is kept in itcmParams.
			String softwarePackageInstallationIdsXML = this.generateDynamicXMLFragment(
					"stringElements",
					(C2OValueArray) softwarePackageInstallationIdsArray);
			itcmParams.setSoftwarePackageInstallationIdsXML(softwarePackageInstallationIdsXML);

			fieldName = "unitGroupIdsArray";
			C2OValue unitGroupIdsArray = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.ARRAY);
			String unitGroupIdsArrayXML = this.generateDynamicXMLFragment(
					"stringElements",
					(C2OValueArray) unitGroupIdsArray);
			itcmParams.setUnitGroupIdsXML(unitGroupIdsArrayXML);

			fieldName = "unitIdsArray";
			C2OValue unitIdsArray = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.ARRAY);
			String unitIdsArrayXML = this.generateDynamicXMLFragment(
					"stringElements",
					(C2OValueArray) unitIdsArray);
			itcmParams.setUnitIdsXML(unitIdsArrayXML);

			fieldName = "executionDate";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			// Example: executionDate "2" marks it supplied and stores "2"; an empty or missing
			// value stores "" and leaves the flag as it was.
			if (!strValue.equals(""))
				itcmParams.setExecutionDateSupplied(true);
			itcmParams.setExecutionDate(strValue);

			fieldName = "timeoutHours";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setTimeoutHoursSupplied(true);
			itcmParams.setTimeoutHours(strValue);

			fieldName = "startWhen";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setStartWhenSupplied(true);
			itcmParams.setStartWhen(strValue);

			fieldName = "jobName";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setJobNameSupplied(true);
			itcmParams.setJobName(strValue);

			fieldName = "bootBeforeMask";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setBootBeforeMaskSupplied(true);
			itcmParams.setBootBeforeMask(strValue);

			fieldName = "bootAfterMask";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setBootAfterMaskSupplied(true);
			itcmParams.setBootAfterMask(strValue);

			fieldName = "operationMask";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.ARRAY);

			// Unlike the other fields, operationMask is read as an array and used without a null
			// check.
			C2OValue[] arr = ((C2OValueArray) val).getC2OValue();
			Map<String, Boolean> operationMaskMap = new HashMap<String, Boolean>();

			// Only C2OBoolean entries count: each one's key is the name of the first field in its
			// constraint value map, and its value is the boolean. Example: entries [Boolean named
			// a = true, a string, Boolean named b = false] give {a=true, b=false}; a repeated name
			// keeps the later value.
			for (int i = 0; i < arr.length; i++) {
				if (arr[i] instanceof C2OBoolean) {
					C2OBooleanConstraints constraints = ((C2OBoolean) arr[i])
							.getC2OBooleanConstraints();

					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField = arrC2OField[0];
					String operationMaskProperty = c2oField.getName();
					operationMaskMap.put(operationMaskProperty,
							((C2OBoolean) arr[i]).getValue());
				}
			}
			// The mask is marked supplied even when no boolean entries were found and the map is
			// empty.
			itcmParams.setOperationMaskSupplied(true);
			itcmParams.setOperationMaskMap(operationMaskMap);

			fieldName = "userParameters";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setUserParametersSupplied(true);
			itcmParams.setUserParameters(strValue);

			fieldName = "promptTimeoutHours";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setPromptTimeoutHoursSupplied(true);
			itcmParams.setPromptTimeoutHours(strValue);

			fieldName = "deliveryCalendar";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setDeliveryCalendarSupplied(true);
			itcmParams.setDeliveryCalendar(strValue);

			fieldName = "deliveryDate";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setDeliveryDateSupplied(true);
			itcmParams.setDeliveryDate(strValue);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Creates the session, looks up the container, then calls the create-and-activate method and
	 * passes its raw response to handleResponse. A new ITCMWrapper is built per call, and the
	 * finally block may end the session through it.
	 */
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();

		try {
			String sessionID = this
					.createITCMSession(itcmParams, soapParams);

			// A null or empty session id is reported with code ITCM1004 and then thrown, so the
			// steps after this one never run without a session.
			if (sessionID == null || sessionID.length() <= 0) {
				handleITPAMException("ITCM1004",
						"Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			} else {
				itcmParams.setSessionID(sessionID);
				logger.info("Using session: " + itcmParams.getSessionID());
			}

			// Credentials are blanked once the session id is stored; the container lookup and job
			// call that follow run with these empty values.
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			// The container id is resolved through itcmParams before the method name is switched,
			// and stored there for the job call.
			String softwareJobContainerId = this.findSoftwareJobContainer(itcmParams, soapParams);
			itcmParams.setSoftwareJobContainerId(softwareJobContainerId);
			
			// The method name is set just before the job call; the finally block checks this same
			// name.
			soapParams.setMethodName(itcmParams
					.getCreateActivateSoftwareJobMethodName());

			String response = itcmWrapper.createActivateSoftwareJob(itcmParams,
					soapParams);

			this.handleResponse(response);

		} catch (C2OException e) {
			// Only C2OException is caught here; it is logged and rethrown unchanged, so run's
			// catch turns it into a Failed response.
			logger.error(e);
			throw e;
		} finally {
			// The session is destroyed only when the current method name is neither Login nor
			// Logout and no server session id is set. Example: after a normal job call, the name
			// is the create-activate method and no server session is present, so the session is
			// destroyed.
			if (!soapParams.getMethodName().equalsIgnoreCase("Login") && !soapParams.getMethodName().equalsIgnoreCase("Logout")
					&& (itcmParams.getServerSessionID() == null || itcmParams
							.getServerSessionID().length() <= 0)) {
				logger.info("Destroying session: " + itcmParams.getSessionID());
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}
}
