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

public class RunnerITCMGetSoftwarePackageGroupsServiceOperation extends ITCMGenericOperationsWrapper  {

	private static final long serialVersionUID = -1779223723055665744L;
	protected static Logger logger = Logger.getLogger(RunnerITCMGetSoftwarePackageGroupsServiceOperation.class);
	protected String reason = "";
	protected long result = 1;
	
	@Override
	public String getOperationName() {
		return "ITCMGetSoftwarePackageGroupsServiceOperation";
	}
	
	@Override
	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() +" started");

			setServiceOperationProperties();
			
			/* Check if its a request for validation or actual run */
			logger.info(getOperationName() +" Parameters set");
			if(getSvcState().getServiceRequest().getValidateOnly()) {
				Thread.sleep(getDelaySimultnTime() * 1000);
				reason = validateAndGenSimltnSvcResponse();
				if (!"Completed".equalsIgnoreCase(reason))
					result = -1;
			}
			else {
				processRequestedOperation();
			}

			logger.info(getOperationName() +" ran");
			ok = true;
			
		} catch (Exception e) {
			logger.error(getOperationName() +" failed to execute: ", e);
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;
		} finally {
			if(!getSvcState().getServiceRequest().getValidateOnly() && ok) {
				result = 1;
				reason = "Completed";
				setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}
	}
	
	@Override
	protected void setServiceOperationProperties() throws Exception {
		
	    String fieldName = "";
	    try {
	    	super.setPageName();
	    	
	    	/* Get ITCM SOAP Parameter values and set */
	    	setSOAPServiceOperationProperties();

	    	/* Set default Service Operation properties */
	    	setDefaultServiceOperationProperties();
	    	
	    	/* Get Software Package Group Id provided by User for ITCM Get Software Package Groups Service Operation */
			fieldName = "softwarePackageGroupId";
			
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			String strValue;
			if(val != null && ((C2OString)val).getValue() != null )
				strValue = ((C2OString)val).getValue();
			else
				strValue = "";
			itcmParams.setSoftwarePackageGroupId(strValue);
			
			fieldName = "noOfSoftwarePackageGroups";
			
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if(val != null && ((C2OString)val).getValue() != null )
				strValue = ((C2OString)val).getValue();
			else
				strValue = "";
			itcmParams.setNoOfSoftwarePkgGroups(strValue);
			
			/* Get Software Package Group Properties that the user wants to retrieve value for */
			fieldName = "softwarePackageGroupPropertiesRequired";
			
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);
			
			C2OValue[] arr = ((C2OValueArray)val).getC2OValue();
			
			Map<String, Boolean> softwarePkgGroupPropertyMap=new HashMap<String, Boolean>();
				
			for(int i = 0; i < arr.length; i++)
				if (arr[i] instanceof C2OBoolean)
				{
					/* Retrieve C2O Constraints from Service Operation Parameters data */
					C2OBooleanConstraints constraints = ((C2OBoolean)arr[i]).getC2OBooleanConstraints();
					
					/* Retrieve C2O Value List from C2O Constraints */
					C2OValueList c2oValueList = constraints.getC2OValueList();
					
					/* Retrieve C2O Value Map from C2O Value List */
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					
					/* Retrieve C2O Field (from C2O Value Map) that has Software Package Group Property Name */
					C2OField[] arrC2OField = c2oValueMap.getC2OField(); 
					
					C2OField c2oField = arrC2OField[0];
					
					/* Fetch Software Package Group Property Name */
					String softwarePkgGroupProperty = c2oField.getName();
					
					/* Add to map along with its boolean value */
					softwarePkgGroupPropertyMap.put(softwarePkgGroupProperty, ((C2OBoolean)arr[i]).getValue());
				}
			
			/* Setting the map in the ITCM parameters */
			itcmParams.setSoftwarePkgGroupPropertyMap(softwarePkgGroupPropertyMap);
			
	    	strValue="";
	    }
	    catch(Exception ex){
	    	throw ex;
	    }
		
	}

	/**
	 * This Method will process the Service Operation Request to send the SOAP calls to fetch Software Package Groups
	 */
	public void processRequestedOperation() throws C2OException {

		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			/*
			 * Create Session
			 */
			String sessionID = createITCMSession(itcmParams, soapParams);

			if (sessionID == null || sessionID.length() <= 0) {
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			itcmParams.setSessionID(sessionID);

			logger.info("Using session: " + itcmParams.getSessionID());
			
			/* Setting Software Package Groups List Method Name */
			soapParams.setMethodName(itcmParams.getOpenSoftwarePackageGroupListMethodName());
			
			/* Open Software Package Groups List to generate handle */
			String listHandle = openSoftwarePackageGroupList(itcmParams, soapParams);
			
			if (listHandle == null) {
				handleITPAMException("ITCM1005", "Failed to retrieve List Handle");
				throw new C2OException("Failed to retrieve List Handle");
			}
			
			/* Setting List Handle in ITCM Generic Operation Parameters */
			itcmParams.setListHandle(listHandle);
			
			String totalNoOfSoftwarePackageGroups = itcmParams.getTotalNoOfSoftwareUnits();
			
			if(!itcmParams.getNoOfSoftwarePkgGroups().equals("") && !totalNoOfSoftwarePackageGroups.equals(""))
			{
				if(Integer.parseInt(itcmParams.getNoOfSoftwarePkgGroups()) > Integer.parseInt(totalNoOfSoftwarePackageGroups))
				{
					itcmParams.setNoOfSoftwarePkgGroups(itcmParams.getTotalNoOfSoftwareUnits());
					addWarningField("Number of Software Package Groups provided exceeds the total number of available Software Package Groups");
					/* Reporting Total number of Software Package Groups */
					addResponseField(ConnectorOperationUtils.createResponseField("totalNoOfSoftwarePackageGroups", "", totalNoOfSoftwarePackageGroups, "TotalNoOfSoftwarePackageGroups"));
				}
			}

			/* Setting the method used to retrieve information about Software Package Groups */
			soapParams.setMethodName(itcmParams.getSoftwarePackageGroupsMethodName());

			/* Set user Name and password to invoke the Service Operation as empty */
			
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			/* Getting response from Software Package Groups */
			
			String response = itcmWrapper.getSoftwarePackageGroups(itcmParams, soapParams);
			
			/* Setting the Close Software Package Groups List Method Name */
			soapParams.setMethodName(itcmParams.getCloseSoftwarePackageGroupListMethodName());

			/* Closing Software Package Groups List corresponding to the handle generated earlier */
			closeHandle(itcmParams, soapParams);

			/* Handle Response */
			
			handleResponse(response);
			
		} catch (C2OException ce) {
			logger.error(ce);
			throw ce;
		} finally {
			if ((!(soapParams.getMethodName()).equalsIgnoreCase("Login")) && (!(soapParams.getMethodName()).equalsIgnoreCase("Logout")))
				if (!(itcmParams.getServerSessionID() != null && itcmParams.getServerSessionID().length() > 0)) {
					/* Destroy Session */
					logger.info("Destroying session: " + itcmParams.getSessionID());
					itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
		}
	}
}
