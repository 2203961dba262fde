/*
 * Runs one ITCM service operation that creates a software package procedure. run() reads the
 * request parameters into the shared itcmParams holder, then either simulates the call for a
 * validate-only request or performs it against ITCM. setServiceOperationProperties must finish
 * before processRequestedOperation, because the latter reads the values and "Supplied" flags it
 * stores. processRequestedOperation opens a session, optionally turns a dependency query name and
 * a volume name into IDs through open, get and close steps, then calls the create method and
 * passes the response to handleResponse. The reason and result fields carry the outcome into run's
 * finally block, which reports it.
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

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Service operation that creates a software package procedure in ITCM.
 */
public class RunnerITCMCreateSoftwarePackageProcedureServiceOperation extends ITCMGenericOperationsWrapper{
	
	private static final long serialVersionUID = 1L;
	
	/**
     * The logger.
     */
    protected static Logger logger = Logger.getLogger(RunnerITCMCreateSoftwarePackageProcedureServiceOperation.class);
    
    /**
     * Outcome text passed to setReason at the end of run. It starts empty and is later replaced by
     * "Completed", the simulated response text, or an exception message.
     */
    protected String reason = "";
    
    /**
     * Outcome code passed to setResult: 1 for success, -1 for failure. It starts at 1, so a
     * validate-only run that passes keeps 1 without being set again.
     */
    protected long result = 1L;
    
    
    /**
     * Prefix of every log line written by run and processRequestedOperation.
     */
    private static final String OPERATION_NAME = "ITCMCreateSoftwarePackageProcedureServiceOperation";
    
    @Override
    public String getOperationName(){
    	return OPERATION_NAME;
    }

