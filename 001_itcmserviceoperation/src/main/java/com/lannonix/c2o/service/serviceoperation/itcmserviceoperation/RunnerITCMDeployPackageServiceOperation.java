/*
 * Runs a deploy-package request against an ITCM service and reports the outcome as a service
 * response. run() marks the operation started and loads request fields into the shared itcmParams
 * through setServiceOperationProperties. It then either returns a simulated answer after a delay,
 * for validate-only requests, or makes the real call through processRequestedOperation. The real
 * path opens a session, calls deployPackage on an ITCMWrapper, hands the reply to handleResponse,
 * and afterwards destroys the session unless a server session ID is set. On success or failure,
 * the finally block in run records reason and result and sends the completed response.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMDeployPackageServiceOperation extends ITCMGenericOperationsWrapper {
	private final static long serialVersionUID = 1L;
    protected static Logger logger =	Logger.getLogger(RunnerITCMDeployPackageServiceOperation.class);
    /**
     * Outcome text passed to setReason; it becomes "Completed", a simulated reason or an exception
     * message.
     */
    protected String reason = "";
    /**
     * Starts at 1 and is set to -1 when the call throws, or when a simulated reason is not
     * "Completed".
     */
    protected long result = 1;
    
    private static final String OPERATION_NAME = "ITCMDeployPackageServiceOperation";
    
    public String getOperationName() {
    	return OPERATION_NAME;
    }
	
	/**
	 * In a real run, success replaces result and reason with 1 and "Completed" in the finally
	 * block. In validate-only mode the simulated reason is kept as it is. An exception leaves
	 * result at -1 in either mode, because the finally block only overwrites it for a successful
	 * real run.
	 */
	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");

			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The delay value is in seconds and 1000L makes the product a long millisecond
				// count, so a value of 5 waits 5000 ms.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();

				// The case-insensitive check means "completed" also counts as success and leaves
				// result at 1.
				if(!"Completed".equalsIgnoreCase(reason))
					result = -1;
			}else{
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");
			ok = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);
			reason = e.getMessage();
			// The response code is only set to "Failed" here; the finally block sets "Completed"
			// for a successful real run.
			setResponseCode("Failed");
			result = -1;
		} finally {
			// The validate-only flag is read again here, so a validate-only run never gets its
			// result or reason forced to success.
			if (!getSvcState().getServiceRequest().getValidateOnly()) {
				if (ok) {
					result = 1;
					reason = "Completed";
					setResponseCode("Completed");
				}
			} 
			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}
	}
	

    /**
     * Each string field is read by name for this group. A null value or a null string is stored as
     * "". A non-empty value also raises the matching Supplied flag, except for jobId and
     * productName, which have no flag. Array fields are converted to XML and flagged only when
     * they hold at least one element, and are left untouched otherwise.
     */
    protected void setServiceOperationProperties() throws Exception {
    	
    	String fieldName = "";
    	String strValue = "";
    	C2OValue val=null;
    	
    	try {
    		// set the page name
        	super.setPageName();
        	
        	//set the soap parameters
        	setSOAPServiceOperationProperties();
        	// These setup calls run before any request field is read below.
        	setDefaultServiceOperationProperties();

            fieldName = "jobId";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            // The cast relies on the helper returning a C2OString when STRING is requested.
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			itcmParams.setJobId(strValue);
			
			fieldName = "targetUserName";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			// An empty string is still stored, but the Supplied flag stays unset, so later code
			// can tell a missing value from a given one.
			if (!strValue.equals(""))
				itcmParams.setTargetUserNameSupplied(true);
			itcmParams.setTargetUserName(strValue);
			
			fieldName = "targetPassword";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setTargetPasswordSupplied(true);
			itcmParams.setTargetPassword(strValue);
			
			fieldName = "scalabilityServer";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setScalabilityServerSupplied(true);
			itcmParams.setScalabilityServer(strValue);
			
			fieldName = "scalabilityServerUserName";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setScalabilityServerUserNameSupplied(true);
			itcmParams.setScalabilityServerUserName(strValue);
			
			fieldName = "scalabilityServerPassword";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setScalabilityServerPasswordSupplied(true);
			itcmParams.setScalabilityServerPassword(strValue);
			
			fieldName = "arrayOfTargetMachineCredentials";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);
            
			// A null array or an empty one, with length 0, leaves the XML and its flag unset.
			if(val != null && (((C2OValueArray)val).getC2OValue().length > 0)){
				itcmParams.setMachineCredentialsArrayAsXML(convertArrayOfMachineCredentialsToXML((C2OValueArray)val));
				itcmParams.setTargetMachineCredentialsSupplied(true);
			}
			
			fieldName = "productName";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			itcmParams.setProductName(strValue);
			
			fieldName = "packageName";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setPackageNameSupplied(true);
			itcmParams.setPackageName(strValue);
			
			fieldName = "packageVersion";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setPackageVersionSupplied(true);			
			itcmParams.setPackageVersion(strValue);
			
			fieldName = "platform";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setPlatformSupplied(true);			
			itcmParams.setPlatform(strValue);
			
			fieldName = "language";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
            if(val != null && (((C2OString)val).getValue() != null)){
				strValue =((C2OString)val).getValue();
			}else{
				strValue = "";
			}
			if (!strValue.equals(""))
				itcmParams.setLanguageSupplied(true);						
			itcmParams.setLanguage(strValue);
			
			fieldName = "arrayOfParameterValues";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);
            
			// The parameter values follow the same rule as the machine credentials: they are
			// converted only when non-empty.
			if(val != null && (((C2OValueArray)val).getC2OValue().length > 0)){
				itcmParams.setParameterValueArrayAsXML(convertArrayOfParameterValuesToXML((C2OValueArray)val));
				itcmParams.setParamValuesSupplied(true);
			}

		} 
    	catch (Exception e) {
			// The exception is rethrown unchanged, so run() logs it and turns its message into the
			// reason.
			throw e;
		}
    }
    

	/**
	 * Creates an ITCM session, calls the deploy package method and handles its response.
	 * The session is destroyed afterwards unless a server session ID is set.
	 * @throws C2OException if the session cannot be created or the call fails.
	 */
	public void processRequestedOperation() throws C2OException {

        logger.info(getOperationName() + " retrieve session");
        
        // The wrapper is created outside the try block so that the finally block can use it to
        // destroy the session.
        ITCMWrapper itcmWrapper = new ITCMWrapper();

		try {

			String sessionID = this.createITCMSession(itcmParams, soapParams);
			
			// A null or zero-length session ID goes to handleITPAMException with code ITCM1004,
			// and a C2OException is then thrown to stop the deploy call.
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
			soapParams.setMethodName(itcmParams.getDeployPackageMethodName());
			
			String response = itcmWrapper.deployPackage(itcmParams, soapParams);
			
			// handleResponse interprets the raw deployPackage reply string.
			handleResponse(response);

		} 
		catch (C2OException e) {
			logger.error(e);
			throw e;
		}
		finally {
			// The session is not destroyed when the current SOAP method is Login or Logout,
			// compared without regard to case. If session creation failed, the method name here is
			// whatever soapParams held before this method ran.
			if (!soapParams.getMethodName().equalsIgnoreCase("Login")  && !soapParams.getMethodName().equalsIgnoreCase("Logout")) {				

				// A non-empty server session ID means the session is kept for reuse, so it is
				// destroyed only when that ID is null or empty.
				if(itcmParams.getServerSessionID() == null || itcmParams.getServerSessionID().length() <= 0) {

					logger.info("Destroying session: " + itcmParams.getSessionID());
					itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
			}			
		}
	}

}
