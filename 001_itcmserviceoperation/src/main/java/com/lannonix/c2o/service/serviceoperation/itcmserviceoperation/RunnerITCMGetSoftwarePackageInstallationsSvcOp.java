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

public class RunnerITCMGetSoftwarePackageInstallationsSvcOp extends ITCMGenericOperationsWrapper{
	
	private static final long serialVersionUID = -6893787935935541927L;
	protected static Logger logger = Logger.getLogger(RunnerITCMGetSoftwarePackageInstallationsSvcOp.class);
	protected String reason = "";
	protected long result = 1;
	
	@Override
	public String getOperationName() {
		return "ITCMGetSoftwarePackageInstallationsServiceOperation";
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
	    	
	    	setSOAPServiceOperationProperties();
	    	
	    	setDefaultServiceOperationProperties();
			
			fieldName = "softwarePackageId";
			
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);

			String strValue;
	
			if(val != null && ((C2OString)val).getValue() != null )
				strValue = ((C2OString)val).getValue();
			else
				strValue = "";
			itcmParams.setSoftwarePackageId(strValue);
			
			fieldName = "unitGroupId";

			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if(val != null && ((C2OString)val).getValue() != null )
				strValue = ((C2OString)val).getValue();
			else
				strValue = "";
			itcmParams.setUnitGroupID(strValue);

			fieldName = "unitSoftwareJobPropertiesRequired";
			
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);
			
			C2OValue[] arr = ((C2OValueArray)val).getC2OValue();
			
			Map<String, Boolean> unitSoftwareJobPropertyMap=new HashMap<String, Boolean>();
			
			for(int i = 0; i < arr.length; i++)
				if (arr[i] instanceof C2OBoolean)
				{
					/* Retrieve C2O Constraints from Service Operation Parameters data */
					C2OBooleanConstraints constraints = ((C2OBoolean)arr[i]).getC2OBooleanConstraints();
					
					/* Retrieve C2O Value List from C2O Constraints */
					C2OValueList c2oValueList = constraints.getC2OValueList();
					
					/* Retrieve C2O Value Map from C2O Value List */
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					
					/* Retrieve C2O Field (from C2O Value Map) that has Unit Software Job Property */
					C2OField[] arrC2OField = c2oValueMap.getC2OField(); 
					
					C2OField c2oField = arrC2OField[0];

					/* Fetch Unit Software Job Property */
					String unitSoftwareJobProperty = c2oField.getName();
					
					/* Add to map along with its boolean value */
					unitSoftwareJobPropertyMap.put(unitSoftwareJobProperty, ((C2OBoolean)arr[i]).getValue());
				}
			
			/* Setting the map in the ITCM parameters */
			itcmParams.setUnitSoftwareJobPropertyMap(unitSoftwareJobPropertyMap);
			
			fieldName = "noOfSoftwarePackageInstallations";
			
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if(val != null && ((C2OString)val).getValue() != null )
				strValue = ((C2OString)val).getValue();
			else
				strValue = "";
			itcmParams.setNoOfSoftwarePkgInstallations(strValue);
			
	    	strValue="";
	    }
	    catch(Exception ex){
	    	throw ex;
	    }
	}
	
	/**
	 * This Method will process the Service Operation Request to send the SOAP calls to fetch Software Package Installation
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
			
			/* Setting Software Package Installation List Method Name */
			soapParams.setMethodName(itcmParams.getOpenSoftwarePackageInstallationListMethodName());
			
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			/* Opening the Software Package Installation List to generate handle */
			String listHandle = openSoftwarePackageInstallationList(itcmParams, soapParams);
			
			if (listHandle == null) {
				handleITPAMException("ITCM1005", "Failed to retrieve List Handle");
				throw new C2OException("Failed to retrieve List Handle");
			}
			
			/* Setting List Handle in ITCM Generic Operation Parameters */
			itcmParams.setListHandle(listHandle);
			
			String totalNoOfSoftwarePackageInstallations = itcmParams.getTotalNoOfSoftwareUnits();
			
			if(!itcmParams.getNoOfSoftwarePkgInstallations().equals("") && !totalNoOfSoftwarePackageInstallations.equals(""))
			{
				if(Integer.parseInt(itcmParams.getNoOfSoftwarePkgInstallations()) > Integer.parseInt(totalNoOfSoftwarePackageInstallations))
				{
					itcmParams.setNoOfSoftwarePkgInstallations(itcmParams.getTotalNoOfSoftwareUnits());
					addWarningField("Number of Software Package Installations provided exceeds the total number of available Software Package Installations");
					/* Reporting Total number of Software Package Installations */
					addResponseField(ConnectorOperationUtils.createResponseField("totalNoOfSoftwarePackageInstallations", "", totalNoOfSoftwarePackageInstallations, "TotalNoOfSoftwarePackageInstallations"));
				}
			}
			
			/* Setting the method used to retrieve information about Software Package Installations */
			soapParams.setMethodName(itcmParams.getSoftwarePackageInstallationsMethodName());
			
			/* Getting response from Software Package Installations */
			String response = itcmWrapper.getSoftwarePackageInstallations(itcmParams, soapParams);
			
			/* Setting the Close Software Package Installation List Method Name */
			soapParams.setMethodName(itcmParams.getCloseSoftwarePackageInstallationListMethodName());

			/* Closing Software Package Installation List corresponding to the handle generated earlier */
			closeHandle(itcmParams, soapParams);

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
