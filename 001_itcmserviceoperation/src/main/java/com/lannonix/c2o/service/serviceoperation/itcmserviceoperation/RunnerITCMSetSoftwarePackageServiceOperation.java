/*
 * Runs the ITCM "set software package" service operation. run() marks the state and loads request
 * fields into the inherited itcmParams through setServiceOperationProperties. It then either
 * simulates a validation or, through processRequestedOperation, opens an ITCM session and sends
 * the set-software-package SOAP call. The inherited itcmParams and soapParams carry data between
 * these steps, so parameters must be loaded before processRequestedOperation runs. On every path
 * run() ends by recording reason and result and sending the completed response.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

public class RunnerITCMSetSoftwarePackageServiceOperation extends ITCMGenericOperationsWrapper
{

    private static final long serialVersionUID = -84993187875160058L;

    protected static Logger logger = Logger.getLogger(RunnerITCMSetSoftwarePackageServiceOperation.class);

    /**
     * Outcome text passed to setReason at the end of run(); it is replaced by the validation
     * result, an exception message or "Completed".
     */
    protected String reason = "";
    /**
     * 1 means success and -1 failure; a validation that returns "Completed" keeps this initial 1,
     * since that branch only ever sets -1.
     */
    protected long result = 1;
    
    public RunnerITCMSetSoftwarePackageServiceOperation()
    {
        super();      
    }

    public String getOperationName()
    {
        return "ITCMSetSoftwarePackageServiceOperation";
    }
    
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
                // getDelaySimultnTime is treated as seconds, so a value of 5 sleeps 5000 ms; an
                // interrupt here lands in the catch below and fails the operation.
                Thread.sleep(getDelaySimultnTime() * 1000L);
                reason = validateAndGenSimltnSvcResponse();
                
                // The comparison ignores case, so "completed" keeps result at 1, while any other
                // text, including null, sets -1.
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
            
            // Reached only when no exception escaped, which is what the finally block checks
            // before forcing success values.
            ok = true;
        }
        catch(Exception e)
        {
            logger.error((new StringBuilder()).append(getOperationName()).append(" failed to execute: ").toString(), e);
            // Failures from parameter loading, the simulated delay or the ITCM call all end here;
            // an exception without a message leaves the reason null.
            reason = e.getMessage();
            setResponseCode("Failed");
            result = -1;
        }
        finally
        {
            // Only a real execution that finished without error is overwritten with Completed;
            // validation keeps its own reason and result, and failures keep the values set in the
            // catch.
            if(!getSvcState().getServiceRequest().getValidateOnly() && ok)
            {
                result = 1;
                reason = "Completed";
                setResponseCode("Completed");
            }
            
            // These calls run on every path, so a response is sent even after a failure.
            setReason(reason);
            setResult(result);
            
            // send the response
            sendCompletedSvcResponse();
        }
    }
    
    /**
     * Fills itcmParams from request data after the page name, SOAP and default properties are set.
     * Each field is looked up by name and expected type within the group; a missing string becomes
     * "" and a missing boolean false. A value of a different bean type fails the cast, and the
     * ClassCastException reaches run()'s catch.
     */
    protected void setServiceOperationProperties() throws Exception
    {
        String fieldName = "";
        C2OValue val = null;
        String strValue  = "";
        boolean bValue = false;
  
        try
        {
            super.setPageName();
            setSOAPServiceOperationProperties();
            setDefaultServiceOperationProperties();
            
            // Software Package Id
            fieldName = "softwarePackageId";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            // Both the lookup result and its wrapped string may be null; either case yields "".
            strValue = val != null && ((C2OString) val).getValue()!= null ? ((C2OString) val).getValue() : "";
            itcmParams.setSoftwarePackageId(strValue);

            // isSoftwarePackageNameSupplied
            fieldName = "isSoftwarePackageNameSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            bValue = val != null ? ((C2OBoolean)val).getValue() : false;
            itcmParams.setSoftwarePackageNameSupplied(bValue);
            
            // Software Package Name
            fieldName = "softwarePackageName";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            strValue = val != null && ((C2OString) val).getValue()!= null ? ((C2OString) val).getValue() : "";
            itcmParams.setSoftwarePackageName(strValue);

            // isSoftwarePackageVersionSupplied
            fieldName = "isSoftwarePackageVersionSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            bValue = val != null ? ((C2OBoolean)val).getValue() : false;
            itcmParams.setSoftwarePackageVersionSupplied(bValue);
            
            // Software Package Version
            fieldName = "softwarePackageVersion";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            strValue = val != null && ((C2OString) val).getValue() != null ? ((C2OString) val).getValue() : "";
            itcmParams.setSoftwarePackageVersion(strValue);

            // isSupplierSupplied
            fieldName = "isSupplierSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            bValue = val != null ? ((C2OBoolean)val).getValue() : false;
            itcmParams.setSupplierSupplied(bValue);
            
            // Supplier
            fieldName = "supplier";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            strValue = val != null && ((C2OString) val).getValue() != null ? ((C2OString) val).getValue() : "";
            itcmParams.setSupplier(strValue);

            // isCommentSupplied
            fieldName = "isCommentSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            bValue = val != null ? ((C2OBoolean)val).getValue() : false;
            itcmParams.setCommentSupplied(bValue);
            
            // Comment
            fieldName = "comment";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            strValue = val != null && ((C2OString) val).getValue() != null ? ((C2OString) val).getValue() : "";
            itcmParams.setComment(strValue);
            
            // isArchiveCommentSupplied
            fieldName = "isArchiveCommentSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            bValue = val != null ? ((C2OBoolean)val).getValue() : false;
            itcmParams.setArchiveCommentSupplied(bValue);

            // ArchiveComment
            fieldName = "archiveComment";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            strValue = val != null && ((C2OString) val).getValue() != null ? ((C2OString) val).getValue() : "";
            itcmParams.setArchiveComment(strValue);

            // isSoftwarePackageMaskSupplied
            fieldName = "isSoftwarePackageMaskSupplied";
            // No value field is read for this flag.
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            bValue = val != null ? ((C2OBoolean)val).getValue() : false;
            itcmParams.setSoftwarePackageMaskSupplied(bValue);

            // Checksum
            fieldName = "checksum";
            // checksum is read as a BOOLEAN and stored as a flag, not as a string.
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this.getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            bValue = val != null ? ((C2OBoolean)val).getValue() : false;
            itcmParams.setChecksum(bValue);
        }
        catch(Exception e)
        {
            // Rethrown unchanged so that run() records the failure.
            throw e;
        }
    }
    
    /**
     * Opens an ITCM session, sends the set-software-package call with it and passes the reply to
     * handleResponse; the finally block closes the session unless a server session ID is set.
     */
    public void processRequestedOperation() throws C2OException
    {
        ITCMWrapper itcmWrapper = null;
        
        logger.info((new StringBuilder()).append(getOperationName()).append(" retrieve session").toString());

        // Created before the try so that the finally block can use it to destroy the session.
        itcmWrapper = new ITCMWrapper();

        try
        {
            // create the session
            String sessionID = createITCMSession(itcmParams, soapParams);
            if(sessionID == null || sessionID.length() <= 0)
            {
                // Error code ITCM1004 is recorded before throwing, so the failure is reported both
                // through handleITPAMException and through run()'s catch.
                handleITPAMException("ITCM1004", "Failed to create ITCM Session");
                throw new C2OException("Failed to create ITCM Session");
            }
            
            itcmParams.setSessionID(sessionID);
            logger.info((new StringBuilder()).append("Using session: ").append(itcmParams.getSessionID()).toString());
                
            // Perform the operation on the ITCM
            soapParams.setMethodName(itcmParams.getSetSoftwarePackageMethodName());
            // The credentials are emptied only after the session exists, so the operation request
            // goes out with a blank user name and password in soapParams.
            soapParams.setUserName("");
            soapParams.setPassword("");
            String response = itcmWrapper.setSoftwarePackage(itcmParams, soapParams);
            // A C2OException from interpreting the reply is logged and rethrown below.
            handleResponse(response);
        }        
        catch (C2OException e)
        {
            logger.error(e);
            throw e;
        }
        finally
        {
            // Runs even when session creation failed. The session is destroyed unless the current
            // method name is Login or Logout (case ignored) or a non-empty server session ID is
            // set, which leaves that session open.
            if(!soapParams.getMethodName().equalsIgnoreCase("Login") && !soapParams.getMethodName().equalsIgnoreCase("Logout") && (itcmParams.getServerSessionID() == null || itcmParams.getServerSessionID().length() <= 0))
            {
                logger.info((new StringBuilder()).append("Destroying session: ").append(itcmParams.getSessionID()).toString());
                itcmWrapper.destroyITCMSession(itcmParams, soapParams);
            }
        }
    }

}
