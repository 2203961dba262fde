/*
 * Runs one service operation that fetches a software package procedure group over SOAP. run drives
 * the flow: it loads request parameters into the inherited itcmParams and soapParams. It then
 * either sleeps and builds a simulated validation response, or performs the real call, and it
 * always sends a completed response at the end. setServiceOperationProperties must run before
 * processRequestedOperation, since the latter relies on the group id and property map it stores.
 * processRequestedOperation opens a session, calls the procedure group method and passes the
 * response on. It then destroys the session unless a server session id is present.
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

public class RunnerITCMGetSoftwarePackageProcedureGroupSvcOp extends ITCMGenericOperationsWrapper{
	
	private static final long serialVersionUID = 5211540764155686757L;
	protected static Logger logger = Logger.getLogger(RunnerITCMGetSoftwarePackageProcedureGroupSvcOp.class);
	protected String reason = "";
	/**
	 * Starts at 1 and is set to -1 when validation fails or any exception is caught.
	 */
	protected long result = 1;
	
	@Override
	public String getOperationName() {
		return "ITCMGetSoftwarePackageProcedureGroupServiceOperation";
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
				// The delay is treated as seconds and scaled to milliseconds for sleep, so a value
				// of 3 waits 3000 ms.
				Thread.sleep(getDelaySimultnTime() * 1000);
				reason = validateAndGenSimltnSvcResponse();
				// Validation counts as failed when the returned reason is anything other than
				// "Completed" in any letter case; the returned text is still reported as the
				// reason.
				if (!"Completed".equalsIgnoreCase(reason))
					result = -1;
			}
			else {
				processRequestedOperation();
			}

			logger.info(getOperationName() +" ran");
			// Reached only when every step returned without throwing, which lets the finally block
			// tell success from failure.
			ok = true;
			
		} catch (Exception e) {
			logger.error(getOperationName() +" failed to execute: ", e);
			// The exception message becomes the reason reported back in the completed response.
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;
		} finally {
			// For a successful real run, result, reason and response code are forced to success
			// values; in validate-only mode the values set by validation or the catch block are
			// kept.
			if(!getSvcState().getServiceRequest().getValidateOnly() && ok) {
				result = 1;
				reason = "Completed";
				setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);
			// Sent on every path, including failures, so each request gets exactly one completed
			// response from this method.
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

			fieldName = "softwarePackageProcedureGroupId";
			
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);

			String strValue;
			// A missing value and a value holding a null string both become an empty string, so
			// the stored id is never null.
			if(val != null && ((C2OString)val).getValue() != null )
				strValue = ((C2OString)val).getValue();
			else
				strValue = "";
			
			itcmParams.setSoftwarePackageProcedureGroupId(strValue);
			
			fieldName = "softwarePackageProcedureGroupPropertiesRequired";
			
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);
			
			C2OValue[] arr = ((C2OValueArray)val).getC2OValue();
			
			Map<String, Boolean> softwarePkgProcedureGroupPropertyMap=new HashMap<String, Boolean>();
				
			// Only C2OBoolean entries are used; each adds the name of the first field in its
			// constraint value map as the key, with its boolean as the value. A repeated name
			// keeps the last value seen.
			for(int i = 0; i < arr.length; i++)
				if (arr[i] instanceof C2OBoolean)
				{
					/* Retrieve C2O Constraints from Service Operation Parameters data */
					C2OBooleanConstraints constraints = ((C2OBoolean)arr[i]).getC2OBooleanConstraints();
					
					/* Retrieve C2O Value List from C2O Constraints */
					C2OValueList c2oValueList = constraints.getC2OValueList();
					
					/* Retrieve C2O Value Map from C2O Value List */
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					
					/* Retrieve C2O Field (from C2O Value Map) that has Software Package Procedure Group Property Name */
					C2OField[] arrC2OField = c2oValueMap.getC2OField(); 
					
					C2OField c2oField = arrC2OField[0];

					/* Fetch Software Package Procedure Group Property Name */
					String softwarePkgProcedureGroupProperty = c2oField.getName();
					
					/* Add to map along with its boolean value */
					softwarePkgProcedureGroupPropertyMap.put(softwarePkgProcedureGroupProperty, ((C2OBoolean)arr[i]).getValue());
				}
			
			/* Setting the map in the ITCM parameters */
			itcmParams.setSoftwarePkgProcedureGroupPropertyMap(softwarePkgProcedureGroupPropertyMap);


	    	strValue="";
	    }
	    catch(Exception ex){
	    	throw ex;
	    }
	}
	
	/**
	 * This Method will process the Service Operation Request to send the SOAP calls to fetch Software Package Procedure Group
	 */
	public void processRequestedOperation() throws C2OException {

		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			/*
			 * Create Session
			 */
			String sessionID = createITCMSession(itcmParams, soapParams);

			// An empty session id is rejected the same way as null, after the error is recorded
			// through handleITPAMException.
			if (sessionID == null || sessionID.length() <= 0) {
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}

			itcmParams.setSessionID(sessionID);

			logger.info("Using session: " + itcmParams.getSessionID());
			
			/* Setting Software Package Procedure Group Method Name */
			soapParams.setMethodName(itcmParams.getSoftwarePackageProcedureGroupMethodName());
			
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			/* Getting response from Software Package Procedure Group */
			
			String response = itcmWrapper.getSoftwarePackageProcedureGroup(itcmParams, soapParams);
			
			// Reached only when the procedure group call returned without throwing C2OException.
			handleResponse(response);
			
		} catch (C2OException ce) {
			logger.error(ce);
			throw ce;
		} finally {
			// Teardown runs after success or failure. It is skipped when the current method name
			// is Login or Logout (any case) or when a non-empty server session id is set.
			if ((!(soapParams.getMethodName()).equalsIgnoreCase("Login")) && (!(soapParams.getMethodName()).equalsIgnoreCase("Logout")))
				if (!(itcmParams.getServerSessionID() != null && itcmParams.getServerSessionID().length() > 0)) {
					/* Destroy Session */
					logger.info("Destroying session: " + itcmParams.getSessionID());
					itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
		}
	}
	
}
