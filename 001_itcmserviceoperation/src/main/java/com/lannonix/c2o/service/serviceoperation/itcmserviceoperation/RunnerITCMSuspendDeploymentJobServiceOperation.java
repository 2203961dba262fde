/*
 * Runs the ITCM "suspend deployment job" service operation. run() loads the job id into the
 * inherited itcmParams. It then either waits and simulates a validation, or opens an ITCM session,
 * sends the suspend call and closes the session again. Reason and result are recorded on every
 * path, and a completed response is always sent.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMSuspendDeploymentJobServiceOperation extends ITCMGenericOperationsWrapper
{

	private static final long serialVersionUID = 1L;

    protected static Logger logger = Logger.getLogger(RunnerITCMSuspendDeploymentJobServiceOperation.class);

    /**
     * reason and result start as "" and 1; a validation returning "Completed" keeps 1, and any
     * failure sets -1.
     */
    protected String reason = "";
    protected long result = 1;
    
	private static final String OPERATION_NAME = "ITCMSuspendDeploymentJobServiceOperation";

    public RunnerITCMSuspendDeploymentJobServiceOperation()
    {
        super();      
    }

	@Override
	public String getOperationName() 
	{
		return OPERATION_NAME;
	}
	
	@Override
	public void run() 
	{

        boolean ok = false;
        
        try
        {
            updateState(1);
            
            logger.info((new StringBuilder()).append(getOperationName()).append(" started").toString());
    
            // set the service operation properties
            setServiceOperationProperties();
            
            logger.info((new StringBuilder()).append(getOperationName()).append(" Parameters set").toString());

            // check if this is a Validation or Execution call
            if(getSvcState().getServiceRequest().getValidateOnly())
            {
                // The delay is in seconds: a value of 3 sleeps 3000 ms before the simulated
                // validation.
                Thread.sleep(getDelaySimultnTime() * 1000L);
                reason = validateAndGenSimltnSvcResponse();
                
                // Case is ignored, so "COMPLETED" succeeds; any other text, or null, marks the
                // result -1.
                if(!"Completed".equalsIgnoreCase(reason))
                {
                    result = -1;
                }
                
            } 
            else
            {
                processRequestedOperation();            
            }
            
            logger.info((new StringBuilder()).append(getOperationName()).append(" ran").toString());
            
            ok = true;
        }
        catch(Exception e)
        {
            logger.error((new StringBuilder()).append(getOperationName()).append(" failed to execute: ").toString(), e);
            // The exception message becomes the reason, which is null for an exception without
            // one.
            reason = e.getMessage();
            setResponseCode("Failed");
            result = -1;
        }
        finally
        {
            // Success values are forced only for a real execution with no exception; validation
            // keeps the reason it produced.
            if(!getSvcState().getServiceRequest().getValidateOnly() && ok)
            {
                result = 1;
                reason = "Completed";
                setResponseCode("Completed");
            }
            
            setReason(reason);
            setResult(result);
            
            // send the response
            sendCompletedSvcResponse();
        }
        
	}

	@Override
	protected void setServiceOperationProperties() throws Exception 
	{
		
		String fieldName = "";
        C2OValue val = null;
        String strValue  = "";
  
        try
        {
            // The page name, SOAP and default properties must be set before the job id is read.
            super.setPageName();
            setSOAPServiceOperationProperties();
            setDefaultServiceOperationProperties();
            
            // Job Id
            fieldName = "jobId";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            // A missing value or a null wrapped string stores "" as the job id; a non-string value
            // fails the cast and surfaces in run()'s catch.
            strValue = val != null && ((C2OString) val).getValue()!= null ? ((C2OString) val).getValue() : "";
            itcmParams.setJobId(strValue);
                  
        }
        catch(Exception e)
        {
            throw e;
        }

	}
	
	@Override
	public void processRequestedOperation() throws C2OException 
	{

		ITCMWrapper itcmWrapper = null;
        
        logger.info((new StringBuilder()).append(getOperationName()).append(" retrieve session").toString());

        // Created outside the try so the finally block can reach it for session cleanup.
        itcmWrapper = new ITCMWrapper();

        try
        {
            // create the session
            String sessionID = createITCMSession(itcmParams, soapParams);
            if(sessionID == null || sessionID.length() <= 0)
            {
                // The failure is recorded as ITCM1004 and is then also thrown to run().
                handleITPAMException("ITCM1004", "Failed to create ITCM Session");
                throw new C2OException("Failed to create ITCM Session");
            }
            
            itcmParams.setSessionID(sessionID);
            logger.info((new StringBuilder()).append("Using session: ").append(itcmParams.getSessionID()).toString());
                
            // Perform the operation on the ITCM
            soapParams.setUserName("");
            soapParams.setPassword("");
            soapParams.setMethodName(itcmParams.getSuspendDeploymentJobMethodName());
            String response = itcmWrapper.suspendDeploymentJob(itcmParams, soapParams);
            handleResponse(response);
        }        
        catch (C2OException e)
        {
            logger.error(e);
            throw e;
        }
        finally
        {
            // Runs even when session creation failed. The session is destroyed unless the method
            // name is Login or Logout (case ignored) or a non-empty server session ID is set.
            if(!soapParams.getMethodName().equalsIgnoreCase("Login") && !soapParams.getMethodName().equalsIgnoreCase("Logout") && (itcmParams.getServerSessionID() == null || itcmParams.getServerSessionID().length() <= 0))
            {
                logger.info((new StringBuilder()).append("Destroying session: ").append(itcmParams.getSessionID()).toString());
                itcmWrapper.destroyITCMSession(itcmParams, soapParams);
            }
        }
	}

}
