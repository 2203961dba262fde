/*
 * Creates a software policy through ITCM as a service operation. run() marks the operation started
 * and fills the inherited itcmParams and soapParams from the request's parameter values. In
 * validate-only mode it waits and builds a simulated response. Otherwise it opens an ITCM session,
 * calls the create method and handles the reply. The finally block of run() reports reason and
 * result whether the work succeeded or threw, so setServiceOperationProperties must complete
 * before processRequestedOperation reads the shared parameter objects.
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

public class RunnerITCMCreateSoftwarePolicyServiceOperation extends ITCMGenericOperationsWrapper {
	private final static long serialVersionUID = 1L;
    protected static Logger logger =	Logger.getLogger(RunnerITCMCreateSoftwarePolicyServiceOperation.class);
    /**
     * Outcome text passed to setReason; "Completed" on a successful real run, otherwise the
     * simulated reason or the exception message.
     */
    protected String reason = "";
    /**
     * Outcome code passed to setResult: 1 means success and -1 means failure.
     */
    protected long result = 1;
    
    private static final String OPERATION_NAME = "ITCMCreateSoftwarePolicyServiceOperation";
    
    public String getOperationName() {
    	return OPERATION_NAME;
    }
	
	/**
	 * Runs the whole operation; ok becomes true only if every step before it returned without
	 * throwing, and the finally block turns that flag into the reported outcome.
	 */
	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");

			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The configured delay is in seconds and is converted to milliseconds, so a delay
				// of 5 sleeps 5000 ms before the simulated response is built.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
				
				// Any simulated reason other than "Completed", compared without case, marks the
				// run as failed while keeping that reason text.
				if(!"Completed".equalsIgnoreCase(reason))
					result = -1;
			}else{
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");
			ok = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);
			// The exception message becomes the reported reason, and it may be null if the
			// exception carried none.
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;
		} finally {
			// Only a real run that reached ok = true is overwritten with success here; in
			// validate-only mode the simulated reason and result, or the failure set in the catch
			// block, are reported unchanged.
			if (!getSvcState().getServiceRequest().getValidateOnly()) {
				if (ok) {
					result = 1;
					reason = "Completed";
					setResponseCode("Completed");
				}
			} 
			setReason(reason);
			setResult(result);
			// Sent after reason and result are stored, so the completion response carries the
			// final outcome.
			sendCompletedSvcResponse();
		}
	}
	

    /**
     * Reads each request field by name and type and copies it into itcmParams; string fields also
     * set a matching Supplied flag, and the two mask arrays become name-to-boolean maps.
     */
    protected void setServiceOperationProperties() throws Exception {
    	
    	String fieldName = "";
    	String strValue = "";
		C2OValue val = null;
    	
    	try {
    		// set the page name
        	super.setPageName();
        	
        	//set the soap parameters
        	setSOAPServiceOperationProperties();
        	setDefaultServiceOperationProperties();
			
    		//set the ITCM specific parameter values
    		//set the unit group id
			fieldName = "unitGroupId";
            // A missing value or a null string is normalised to "", so the setter below always
            // receives a non-null string.
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			// The Supplied flag is set only for a non-empty value; an empty value is still stored
			// as "" but leaves the flag as it was.
			if (!strValue.equals(""))
				itcmParams.setUnitGroupIdSupplied(true);
			itcmParams.setUnitGroupId(strValue);
			
			fieldName = "softwarePolicyName";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setSoftwarePolicyNameSupplied(true);
			itcmParams.setSoftwarePolicyName(strValue);	
			
			//set the comment
			fieldName = "comment";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setCommentSupplied(true);
			itcmParams.setComment(strValue);			
			
			//set the software policy evaluation type
			fieldName = "softwarePolicyEvaluationType";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setSoftwarePolicyEvaluationTypeSupplied(true);
			itcmParams.setSoftwarePolicyEvaluationType(strValue);				
			
			//parse the array of Software Job Container property mask values - Boolean list
			fieldName = "softwareJobContainerPropertyMask";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);
            // Each element of this array is expected to be a boolean that names its property in
            // its constraints.
            C2OValue[] arr = ((C2OValueArray)val).getC2OValue();
            
            Map<String, Boolean> softwareJobContainerPropertyMaskMap = new HashMap<String, Boolean>();
			
			for (int i=0; i<arr.length; i++) {
				// Elements that are not C2OBoolean are skipped and add no entry to the map.
				if (arr[i] instanceof C2OBoolean) {
					C2OBooleanConstraints constraints = ((C2OBoolean)arr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					// Only the first field of the element's constraint map supplies the key; if
					// two elements share a name, the later element's value replaces the earlier
					// one.
					C2OField c2oField = arrC2OField[0];
					String softwareJobContainerProperty = c2oField.getName();
					
					softwareJobContainerPropertyMaskMap.put(softwareJobContainerProperty, (((C2OBoolean)arr[i]).getValue()));
				}
			}
			itcmParams.setSoftwareJobContainerPropertyMaskMap(softwareJobContainerPropertyMaskMap);
			// Marked as supplied even when the array is empty or no element is boolean, in which
			// case an empty map is sent.
			itcmParams.setSoftwareJobContainerPropertyMaskSupplied(true);
			
			//parse the array of Evaluation Type property mask values - Boolean list
			fieldName = "evaluationTypeMask";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);
            C2OValue[] evalTypeMaskarr = ((C2OValueArray)val).getC2OValue();
            
            Map<String, Boolean> evaluationTypeMaskMap = new HashMap<String, Boolean>();
			
			// Same parsing as the job container mask: each boolean element's first constraint
			// field name becomes the key for its value.
			for (int i=0; i<evalTypeMaskarr.length; i++) {
				if (evalTypeMaskarr[i] instanceof C2OBoolean) {
					C2OBooleanConstraints constraints = ((C2OBoolean)evalTypeMaskarr[i]).getC2OBooleanConstraints();
					C2OValueList c2oValueList = constraints.getC2OValueList();
					C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
					C2OField[] arrC2OField = c2oValueMap.getC2OField();
					C2OField c2oField = arrC2OField[0];
					String evaluationTypeProperty = c2oField.getName();
					
					evaluationTypeMaskMap.put(evaluationTypeProperty, (((C2OBoolean)evalTypeMaskarr[i]).getValue()));
				}
			}
			itcmParams.setEvaluationTypeMaskMap(evaluationTypeMaskMap);	
			// Set unconditionally, like the container mask flag, regardless of how many entries
			// the map holds.
			itcmParams.setEvaluationTypeMaskMapSupplied(true);
			
			//set the software policy evaluation calendar
			fieldName = "evaluationCalendar";
            // The three evaluation scheduling strings below follow the same empty-to-unsupplied
            // rule as the earlier string fields.
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setEvaluationCalendarSupplied(true);
			itcmParams.setEvaluationCalendar(strValue);
			
			//set the software policy evaluation period
			fieldName = "evaluationPeriod";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setEvaluationPeriodSupplied(true);
			itcmParams.setEvaluationPeriod(strValue);	
			
			//set the next evaluation date
			fieldName = "nextEvaluationDate";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setNextEvaluationDateSupplied(true);
			itcmParams.setNextEvaluationDate(strValue);			
			
		} 
    	catch (Exception e) {
			throw e;
		}
    }
    

	/**
	 * Creates an ITCM session, calls the create software policy method and handles its response.
	 * The session is destroyed afterwards unless a server session ID is set.
	 * @throws C2OException if the session cannot be created or the call fails.
	 */
	public void processRequestedOperation() throws C2OException {

        logger.info(getOperationName() + " retrieve session");
        
        // Created before the try block so the finally block can use the same wrapper to destroy
        // the session.
        ITCMWrapper itcmWrapper = new ITCMWrapper();

		try {

			String sessionID = this.createITCMSession(itcmParams, soapParams);
			
			// A null or empty session ID is reported as ITCM1004 before the C2OException is
			// thrown, so the error is recorded before run() sees the exception.
			if (sessionID == null || sessionID.length() <= 0) {
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
		        throw new C2OException("Failed to create ITCM Session");
			}
	        //set the ITCM Session ID in itcmParams
	        itcmParams.setSessionID(sessionID);

			logger.info("Using session: " + itcmParams.getSessionID());
			
			// set the operation specific parameters like user name, password, method name in the soapParams object
			soapParams.setUserName("");
			soapParams.setPassword("");
			// Selects the create software policy method that the wrapper call below will invoke
			// with the current session.
			soapParams.setMethodName(itcmParams.getCreateSoftwarePolicyMethodName());
			
			String response = itcmWrapper.createSoftwarePolicy(itcmParams, soapParams);
			
			// The raw response string is handed to handleResponse, which decides success or
			// failure for this call.
			handleResponse(response);

		} 
		catch (C2OException e) {
			logger.error(e);
			throw e;
		}
		finally {
			// Cleanup is skipped when the current method name is Login or Logout; otherwise it
			// runs after both success and failure.
			if (!soapParams.getMethodName().equalsIgnoreCase("Login")  && !soapParams.getMethodName().equalsIgnoreCase("Logout")) {				

				// The session is destroyed only when no server session ID is set, so a session
				// supplied by the server stays open after the call.
				if(itcmParams.getServerSessionID() == null || itcmParams.getServerSessionID().length() <= 0) {

					logger.info("Destroying session: " + itcmParams.getSessionID());
					itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
			}			
		}
	}

}