    /*
     * The main operation of the service operation goes here.
     */
	public void run() {
    	// Becomes true only when the try block reaches its last statement. The finally block reads
    	// it to tell a finished real run from a failed one.
    	boolean ok = false;
    	
    	try {
    		
    		updateState(1);
    		
    		logger.info(getOperationName() + " started");
    		
    		// Prepare/validate/retrieve all Parameter values needed for the service operation To support 'validate only', all parameters should be supported to be validated.
    		
    		setServiceOperationProperties();
    		
    		logger.info(getOperationName() + " Parameters set");
    		
    		
    		// Validate-only branch. It waits getDelaySimultnTime() seconds (a value of 3 gives
    		// Thread.sleep(3000)), then uses the simulated response text as the reason. Any text
    		// other than "Completed", compared ignoring case, sets result to -1. The finally block
    		// leaves these values alone in validate-only mode.
    		if(getSvcState().getServiceRequest().getValidateOnly()) {
    			Thread.sleep(getDelaySimultnTime()*1000L);
    			reason = validateAndGenSimltnSvcResponse();
    			if (!"Completed".equalsIgnoreCase(reason)) {
    				result = -1L;
				}
    		}
    		else{
    			// Perform actual operation on the target system.
    			processRequestedOperation();
    		}
    		
    		logger.info(getOperationName() + " ran");
    		
    		ok = true;
    		
    	} catch (Exception e) {
    		// handle exceptions
    		logger.error(getOperationName() + " failed to execute: ", e);
    		// The exception message becomes the reported reason and may be null. Exceptions
    		// rethrown from setServiceOperationProperties or processRequestedOperation all end up
    		// here.
    		reason = e.getMessage();
    		
    		/**
    		 * Update Progress as FAILED and exit, to differentiate from cases where progress has been set to completed or exception is raised.
    		 */
    		setResponseCode("Failed");
    		result = -1L;
    		// Returning from the catch still runs the finally block, so the failure is reported
    		// with result -1. The success override there is skipped because ok is still false.
    		return;
    	}
    	finally {
    		// Only a real run that finished without an exception forces result 1 and reason
    		// "Completed". A validate-only run keeps whatever the simulation branch set.
    		if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
    			result = 1L;
				reason = "Completed";
				setResponseCode("Completed");//Set success
			}
    		
			// Runs on every path through run, success or failure, so each request gets exactly one
			// completed response.
			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}
	}
    
	/**
	 * This method reads the operation parameters from the service operator context and set them to the local service operation class scope variable for use in the main method later.
	 * 
	 * @throws Exception
	 */
	protected void setServiceOperationProperties() throws Exception {
		// Holds the name of the parameter being read. The catch below rethrows unchanged and does
		// not use it.
		String fieldName = "";
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();
			
			C2OValue val;
			String strValue;
			
			// Each string field follows the same steps. A null value or null content becomes "".
			// The "Supplied" flag is set only for non-empty text, but the value itself is always
			// stored. For example, a missing softwarePackageId stores "" and leaves its flag as it
			// was.
			fieldName = "softwarePackageId";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}

			if (!strValue.equals("")) {
				itcmParams.setSoftwarePackageIdSupplied(true);
			}
			itcmParams.setSoftwarePackageId(strValue);
			
			fieldName = "softwarePackageProcedureName";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}

			if (!strValue.equals("")) {
				itcmParams.setSoftwarePackageProcedureNameSupplied(true);
			}
			itcmParams.setSoftwarePackageProcedureName(strValue);
			
			fieldName = "softwarePackageProcedureTask";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}

			if (!strValue.equals("")) {
				itcmParams.setSoftwarePackageProcedureTaskSupplied(true);
			}
			// The raw text decides the "Supplied" flag, but what gets stored is the text after
			// conversion by getProcedureTask.
			itcmParams.setSoftwarePackageProcedureTask(this.getProcedureTask(strValue));
		
			fieldName = "softwarePackageProcedureType";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}

			if (!strValue.equals("")) {
				itcmParams.setSoftwarePackageProcedureTypeSupplied(true);
			}
			itcmParams.setSoftwarePackageProcedureType(strValue);
			
		    /****
			 * Extract and format the Comment supplied in the Request
			 */
			fieldName = "comment";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			if(!strValue.equals("")){
				itcmParams.setCommentSupplied(true);
			}
			itcmParams.setComment(strValue);
			
			
			/******
			 *  Extract and format the User Selectable Parameter supplied in the Request
			 */
			fieldName = "userSelectable";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			
			// Unlike the string fields, the boolean is used directly with no null check. Its
			// "Supplied" flag is set whether the value is true or false.
			if(((C2OBoolean) val).getValue()){
				itcmParams.setUserSelectable(true);
			}
			else{
				itcmParams.setUserSelectable(false);
			}
			itcmParams.setUserSelectableSupplied(true);
			
			/******
			 *  Extract and format the External Parameter supplied in the Request
			 */
			fieldName = "externalProcedure";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			
			if(((C2OBoolean) val).getValue()){
				// externalProcedure is stored as the string "true" or "false", not as a boolean.
				itcmParams.setExternalProcedure("true");
			}
			else{
				itcmParams.setExternalProcedure("false");
			}
			itcmParams.setExternalProcedureSupplied(true);
			
			
			/****
			 * Extract and format the Operating System Type supplied in the Request
			 */
			fieldName = "operatingSystemType";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			if(!strValue.equals("")){
				itcmParams.setOperatingSystemTypeSupplied(true);
			}
			itcmParams.setOperatingSystemType(strValue);
			
			/****
			 * Extract and format the Sub Path supplied in the Request
			 */
			fieldName = "subPath";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			if(!strValue.equals("")){
				itcmParams.setSubPathSupplied(true);
			}
			itcmParams.setSubPath(strValue);
			
			/****
			 * Extract and format the Procedure to Run supplied in the Request
			 */
			fieldName = "procToRun";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			if(!strValue.equals("")){
				itcmParams.setProcToRunSupplied(true);
			}
			itcmParams.setProcToRun(strValue);
			
			
			/****
			 * Extract and format the Parameters supplied in the Request
			 */
			fieldName = "parameters";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			if(!strValue.equals("")){
				itcmParams.setParametersSupplied(true);
			}
			itcmParams.setParameters(strValue);
			
			/****
			 * Extract and format the Software Package Volume Name supplied in the Request
			 */
			fieldName = "softwarePackageVolumeName";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			// The volume name gets no "Supplied" flag. processRequestedOperation checks its
			// trimmed text instead to decide whether to look up a volume ID.
			itcmParams.setSoftwarePackageVolumeName(strValue);
			
			
			fieldName = "operationMask";
	    	val = com.lannonix.c2o.util.SvcOpDataHelper
	    	    	    										.getServiceOperationDataByType(
	    	    	    												getGroupName(), 
	    	    	    												fieldName, 
	    	    	    												getParamValueMap(), 
	    	    	    												getConfigurationHandler(), 
			    													C2OValueTypeList.ARRAY);
			// Each C2OBoolean element is keyed by the name of the first C2OField in its
			// constraints' value map and mapped to its value. Elements of other types are skipped.
			// Two booleans whose first fields are named A and B, with values true and false, give
			// {A=true, B=false}. A repeated name keeps the later element's value.
			C2OValue arr[] = ((C2OValueArray) val).getC2OValue();
			Map<String, Boolean> operationMaskMap = new HashMap<String, Boolean>();
			for(int i=0; i< arr.length; i++)
			{
				if(arr[i] instanceof C2OBoolean)
				{

					C2OBooleanConstraints constraints = ((C2OBoolean)arr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField= arrC2OField[0];
					String operationMaskProperty = c2oField.getName();
					operationMaskMap.put(operationMaskProperty,((C2OBoolean)arr[i]).getValue());
				}
			}
			itcmParams.setOperationMaskMap(operationMaskMap);
			// The flag is set even when the map is empty, for example when the array holds no
			// C2OBoolean elements.
			itcmParams.setOperationMaskSupplied(true);
			
			
			fieldName = "bootBeforeMask";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			if(!strValue.equals("")){
				itcmParams.setBootBeforeMaskSupplied(true);
			}
			itcmParams.setBootBeforeMask(strValue);
			
			
			fieldName = "bootAfterMask";

			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			if(!strValue.equals("")){
				itcmParams.setBootAfterMaskSupplied(true);
			}
			itcmParams.setBootAfterMask(strValue);
			
			fieldName = "dependancyQueryName";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			// Like the volume name, this is stored without a flag. A non-blank value makes
			// processRequestedOperation look up the query ID.
			itcmParams.setDependancyQueryName(strValue);
			
			fieldName = "managementTypeMask";
	    	val = com.lannonix.c2o.util.SvcOpDataHelper
	    	    	    										.getServiceOperationDataByType(
	    	    	    												getGroupName(), 
	    	    	    												fieldName, 
	    	    	    												getParamValueMap(), 
	    	    	    												getConfigurationHandler(), 
			    													C2OValueTypeList.ARRAY);
			// Built the same way as the operation mask map: first constraint field name mapped to
			// the boolean value, with non-boolean elements skipped.
			C2OValue managementTypearr[] = ((C2OValueArray) val).getC2OValue();
			Map<String, Boolean> managementTypeMaskMap = new HashMap<String, Boolean>();
			for(int i=0; i< managementTypearr.length; i++)
			{
				if(managementTypearr[i] instanceof C2OBoolean)
				{

					C2OBooleanConstraints constraints = ((C2OBoolean)managementTypearr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField= arrC2OField[0];
					String managementTypeMaskProperty = c2oField.getName();
					managementTypeMaskMap.put(managementTypeMaskProperty,((C2OBoolean)managementTypearr[i]).getValue());
				}
			}
			itcmParams.setManagementTypeMaskMap(managementTypeMaskMap);
			itcmParams.setManagementTypeMaskSupplied(true);
			
	    			
		}
		catch (Exception e) {
			// Rethrowing unchanged sends any read or cast failure to run's catch, which marks the
			// request as failed.
			throw e;
		}
	}
    
    
	/**
	 * This operation performs the requested operation
	 * 
	 * @throws C2OException
	 */
	public void processRequestedOperation() throws C2OException {
		
		logger.info(getOperationName() + " retrieve session");
	    
		/*
		 * Step 1: Need to create a session
		 */
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		
		// Every ITCM call below goes through the same itcmParams and soapParams. Each call is
		// selected by first setting soapParams' method name, and the finally block inspects that
		// name.
		try {

			// A null or empty session ID raises ITCM1004 through handleITPAMException and then
			// throws. The finally block still runs with whatever method name the session call left
			// behind.
			String sessionID = createITCMSession(itcmParams, soapParams);
			
			if (!(sessionID != null && (sessionID.length() > 0))) {
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			
			
			// The session ID is stored for the later calls. The user name and password in
			// soapParams are cleared only after a session exists.
			itcmParams.setSessionID(sessionID);
			logger.info("Using session");
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			//Dependancy Query Name supplied: resolve its query ID
			if(!itcmParams.getDependancyQueryName().trim().equals("")){
				// Dependency query lookup: open a query list, set the group name to the query
				// name, fetch the queries, extract the ID, then close the list.
				String queryID = "";
				/*
				 * 1. Need to create a query list
				 */
				openQueryList(itcmParams,soapParams);
				
				/*
				 * 2. Initialize the values for extracting the QueryID from the response given by the getQueries method
				 */
				itcmParams.setGroupName(itcmParams.getDependancyQueryName());
				
				/*
				 * 3. Run the getQueries method
				 */
				
				soapParams.setMethodName(itcmParams
						.getGetQueriesMethodName());

				String response = itcmWrapper.getQueries(itcmParams, soapParams);
				
				/*
				 * 4. Extract the queryID
				 */
				String properties = itcmParams.getQueryPropertiesArrayXPath();
				String propName = itcmParams.getQueryNameXPath();
				String UUID = itcmParams.getQueryIdXPath();

				// The three XPaths tell extractPropertyUUID where the properties array, the name
				// and the ID are in the response. A null return is treated below as "no ID found".
				queryID = extractPropertyUUID(response, properties, propName, UUID);
				

				/*
				 * 5. Close the query list
				 */
				soapParams.setMethodName(itcmParams
						.getCloseQueryListMethodName());

				// The list is closed before the null check, so a failed lookup still closes it.
				// The last method name is then the close-list method, which the finally block sees
				// if an exception follows.
				closeHandle(itcmParams,
						soapParams);

				// A missing query ID raises ITCM1011 and stops the operation before the create
				// call.
				if (queryID == null) {
					handleITPAMException("ITCM1011","Failed to retrieve the query ID of the Query Name");
					throw new C2OException("Failed to retrieve the query ID of the Query Name");
				}

				itcmParams.setDependancyQueryId(queryID);
				
				// An empty ID is stored but does not mark the dependency query as supplied.
				if(!itcmParams.getDependancyQueryId().equals("")){
					itcmParams.setDependancyQueryIdSupplied(true);
				}
			}
			
			//Software Package Volume name supplied: resolve its volume ID
			if(!itcmParams.getSoftwarePackageVolumeName().trim().equals("")){
				// Volume lookup follows the same open, get, extract and close steps as the query
				// lookup, using the volume XPaths and the volume list methods.
				String volumeID = "";
				/*
				 * 1. Need to create a software package volume list
				 */
				openSoftwarePackageVolumeList(itcmParams,soapParams);
				
				/*
				 * 2. Initialize the values for extracting the VolumeID from the response given by the getSoftwarePackageVolumes method
				 */
				itcmParams.setGroupName(itcmParams.getSoftwarePackageVolumeName());
				
				/*
				 * 3. Run the getSoftwarePackageVolumes method
				 */
				
				soapParams.setMethodName(itcmParams
						.getGetSoftwarePackageVolumesMethodName());

				String response = itcmWrapper.getSoftwarePackageVolumes(itcmParams, soapParams);
				
				/*
				 * 4. Extract the volumeID
				 */
				String properties = itcmParams.getSoftwarePackageVolumePropertiesArrayXPath();
				String propName = itcmParams.getVolumeNameXPath();
				String UUID = itcmParams.getVolumeIdXPath();

				volumeID = extractPropertyUUID(response, properties, propName, UUID);
				

				/*
				 * 5. Close the softwarePackageVolumeList
				 */
				soapParams.setMethodName(itcmParams
						.getCloseSoftwarePackageVolumeListMethodName());

				closeHandle(itcmParams,
						soapParams);

				// The same ITCM1011 code is used for a missing volume ID as for a missing query
				// ID; only the message differs.
				if (volumeID == null) {
					handleITPAMException("ITCM1011","Failed to retrieve the volume ID of the Volume Name");
					throw new C2OException("Failed to retrieve the volume ID of the Volume Name");
				}

				itcmParams.setSoftwarePackageVolumeId(volumeID);
				
				// An empty volume ID is stored without setting its "Supplied" flag.
				if(!itcmParams.getSoftwarePackageVolumeId().equals("")){
					itcmParams.setSoftwarePackageVolumeIdSupplied(true);
				}
			}
			
			
			/*
			 * Now run CreateSoftwarePackageProcedure Operation
			 */
			soapParams.setMethodName(itcmParams
					.getCreateSoftwarePackageProcedureMethodName());

			// The create call receives every value and flag gathered above, plus any resolved
			// query and volume IDs. handleResponse then interprets the result.
			String response = itcmWrapper.createSoftwarePackageProcedure(itcmParams, soapParams);
			
			handleResponse(response);

		} catch (C2OException e) {
			// Only C2OException is logged here and rethrown. Other runtime exceptions skip this
			// catch, still pass through the finally block, and reach run's catch.
			logger.error(e);
			throw e;
		}
		finally {
			// Log off and destroy session
			if(!((!soapParams.getMethodName().equalsIgnoreCase("Login"))&&(!soapParams.getMethodName().equalsIgnoreCase("Logout")))){
				// No session is destroyed after a Login or Logout call
			}
			else if((itcmParams.getServerSessionID()!=null)&&(itcmParams.getServerSessionID().length()>0)){
				// This means we already have a session, do not destroy
			}
			else {
				// Reached only when the last method name set is neither Login nor Logout and no
				// non-empty server session ID exists. After a normal run the last name is the
				// create method, so the session is destroyed here.
				logger.info("Destroying session");
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}
}
