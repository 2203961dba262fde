/*
 * Runs one service operation that sets a software package procedure through SOAP calls made by
 * ITCM wrapper classes. run drives it: it loads request parameters into the inherited itcmParams,
 * then either simulates the result after a delay (validate-only) or makes the real calls, and its
 * finally block always sets the reason and result and sends the completed response. Parameters are
 * read as pairs of a "supplied" flag and a value, with missing strings stored as "" and missing
 * booleans as false, while two array parameters become name-to-boolean maps.
 * processRequestedOperation opens a session, optionally turns a query name and a volume name into
 * IDs, issues the set call, and destroys the session in its finally block unless a server session
 * ID is present.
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

public class RunnerITCMSetSoftwarePackageProcedureSvcOp extends
		ITCMGenericOperationsWrapper {

	private static final long serialVersionUID = -5048670078856361813L;
	/**
	 * reason and result hold the outcome until the finally block of run copies them into setReason
	 * and setResult; result starts at 1 and only the failure paths set it to -1.
	 */
	protected static Logger logger = Logger.getLogger(RunnerITCMSetSoftwarePackageProcedureSvcOp.class);
	protected String reason = "";
	protected long result = 1L;

	@Override
	public String getOperationName() {
		// This fixed name prefixes every log line written by this operation.
		return "ITCMSetSoftwarePackageProcedureServiceOperation";
	}

	@Override
	public void run() {
		// ok turns true only when every step in the try block finishes without an exception, and
		// the finally block reads it to tell a real success from a failure or a validate-only run.
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");

			// In validate-only mode no ITCM call is made: the thread sleeps for
			// getDelaySimultnTime() seconds, for example 5 becomes 5000 ms, and the simulated
			// reason decides the result, so any text other than "Completed", compared
			// case-insensitively, sets result to -1.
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
			this.reason = e.getMessage();
			setResponseCode("Failed");
			this.result = -1L;
		} finally {
			// Only a non-validate run that reached ok = true is forced to result 1 and "Completed"
			// here; a validate-only run keeps the simulated reason and result, and a failed run
			// keeps the values set in the catch block.
			if ((!getSvcState().getServiceRequest()
					.getValidateOnly()) && ok) {
				this.result = 1L;
				this.reason = "Completed";
				setResponseCode("Completed");
			}
			// Reason and result are stored before sendCompletedSvcResponse so the response that is
			// sent carries them.
			setReason(this.reason);
			setResult(this.result);
			sendCompletedSvcResponse();
		}
	}

	/**
	 * Page name, SOAP properties and defaults are set first, then each field is fetched by name
	 * from the group through getParamValueMap and the configuration handler with an expected type.
	 * A STRING that is missing or holds null is stored as "", and a missing BOOLEAN is stored as
	 * false, so later code can call trim() on any of these strings without a null check. Any
	 * exception, including a ClassCastException if the helper returns another type, reaches the
	 * catch in run unchanged.
	 */
	protected void setServiceOperationProperties() throws Exception {
		
		String fieldName = "";
		String strValue = "";
		boolean bValue = false;
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();
			
			// softwarePackageProcedureId
			fieldName = "softwarePackageProcedureId";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			// The cast to C2OString relies on the helper returning that class for a STRING
			// request.
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageProcedureId(strValue);
			
			// isSoftwarePackageProcedureNameSupplied
			fieldName = "isSoftwarePackageProcedureNameSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setSoftwarePackageProcedureNameSupplied(bValue);
			
			// softwarePackageProcedureName
			fieldName = "softwarePackageProcedureName";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageProcedureName(strValue);
			
			// isSoftwarePackageProcedureTaskSupplied
			fieldName = "isSoftwarePackageProcedureTaskSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setSoftwarePackageProcedureTaskSupplied(bValue);
			
			// softwarePackageProcedureTask
			fieldName = "softwarePackageProcedureTask";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			// Unlike the other strings, the task value goes through getProcedureTask before it is
			// stored.
			itcmParams.setSoftwarePackageProcedureTask(getProcedureTask(strValue));
			
			// isSoftwarePackageProcedureTypeSupplied
			fieldName = "isSoftwarePackageProcedureTypeSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setSoftwarePackageProcedureTypeSupplied(bValue);
			
			// softwarePackageProcedureType
			fieldName = "softwarePackageProcedureType";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageProcedureType(strValue);
			
			// isCommentSupplied
			fieldName = "isCommentSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setCommentSupplied(bValue);
			
			// comment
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
			
			// isUserSelectableSupplied
			fieldName = "isUserSelectableSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setUserSelectableSupplied(bValue);
			
			// userSelectable
			fieldName = "userSelectable";
			// The value itself uses the same false default as the flags, so an absent
			// userSelectable cannot be told apart from an explicit false.
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setUserSelectable(bValue);
			
			// isExternalProcedureSupplied
			fieldName = "isExternalProcedureSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setExternalProcedureSupplied(bValue);
			
			// externalProcedure
			fieldName = "externalProcedure";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setExternalProcedure(strValue);
			
			// isOperatingSystemTypeSupplied
			fieldName = "isOperatingSystemTypeSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setOperatingSystemTypeSupplied(bValue);
			
			// operatingSystemType
			fieldName = "operatingSystemType";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setOperatingSystemType(strValue);
			
			// isSubPathSupplied
			fieldName = "isSubPathSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setSubPathSupplied(bValue);
			
			// subPath
			fieldName = "subPath";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSubPath(strValue);
			
			// isProcToRunSupplied
			fieldName = "isProcToRunSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setProcToRunSupplied(bValue);
			
			// procToRun
			fieldName = "procToRun";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setProcToRun(strValue);
			
			// isParametersSupplied
			fieldName = "isParametersSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setParametersSupplied(bValue);
			
			// parameters
			fieldName = "parameters";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setParameters(strValue);
			
			// isSoftwarePackageVolumeIdSupplied
			fieldName = "isSoftwarePackageVolumeIdSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setSoftwarePackageVolumeIdSupplied(bValue);
			
			// softwarePackageId
			fieldName = "softwarePackageId";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageId(strValue);
			
			// softwarePackageVolumeName
			fieldName = "softwarePackageVolumeName";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageVolumeName(strValue);
			
			// operationMaskSupplied
			fieldName = "operationMaskSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setOperationMaskSupplied(bValue);
			
			// operationMask
			fieldName = "operationMask";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.ARRAY);

			// A missing array becomes an empty one, so the loop does nothing and an empty map is
			// stored.
			C2OValue[] arr = val != null ? ((C2OValueArray) val).getC2OValue() : new C2OValue[0];
			
			Map<String, Boolean> operationMaskMap = new HashMap<String, Boolean>();
			for (int i = 0; i < arr.length; i++) {
				
				// Entries that are not C2OBoolean are skipped. For each boolean entry the key is
				// the name of the first field in its constraints' value map and the value is the
				// entry's boolean; for example, an entry true whose first field is named X adds
				// X=true. A repeated name overwrites the earlier entry, and a boolean entry
				// without constraints or fields ends the whole load with an exception.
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
			itcmParams.setOperationMaskMap(operationMaskMap);
			
			// bootBeforeMaskSupplied
			fieldName = "bootBeforeMaskSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setBootBeforeMaskSupplied(bValue);
			
			// bootBeforeMask
			fieldName = "bootBeforeMask";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setBootBeforeMask(strValue);
			
			// bootAfterMaskSupplied
			fieldName = "bootAfterMaskSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setBootAfterMaskSupplied(bValue);
			
			// bootAfterMask
			fieldName = "bootAfterMask";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setBootAfterMask(strValue);
			
			// isDependencyQueryIdSupplied
			fieldName = "isDependencyQueryIdSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setDependencyQueryIdSupplied(bValue);
			
			// dependancyQueryName
			fieldName = "dependancyQueryName";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setDependancyQueryName(strValue);
			
			// isManagementTypeMaskSupplied
			fieldName = "isManagementTypeMaskSupplied";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, this.getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (val != null) {
				bValue = ((C2OBoolean) val).getValue();
			} else {
				bValue = false;
			}
			itcmParams.setManagementTypeMaskSupplied(bValue);
			
			// managementTypeMask
			fieldName = "managementTypeMask";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.ARRAY);

			// Same pattern as the operation mask: an absent array yields an empty map, and each
			// boolean entry is keyed by the name of its first constraint field.
			C2OValue[] managementTypearr = val != null ? ((C2OValueArray) val).getC2OValue() : new C2OValue[0];
			
			Map<String, Boolean> managementTypeMaskMap = new HashMap<String, Boolean>();
			for (int i = 0; i < managementTypearr.length; i++) {
				
				if (managementTypearr[i] instanceof C2OBoolean) {
					
					C2OBooleanConstraints constraints = ((C2OBoolean) managementTypearr[i])
							.getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField = arrC2OField[0];
					String managementTypeMaskProperty = c2oField.getName();

					managementTypeMaskMap.put(managementTypeMaskProperty,
							((C2OBoolean) managementTypearr[i]).getValue());
				}
			}
			itcmParams.setManagementTypeMaskMap(managementTypeMaskMap);

			strValue = "";
		} catch (Exception e) {
			throw e;
		}

	}
	
	@Override
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");

		// One wrapper instance serves every call here and also the session destroy in the finally
		// block.
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response;

		try {

			String sessionID = createITCMSession(itcmParams, soapParams);
			// A null or empty session ID is reported with code ITCM1004 and then thrown, so no
			// later call runs without a session.
			if (sessionID != null && sessionID.length() > 0) {
				itcmParams.setSessionID(sessionID);
				logger.info("Using session: " + itcmParams.getSessionID());
			} else {
				String message = "Failed to create ITCM Session";
				handleITPAMException("ITCM1004", message);
				throw new C2OException(message);
			}

			soapParams.setMethodName(itcmParams
					.getSetSoftwarePackageProcedureMethodName());
			// User name and password are cleared once the session ID is stored, so every later
			// call in this method runs with empty credentials in soapParams.
			soapParams.setUserName("");
			soapParams.setPassword("");

			// The query lookup runs only when the flag is true and the name is not blank after
			// trimming; the "" default set during parameter loading keeps trim() from meeting a
			// null.
			if (itcmParams.isDependencyQueryIdSupplied()
					&& !(itcmParams.getDependancyQueryName().trim()
							.equals(""))) {
				String queryID = "";
				openQueryList(itcmParams, soapParams);
				// groupName on itcmParams is overwritten with the query name for getQueries and is
				// not restored; the volume lookup below overwrites it again.
				itcmParams.setGroupName(itcmParams.getDependancyQueryName());
				soapParams.setMethodName(itcmParams.getGetQueriesMethodName());
				response = itcmWrapper.getQueries(itcmParams, soapParams);

				// extracting query id
				String properties = itcmParams.getQueryPropertiesArrayXPath();
				String propName = itcmParams.getQueryNameXPath();
				String UUID = itcmParams.getQueryIdXPath();
				// extractPropertyUUID searches the response with the three XPath settings and
				// returns null when no ID is found.
				queryID = extractPropertyUUID(response, properties, propName, UUID);

				soapParams.setMethodName(itcmParams.getCloseQueryListMethodName());
				// The list handle is closed before the null check, so the not-found path also
				// closes it before throwing.
				closeHandle(itcmParams, soapParams);
				if (queryID != null) {
					itcmParams.setDependancyQueryId(queryID);
				} else {
					String message = "Failed to retrieve the query ID of the Query Name";
					handleITPAMException("ITCM1011", message);
					throw new C2OException(message);
				}
			}
			
			// The volume lookup follows the same steps as the query lookup, and a failure here is
			// reported with the same code, ITCM1011.
			if (itcmParams.isSoftwarePackageVolumeIdSupplied()
					&& !(itcmParams.getSoftwarePackageVolumeName().trim()
							.equals(""))) {
				String volumeID = "";
				openSoftwarePackageVolumeList(itcmParams, soapParams);
				itcmParams.setGroupName(itcmParams.getSoftwarePackageVolumeName());
				soapParams.setMethodName(itcmParams.getGetSoftwarePackageVolumesMethodName());
				response = itcmWrapper.getSoftwarePackageVolumes(itcmParams, soapParams);

				// extracting volume id
				String properties = itcmParams.getSoftwarePackageVolumePropertiesArrayXPath();
				String propName = itcmParams.getVolumeNameXPath();
				String UUID = itcmParams.getVolumeIdXPath();
				volumeID = extractPropertyUUID(response, properties, propName, UUID);

				soapParams.setMethodName(itcmParams.getCloseSoftwarePackageVolumeListMethodName());
				closeHandle(itcmParams, soapParams);
				if (volumeID != null) {
					itcmParams.setSoftwarePackageVolumeId(volumeID);
				} else {
					String message = "Failed to retrieve the volume ID of the Volume Name";
					handleITPAMException("ITCM1011", message);
					throw new C2OException(message);
				}
			}
			
			// The method name is set again because the lookups above replaced it with their own
			// method names.
			soapParams.setMethodName(itcmParams.getSetSoftwarePackageProcedureMethodName());
			response = itcmWrapper.setSoftwarePackageProcedure(itcmParams, soapParams);
			// handleResponse receives the raw SOAP response of the set call.
			handleResponse(response);

		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// The session is destroyed only when the last method name is neither Login nor Logout
			// and itcmParams has no server session ID. For example, after a successful set call
			// the name is the set-procedure method, so the session is destroyed whenever the
			// server session ID is null or empty.
			if (!soapParams.getMethodName().equalsIgnoreCase("Login")
					&& !soapParams.getMethodName().equalsIgnoreCase("Logout")
					&& (itcmParams.getServerSessionID() == null || itcmParams
							.getServerSessionID().length() <= 0)) {
				logger.info("Destroying session: "
						+ itcmParams.getSessionID());
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}

	}

}
