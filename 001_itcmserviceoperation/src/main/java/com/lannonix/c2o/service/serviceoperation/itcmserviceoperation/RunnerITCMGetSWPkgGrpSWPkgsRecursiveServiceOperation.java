/*
 * Looks up a software package group on an ITCM server and fetches its software packages
 * recursively, or, in validate-only mode, waits and builds a simulated response instead. run
 * drives the flow: it reads the request fields into the inherited itcmParams through
 * setServiceOperationProperties, then either simulates or calls processRequestedOperation, and
 * reports reason and result from its finally block. processRequestedOperation opens a session,
 * finds the group, opens a recursive list, caps the requested count at the available total,
 * fetches, closes the list handle and may destroy the session; itcmParams and soapParams carry
 * state between these steps.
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
import com.lannonix.c2o.util.ConnectorOperationUtils;
import com.lannonix.c2o.util.SvcOpDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class RunnerITCMGetSWPkgGrpSWPkgsRecursiveServiceOperation extends ITCMGenericOperationsWrapper
{

	private static final long serialVersionUID = 1L;
	protected static Logger logger = Logger.getLogger(RunnerITCMGetSWPkgGrpSWPkgsRecursiveServiceOperation.class);
	/**
	 * Final outcome passed to setReason and setResult; result 1 means success, -1 failure.
	 */
	protected String reason = "";
	protected long result = 1;
	
	private static final String OPERATION_NAME ="ITCMGetSWPkgGrpSWPkgsRecursiveServiceOperation";
	
	public String getOperationName()
	{
		return OPERATION_NAME;
	}

	public void run()
	{
		boolean ok = false;
		try
		{
			updateState(1);
			logger.info(getOperationName()+" started");
			setServiceOperationProperties();
			logger.info(getOperationName()+" Parameters set");
			if(getSvcState().getServiceRequest().getValidateOnly() == true){
				// The configured delay is in seconds, so it is multiplied by 1000 for
				// Thread.sleep.
				Thread.sleep(getDelaySimultnTime()*1000);
				reason = validateAndGenSimltnSvcResponse();
				// Any simulated reason other than "Completed" (case-insensitive) marks failure;
				// otherwise result keeps its initial 1.
				if(!"Completed".equalsIgnoreCase(reason))
					result=-1;
			}
			else{
				processRequestedOperation();
			}
			
			logger.info(getOperationName()+" ran");
			// Reached only when nothing above threw; the finally block relies on it.
			ok = true;
		} catch (Exception e)
		{
			logger.error(getOperationName()+" failed to execute: ", e);
			// The exception message, possibly null, becomes the reported reason.
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;

		} finally
		{
			// A real run that succeeded overwrites reason and result with Completed; in
			// validate-only mode the simulated reason is kept as is.
			if (!getSvcState().getServiceRequest().getValidateOnly()
					&& ok)
			{
				result = 1;
				reason = "Completed";
				setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);
			// Sent on success and failure alike.
			sendCompletedSvcResponse();
		}

	}
	
	protected void setServiceOperationProperties() throws Exception {

		String strValue;
		String fieldName = "";
		try {

			C2OValue val = null;
			// Page name, SOAP and default properties are set before any field is read.
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();
						
			fieldName = "softwarePkgGrpName";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
					
			// A missing field or null value becomes an empty string.
			if (val != null && ((C2OString)val).getValue() != null) {
				strValue = ((C2OString)val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setSoftwarePackageGroupName(strValue);
			
			fieldName = "noOfSoftwarePkgs";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString)val).getValue() != null) {
				strValue = ((C2OString)val).getValue();
			} else {
				strValue = "";  // Empty String
			}
			// Kept as text; processRequestedOperation later parses it with Integer.parseInt.
			itcmParams.setNoOfSoftwarePackages(strValue);
			
			fieldName = "softwarePackagePropertiesRequired";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.ARRAY);
			
			// The field is cast straight to an array, so a missing value throws here and run
			// reports failure.
			C2OValue[] arr = ((C2OValueArray)val).getC2OValue();
			
			Map<String, Boolean> softwarePackagePropertyMap = new HashMap<String, Boolean>();
			String softwarePackageProperty = null;
			// Only boolean entries count: the property name comes from the first field of the
			// entry's constraint value map, and a repeated name keeps the last value seen.
			for (int i = 0; i < arr.length; i++) {
				if (arr[i] instanceof C2OBoolean) {
				     C2OBooleanConstraints constraints = ((C2OBoolean)arr[i]).getC2OBooleanConstraints();
				     C2OValueList c2oValueList = constraints.getC2OValueList();
				     C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
				     C2OField[] arrC2OField = c2oValueMap.getC2OField();
				     C2OField c2oField = arrC2OField[0];
				     softwarePackageProperty = c2oField.getName();
				     softwarePackagePropertyMap.put(softwarePackageProperty,((C2OBoolean)arr[i]).getValue());
				}
			}
			
			itcmParams.setSoftwarePackagePropertiesRequiredMap(softwarePackagePropertyMap);
			
			
			strValue = "";
		} catch (Exception e) {
			// Rethrown unchanged so run records the failure.
			throw e;
		}
	}

	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName()+" retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			String sessionID = createITCMSession(itcmParams, soapParams);
			// A null or empty ID is treated as a failed login.
			if (sessionID == null || sessionID.length() <= 0) {
				handleITPAMException ("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}else {
				itcmParams.setSessionID(sessionID);
				logger.info("Using session: " + itcmParams.getSessionID());
			}
			// Credentials are cleared once a session exists; later calls rely on the session ID.
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			// Validate Software Package Group Exists
			String softwarePkgGrpID = findSoftwarePackageGroup(itcmParams, soapParams);
			itcmParams.setSoftwarePackageGroupID(softwarePkgGrpID);
			
			// The total read on the next line comes from itcmParams after this call.
			openSoftwarePackageGroupSoftwarePackageListRecursive(itcmParams, soapParams);
			// Example: requested "50" and total "30" sets the count to "30", adds a warning and
			// adds a totalNoOfSoftwarePackages response field.
			if(Integer.parseInt((itcmParams.getTotalNoOfSoftwarePackages()))<Integer.parseInt((itcmParams.getNoOfSoftwarePackages()))){
				itcmParams.setNoOfSoftwarePackages(itcmParams.getTotalNoOfSoftwarePackages());
				addWarningField("Number of Software Packages provided exceeds the total number of available Software Packages");
				addResponseField(ConnectorOperationUtils.createResponseField("totalNoOfSoftwarePackages", "",itcmParams.getTotalNoOfSoftwarePackages(),
						"TotalNoOfSoftwarePackages"));
			}	
			soapParams.setMethodName(itcmParams.getSoftwarePackageGroupSoftwarePackagesRecursiveMethodName())   ;
			
			String response = itcmWrapper.getSoftwarePackageGroupSoftwarePackagesRecursive(itcmParams,soapParams);
			
			//closing the handle
			soapParams.setMethodName(itcmParams.getCloseSoftwarePackageGroupSoftwarePackageListRecursiveMethodName())   ;
			// The list handle is closed before the response is handled.
			closeHandle(itcmParams, soapParams);
			
			handleResponse(response);
		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			// The method name reflects the last call reached; the session is destroyed only when
			// that call is not Login or Logout and no server session ID was supplied.
			if(!soapParams.getMethodName().equalsIgnoreCase("Login")&&!soapParams.getMethodName().equalsIgnoreCase("Logout")&&(itcmParams.getServerSessionID()==null || itcmParams.getServerSessionID().length()<=0)){
			    logger.info("Destroying session: " + itcmParams.getSessionID());
				itcmWrapper.destroyITCMSession (itcmParams, soapParams);
			}
		}
	}
}
