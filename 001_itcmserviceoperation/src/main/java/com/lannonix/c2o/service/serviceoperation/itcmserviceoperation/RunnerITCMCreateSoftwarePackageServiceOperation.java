package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;

import org.apache.log4j.Logger;

/**
 * Service operation that creates a software package in ITCM.
 */
public class RunnerITCMCreateSoftwarePackageServiceOperation extends ITCMGenericOperationsWrapper{
	
	private static final long serialVersionUID = 1L;
	
	/**
     * The logger.
     */
    protected static Logger logger = Logger.getLogger(RunnerITCMCreateSoftwarePackageServiceOperation.class);
    
    protected String reason = "";
    
    /**
     * Defaults to success (1); set to -1 on any failure.
     */
    protected long result = 1L;
    
    
    private static final String OPERATION_NAME = "ITCMCreateSoftwarePackageServiceOperation";
    
    @Override
    public String getOperationName(){
    	return OPERATION_NAME;
    }

    /*
     * The main operation of the service operation goes here.
     */
	public void run() {
    	boolean ok = false;
    	
    	try {
    		
    		updateState(1);
    		
    		logger.info(getOperationName() + " started");
    		
    		// Prepare/validate/retrieve all Parameter values needed for the service operation To support 'validate only', all parameters should be supported to be validated.
    		
    		setServiceOperationProperties();
    		
    		logger.info(getOperationName() + " Parameters set");
    		
    		
    		if(getSvcState().getServiceRequest().getValidateOnly()) {
    			// The delay is in seconds, so a delay of 3 sleeps 3000 ms; an interrupt here is
    			// reported as a failure by the catch below.
    			Thread.sleep(getDelaySimultnTime()*1000L);
    			reason = validateAndGenSimltnSvcResponse();
    			// Any validation outcome other than Completed, compared case-insensitively, marks
    			// the result as -1, while the result otherwise stays 1.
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
    		reason = e.getMessage();
    		
    		/**
    		 * Update Progress as FAILED and exit, to differentiate from cases where progress has been set to completed or exception is raised.
    		 */
    		setResponseCode("Failed");
    		result = -1L;
    		// The finally block still runs after this return, so the failure reason and result are
    		// reported and the response is still sent.
    		return;
    	}
    	finally {
    		// Only a real, non-validate run that reached the end is forced to Completed;
    		// validate-only runs keep the reason and result set above, and failed runs keep the
    		// exception message and -1.
    		if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
    			result = 1L;
				reason = "Completed";
				setResponseCode("Completed");//Set success
			}
    		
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
		String fieldName = "";
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();
			
			C2OValue val;
			String strValue;
			
			// fieldName always holds the parameter currently being read.
			fieldName = "softwarePackageName";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}

			// An empty or missing value counts as not supplied; the supplied flag is only ever set
			// to true here, never cleared.
			if (!strValue.equals("")) {
				itcmParams.setSoftwarePackageNameSupplied(true);
			}
			itcmParams.setSoftwarePackageName(strValue);
			
			fieldName = "softwarePackageVersion";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}

			if (!strValue.equals("")) {
				itcmParams.setSoftwarePackageVersionSupplied(true);
			}
			itcmParams.setSoftwarePackageVersion(strValue);
			
			fieldName = "supplier";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}

			if (!strValue.equals("")) {
				itcmParams.setSupplierSupplied(true);
			}
			itcmParams.setSupplier(strValue);
			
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
			
			fieldName = "basedOnSoftwarePackageId";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			}
			else {
				strValue = "";
			}
			if(!strValue.equals("")){
				itcmParams.setBasedOnSoftwarePackageIdSupplied(true);
			}
			itcmParams.setBasedOnSoftwarePackageId(strValue);
			
			/******
			 *  Extract and format the Checksum Parameter supplied in the Request
			 */
			fieldName = "checksum";
			val = com.lannonix.c2o.util.SvcOpDataHelper
					.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			
			if(((C2OBoolean)val).getValue()){
				itcmParams.setChecksum(true);
			}
			else{
				itcmParams.setChecksum(false);
			}
			itcmParams.setSoftwarePackageMaskSupplied(true);
			
			strValue = "";
			
			
		}
		catch (Exception e) {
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
		
		try {

			String sessionID = createITCMSession(itcmParams, soapParams);
			
			// A null or empty session ID counts as a failed login and is raised as an exception.
			if (!(sessionID != null && (sessionID.length() > 0))) {
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			
			
			itcmParams.setSessionID(sessionID);
			logger.info("Using session");
			// Credentials are blanked once the session ID is set, so the package call carries no
			// user name or password.
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			// The finally block reads this method name to decide on logoff; if session creation
			// throws first, it sees whatever name was set before.
			soapParams.setMethodName(itcmParams.getCreateSoftwarePackageMethodName());
			
			String response = itcmWrapper.createSoftwarePackage(itcmParams, soapParams);
			handleResponse(response);
			
		} catch (C2OException e) {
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
				logger.info("Destroying session");
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}
}
