/*
 * Reads the request's parameters into itcmParams and then either simulates the result
 * (validate-only requests) or runs a scan of a package on target computers through a session it
 * opens and closes itself. run drives the whole flow: it calls setServiceOperationProperties
 * first, because processRequestedOperation reads the itcmParams and soapParams that it fills. run
 * then chooses the simulated or real path and, in its finally block, sets reason and result and
 * sends the completed response whether or not an exception occurred. The reason and result fields
 * are shared between run's branches, its catch block and its finally block.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerScanPackageOnTargetComputersSvcOp extends ITCMGenericOperationsWrapper 
{
	private static final long serialVersionUID = 3310129350110704439L;

	protected static Logger logger = Logger.getLogger(RunnerScanPackageOnTargetComputersSvcOp.class);
	/**
	 * Text reported as the response reason: the simulation's outcome in validate-only mode, the
	 * exception message after a failure, or "Completed" after a real run that threw nothing.
	 */
	protected String reason = "";
	/**
	 * 1 means success and -1 failure; starting at 1 lets a validate-only run whose simulation
	 * returns "Completed" report success without setting it again.
	 */
	protected long result = 1;	
	
	public String getOperationName() {
		return "ITCMScanPackageOnTargetComputersServiceOperation";
	}
			
	/**
	 * Always ends by sending a completed response, so the caller gets one even when reading
	 * parameters or the remote call throws.
	 */
	public void run() 
	{
		// Records a caught exception so the finally block does not overwrite the failure with
		// "Completed".
		boolean bExceptionMet = false;
		try
		{
			updateState(1);
			logger.info(getOperationName() + " started");
			this.setServiceOperationProperties();

			logger.info(getOperationName() + " Parameters set");
		
		    // Validate-only requests never contact the remote server; the configured delay is in
		    // seconds, so a delay of 5 sleeps 5000 ms before the simulated response is built.
		    if(this.getSvcState().getServiceRequest().getValidateOnly()==true)
			{
				Thread.sleep(getDelaySimultnTime()*1000L);
				
				reason = validateAndGenSimltnSvcResponse();
				// Any simulated reason other than "Completed", compared without case, turns the
				// result into -1, while the reason text is kept as returned.
				if(!"Completed".equalsIgnoreCase(reason))
					this.result = -1;
			}						 					
			else
				this.processRequestedOperation();
			
			logger.info(getOperationName() + " ran");
		}
		catch(Exception ex)
		{
			// A failure at any step, including parameter reading, is reported as response code
			// "Failed" with the exception message as the reason.
			logger.error(getOperationName() + " failed to execute: ",ex);
			this.reason = ex.getMessage();
			this.setResponseCode("Failed");
			this.result = -1;
			bExceptionMet = true;
		}			
		finally
		{
			// For real runs without an exception, result, reason and response code are forced to
			// success here, replacing any earlier values; validate-only runs keep what the
			// simulation produced.
			if(this.getSvcState().getServiceRequest().getValidateOnly()==false)
			{
		    	if(bExceptionMet==false)
		    	{
		    		this.result = 1;
		    		this.reason = "Completed";
		    		this.setResponseCode("Completed");
		    	}
			}
			
			this.setReason(this.reason);
			this.setResult(this.result);
			
			// Sends the response after reason and result are stored, so it carries the final
			// values.
			sendCompletedSvcResponse();
		}
	}
	
	/**
	 * Each field is looked up by name within the operation's group, from the request's parameter
	 * map and the configuration, and is converted to the requested type; a missing string becomes
	 * "" and a missing boolean becomes false. The "...Supplied" flags are read independently of
	 * their values, so nothing here checks that a flag matches whether its value is present. The
	 * three inherited setup calls run before any field is read.
	 */
	@SuppressWarnings("unchecked")
	protected void setServiceOperationProperties() throws Exception
	{		
		String fieldName = "";
		String strValue = "";
		C2OValue c2oValue = null;
		boolean bValue = false;
		
		// Any exception from a lookup or a cast propagates to run, which reports it as a failure.
		try
		{
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();
			
			//jobName as String
			fieldName = "jobName";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			// Both the wrapper and its inner value are checked, so a present but empty string
			// parameter also becomes "".
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setJobName(strValue);
						
			//targetMachinesSupplied as Boolean
			fieldName = "targetMachinesSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);			
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setTargetMachinesSupplied(bValue);
			
			//arrayOfTargetMachines 
			fieldName = "arrayOfTargetMachines";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.ARRAY);
			// When the array is absent, setTargetMachineXML is not called, so itcmParams keeps
			// whatever target machine XML it already held; otherwise each array entry is rendered
			// into an XML fragment using the element name "stringElements".
			if(c2oValue != null)				
			{
				String targetMachineXML = generateDynamicXMLFragment("stringElements", (C2OValueArray)c2oValue);
				itcmParams.setTargetMachineXML(targetMachineXML);
			}
			
			//domainNameSupplied as Boolean
			fieldName = "domainNameSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setDomainNameSupplied(bValue);
			
			//domainName as String
			fieldName = "domainName";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setDomainName(strValue);
			
			//startIPAddressSupplied as Boolean
			fieldName = "startIPAddressSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setStartIPAddressSupplied(bValue);
			
			//startIPAddress as String
			fieldName = "startIPAddress";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setStartIPAddress(strValue);
			
			//endIPAddressSupplied as Boolean
			fieldName = "endIPAddressSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setEndIPAddressSupplied(bValue);
			
			//endIPAddress as String
			fieldName = "endIPAddress";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setEndIPAddress(strValue);
			
			//queryNameSupplied as Boolean
			fieldName = "queryNameSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setQueryNameSupplied(bValue);
			
			//queryName as String
			fieldName = "queryName";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setQueryName(strValue);
			
			//URISupplied as Boolean
			fieldName = "URISupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setURISupplied(bValue);

			//URI as String
			fieldName = "URI";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setURI(strValue);
			
			//deploymentPackageFromSSSupplied as Boolean
			fieldName = "deploymentPackageFromSSSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setDeploymentPackageFromSSSupplied(bValue);
			
			//deploymentPackageFromSS as boolean
			fieldName = "deploymentPackageFromSS";
			// Unlike most value fields, this one is read as a boolean rather than a string.
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setDeploymentPackageFromSS(bValue);
			
			//scanStagedPackagesSupplied as Boolean
			fieldName = "scanStagedPackagesSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setScanStagedPackagesSupplied(bValue);
			
			//scanStagedPackages as boolean
			fieldName = "scanStagedPackages";
			// Read as a boolean, like the value read just before its flag above.
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setScanStagedPackages(bValue);
			
			//productName as String
			fieldName = "productName";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setProductName(strValue);
			
			//packageName as String
			fieldName = "packageName";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setPackageName(strValue);
			
			//packageVersionSupplied as Boolean
			fieldName = "packageVersionSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setPackageVersionSupplied(bValue);
			
			//packageVersion as String
			fieldName = "packageVersion";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setPackageVersion(strValue);
			
			//platformSupplied as Boolean
			fieldName = "platformSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setPlatformSupplied(bValue);
			
			//platform as String
			fieldName = "platform";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setPlatform(strValue);
			
			//languageSupplied as Boolean
			fieldName = "languageSupplied";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if(c2oValue != null)				
				bValue = ((C2OBoolean)c2oValue).getValue();			
			else
				bValue = false;
			
			itcmParams.setLanguageSupplied(bValue);
			
			//language as String
			fieldName = "language";
			c2oValue = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
			if(c2oValue != null && ((C2OString)c2oValue).getValue()!=null)
				strValue = ((C2OString)c2oValue).getValue();
			else
				strValue = "";
			itcmParams.setLanguage(strValue);			
		}
		catch(Exception e)
		{
			throw(e);
		}
	}
	
	/**
	 * Called by run only for non-validate requests, after setServiceOperationProperties has filled
	 * itcmParams and soapParams.
	 */
	@Override
	public void processRequestedOperation() throws C2OException 
	{
		logger.info(getOperationName() + " retrieve session");
		// One wrapper serves both the scan call and, in the finally block, the session teardown.
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		
		try
		{	
			String sessionID = createITCMSession(itcmParams, soapParams);	
			
			// A null or empty session ID is recorded under code ITCM1004 and then thrown as a
			// C2OException; the finally block still runs.
			if(sessionID == null || sessionID.length() <= 0){
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			} else{
				itcmParams.setSessionID(sessionID);
				logger.info("Using session: " + itcmParams.getSessionID());
			}
				
			// The method name switches to the scan call only after the session exists, and the
			// credentials are cleared, so the call carries the session ID stored in itcmParams
			// instead of a user name and password.
			soapParams.setMethodName(itcmParams.getScanPackageOnTargetComputersMethodName());
			soapParams.setUserName("");
			soapParams.setPassword("");
			
			String response = itcmWrapper.scanPackageOnTargetComputers(itcmParams, soapParams);
			// The raw response text is passed to handleResponse to be interpreted.
			handleResponse(response);
			
		} catch (C2OException e) {
			// Only C2OException is logged here; other exceptions skip this block but are still
			// caught and reported by run.
			logger.error(e);
			throw e;
		} finally {
			// Destroy session if needed
			if (!soapParams.getMethodName().equalsIgnoreCase("Login")
					&& !soapParams.getMethodName().equalsIgnoreCase("Logout")){
				if (itcmParams.getServerSessionID() == null || itcmParams.getServerSessionID().length() <= 0){
					logger.info("Destroying session: " + itcmParams.getSessionID());
					itcmWrapper.destroyITCMSession(itcmParams, soapParams);
				}
			}
		}
	}
	
	
}
