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

public class RunnerITCMGetSoftwarePackagesServiceOperation extends ITCMGenericOperationsWrapper {
	private static final long serialVersionUID = 3421178847180887457L;
	protected static Logger logger = Logger.getLogger(RunnerITCMGetSoftwarePackagesServiceOperation.class);

	protected String reason = "";
	protected long result = 1;

	@Override
	public String getOperationName() {
		return "ITCMGetSoftwarePackagesServiceOperation";
	}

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
				if (!"Completed".equalsIgnoreCase(reason))
					result = -1;
			} else {
				// Add logic for connecting to the end point and executing the requested operation
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");

			isOperationExecuted = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);

			reason = e.getMessage();
			this.setResponseCode("Failed");
			result = -1;
		} finally {
			if (!getSvcState().getServiceRequest().getValidateOnly() && isOperationExecuted) {
				result = 1;
				reason = "Completed";
				this.setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}
	}

	/**
	 * The connector writes the logic of getting the required data from the delegate and initializes
	 * the member variables of BaseOperation.
	 * 
	 * @throws Exception
	 */
	@Override
	protected void setServiceOperationProperties() throws Exception {
		// Get Connection information from meta data and parameter list
		String fieldName = "";
		try {

			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			// Fetching the Software Package Masks types
			fieldName = "softwarePackageMaskType";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);

			C2OValue[] arr = ((C2OValueArray) val).getC2OValue();
			Map<String, Boolean> softwarePkgMaskTypeMap = new HashMap<String, Boolean>();
			for (int i = 0; i < arr.length; i++) {
				if (arr[i] instanceof C2OBoolean) {
					C2OBooleanConstraints constraints = ((C2OBoolean) arr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField = arrC2OField[0];
					String softwarePkgMaskProperty = c2oField.getName();
					softwarePkgMaskTypeMap.put(softwarePkgMaskProperty,
							((C2OBoolean) arr[i]).getValue());
				}
			}
			itcmParams.setSoftwarePkgMaskTypeMap(softwarePkgMaskTypeMap);
			// Fetching the Number of Software Packages
			fieldName = "noOfSoftwarePackages";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			String strValue;
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			itcmParams.setNoOfSoftwarePkgs(strValue);
			// Fetching the Software Package Properties Required
			fieldName = "softwarePackagePropertiesRequired";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName,
					getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);

			arr = ((C2OValueArray) val).getC2OValue();
			Map<String, Boolean> softwarePkgPropertyMap = new HashMap<String, Boolean>();
			for (int i = 0; i < arr.length; i++) {
				if (arr[i] instanceof C2OBoolean) {
					C2OBooleanConstraints constraints = ((C2OBoolean) arr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField = arrC2OField[0];
					String softwarePkgProperty = c2oField.getName();
					softwarePkgPropertyMap.put(softwarePkgProperty, ((C2OBoolean) arr[i]).getValue());
				}
			}
			itcmParams.setSoftwarePkgPropertyMap(softwarePkgPropertyMap);

			strValue = "";
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Opens an ITCM session and a software package list handle, retrieves the software packages
	 * and closes the list handle again. A warning is added when the requested number of software
	 * packages exceeds the number available.
	 * 
	 * @throws C2OException
	 */
	@Override
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();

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
			 * This block is for opening the list handle for Software Packages
			 */
			soapParams.setMethodName(itcmParams.getOpenSoftwarePackageListMethodName());
			String listHandle = openSoftwarePackageList(itcmParams, soapParams);
			if (listHandle != null) {
				itcmParams.setListHandle(listHandle);
			} else {
				handleITPAMException("ITCM1005", "Failed to retrieve List Handle");
				throw new C2OException("Failed to retrieve List Handle");
			}
			String totalNoOfSoftwarePackages = itcmParams.getTotalNoOfSoftwareUnits();
			if (!itcmParams.getNoOfSoftwarePkgs().equals("")
					&& !totalNoOfSoftwarePackages.equals("")
					&& Integer.parseInt(itcmParams.getNoOfSoftwarePkgs()) > Integer
							.parseInt(totalNoOfSoftwarePackages)) {
				itcmParams.setNoOfSoftwarePkgs(itcmParams.getTotalNoOfSoftwareUnits());
				addWarningField("Number of Software Packages provided exceeds the total number of available Software Packages");
				addResponseField(ConnectorOperationUtils.createResponseField(
						"totalNoOfSoftwarePackages", "", totalNoOfSoftwarePackages,
						"TotalNoOfSoftwarePackages"));
			}

			/*
			 * This block if for getting the software packages
			 */
			soapParams.setMethodName(itcmParams.getSoftwarePackagesMethodName());
			String username = "";
			String password = "";
			soapParams.setUserName(username);
			soapParams.setPassword(password);
			String response = itcmWrapper.getSoftwarePackages(itcmParams, soapParams);

			/*
			 * This block is for closing the list handle previously created
			 */
			soapParams.setMethodName(itcmParams.getCloseSoftwarePackageListMethodName());
			closeHandle(itcmParams, soapParams);

			handleResponse(response);

		} catch (C2OException e) {
			logger.error(e);
			throw e;
		} finally {
			if (!soapParams.getMethodName().equalsIgnoreCase("Login")
					&& !soapParams.getMethodName().equalsIgnoreCase("Logout")) {
				if (itcmParams.getServerSessionID() == null
						|| itcmParams.getServerSessionID().length() <= 0) {
					logger.info("Destroying session: " + itcmParams.getSessionID());
					itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
			}
		}
	}
}
