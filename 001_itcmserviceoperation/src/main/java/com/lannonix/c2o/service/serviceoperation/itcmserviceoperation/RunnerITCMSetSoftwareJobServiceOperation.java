/*
 * Reads a software-job request's settings into the inherited itcmParams, then either simulates the
 * call or runs it against the server through a SOAP session. run() drives the flow: it loads the
 * parameters first, then takes the validate-only branch or calls processRequestedOperation. Its
 * finally block always reports the reason, result and completed response, whether the work
 * succeeded or threw. The reason and result fields carry the outcome from each branch into that
 * finally block, and processRequestedOperation depends on the values setServiceOperationProperties
 * stored beforehand.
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

public class RunnerITCMSetSoftwareJobServiceOperation extends
        ITCMGenericOperationsWrapper {

    private static final long serialVersionUID = 1L;

    protected static Logger logger = Logger
            .getLogger(RunnerITCMSetSoftwareJobServiceOperation.class);
    /**
     * Outcome text handed to setReason at the end of run: the simulated response text, an
     * exception message, or "Completed" after a successful real call.
     */
    protected String reason = "";
    /**
     * Outcome code handed to setResult: it starts at 1 and becomes -1 on an exception or on a
     * simulated response other than "Completed".
     */
    protected long result = 1;
    /**
     * Returned by getOperationName and used as the prefix of run's log messages.
     */
    private static final String OPERATION_NAME = "ITCMSetSoftwareJobServiceOperation";

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public void run() {
        // Becomes true only when every step in the try block finishes, and the finally block needs
        // it to tell a successful real call from a failed one.
        boolean ok = false;
        try {
            updateState(1);
            logger.info(getOperationName() + " started");
            // Parameters must be loaded before either branch, because processRequestedOperation
            // reads the itcmParams values filled here. A failure here skips both branches and goes
            // straight to the catch block.
            setServiceOperationProperties();
            logger.info(getOperationName() + " Parameters set");
            // A validate-only request never contacts the server; it waits, then takes the
            // simulated response as the reason. Any text other than "Completed" (case-insensitive)
            // sets result to -1, otherwise result stays 1.
            if (getSvcState().getServiceRequest().getValidateOnly()) {
                // The delay is in seconds and is converted to milliseconds as a long, so a delay
                // of 5 sleeps 5000 ms without int overflow.
                Thread.sleep(getDelaySimultnTime() * 1000L); // simulation
                reason = validateAndGenSimltnSvcResponse();
                if(!"Completed".equalsIgnoreCase(reason)){
                    result = -1;
                }
            } else {
                processRequestedOperation();
            }
            logger.info(getOperationName() + " ran");
            ok = true;
        } catch (Exception e) {
            logger.error(getOperationName() + " failed to execute: ", e);
            reason = e.getMessage();
            setResponseCode("Failed");
            result = -1;
        } finally {
            // Only a real, non-validate run that reached the end of the try block forces the
            // success values, overriding anything set earlier. Validate-only runs keep their
            // simulated reason and result, and failed runs keep the values set in the catch block.
            if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
                result = 1;
                reason = "Completed";
                setResponseCode("Completed");
            }
            setReason(reason);
            setResult(result);
            // Sent from the finally block, so the caller receives a completion response on success
            // and on failure.
            sendCompletedSvcResponse();
        }
    }

    /**
     * Initialize the service operation with properties used in parsing and
     * simulation
     * 
     * @throws Exception
     */
    protected void setServiceOperationProperties() throws Exception {
        String fieldName = "";
        try {
            // Base setup runs first, before any parameter is looked up.
            super.setPageName();
            setSOAPServiceOperationProperties();
            setDefaultServiceOperationProperties();
            C2OValue val = null;
            String strValue;
            fieldName = "softwareJobId";
            // Each setting is looked up by name and expected type in the parameter map and
            // configuration handler. A missing value or a null string becomes "", so none of these
            // string settings is stored as null.
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            // Unlike the other settings, the id's supplied flag is set to true without reading the
            // request, so the id counts as supplied even when it is "".
            itcmParams.setSoftwareJobIdSupplied(true);
            itcmParams.setSoftwareJobId(strValue);
            fieldName = "softwareJobNameSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            // A missing flag yields false; the null check short-circuits before the cast. Each
            // flag is read separately from its value, so a value is stored even when its flag is
            // false.
            itcmParams.setSoftwareJobNameSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "softwareJobName";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setSoftwareJobName(strValue);
            fieldName = "executionDateSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            // Same pattern as the job name: a flag read as a boolean, then its string value read
            // with a "" default.
            itcmParams.setExecutionDateSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "executionDate";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setExecutionDate(strValue);
            fieldName = "timeoutHoursSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            itcmParams.setTimeoutHoursSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "timeoutHours";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setTimeoutHours(strValue);
            fieldName = "startWhenSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            itcmParams.setStartWhenSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "startWhen";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setStartWhen(strValue);
            fieldName = "bootBeforeMaskSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            // The boot-before mask arrives as a string here, while the operation mask below
            // arrives as an array of booleans.
            itcmParams.setBootBeforeMaskSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "bootBeforeMask";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setBootBeforeMask(strValue);
            fieldName = "bootAfterMaskSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            itcmParams.setBootAfterMaskSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "bootAfterMask";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setBootAfterMask(strValue);
           
            //operation mask start
            fieldName = "operationMaskSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
                    getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            itcmParams.setOperationMaskSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "operationMask";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
                    getConfigurationHandler(), C2OValueTypeList.ARRAY);
            // A missing array is treated as empty, so the mask map ends up empty rather than null.
            C2OValue[] arr = val != null ? ((C2OValueArray) val).getC2OValue() : new C2OValue[0];
            Map<String, Boolean> operationMaskMap = new HashMap<String, Boolean>();
            // Only C2OBoolean entries are used; any other element type is skipped. Each entry's
            // name comes from its constraints' value map and its flag from the boolean value.
            // Because HashMap.put replaces, a repeated name keeps the last entry: true under "x"
            // followed by false under "x" gives {x=false}.
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] instanceof C2OBoolean) {
                    C2OBooleanConstraints constraints = ((C2OBoolean) arr[i]).getC2OBooleanConstraints();
                    C2OValueList c2oValueList = constraints.getC2OValueList();
                    C2OValueMap c2oValueMap = c2oValueList.getC2OValueMap();
    
                    C2OField[] arrC2OField = c2oValueMap.getC2OField();
    
                    // The value map must hold at least one field. An empty field array throws
                    // ArrayIndexOutOfBoundsException, which run reports as a failure.
                    C2OField c2oField = arrC2OField[0]; // the first field names the mask property
                    String operationMaskProperty = c2oField.getName();
                    operationMaskMap.put(operationMaskProperty, ((C2OBoolean) arr[i]).getValue());
                }
            }
            itcmParams.setOperationMaskMap(operationMaskMap);
            //operation mask end
           
            fieldName = "userParametersSupplied";
            // The user parameters, prompt timeout, delivery calendar and delivery date below
            // follow the same flag-then-string pattern.
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            itcmParams
                    .setUserParametersSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "userParameters";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setUserParameters(strValue);
            fieldName = "promptTimeoutHoursSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            itcmParams.setPromptTimeoutHoursSupplied(val != null && ((C2OBoolean) val)
                    .getValue());
            fieldName = "promptTimeoutHours";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setPromptTimeoutHours(strValue);

            fieldName = "deliveryCalendarSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            itcmParams.setDeliveryCalendarSupplied(val != null && ((C2OBoolean) val)
                    .getValue());
            fieldName = "deliveryCalendar";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setDeliveryCalendar(strValue);

            fieldName = "deliveryDateSupplied";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.BOOLEAN);
            itcmParams.setDeliveryDateSupplied(val != null && ((C2OBoolean) val).getValue());
            fieldName = "deliveryDate";
            val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
                    fieldName, getParamValueMap(), getConfigurationHandler(),
                    C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            itcmParams.setDeliveryDate(strValue);
        } catch (Exception e) {
            // Rethrown unchanged, so run's catch block logs it and records its message as the
            // reason.
            throw e;
        }
    }

    /**
     * Validate and set the requested service operation
     * 
     * @throws C2OException
     */
    public void processRequestedOperation() throws C2OException {
        logger.info(getOperationName() + " retrieve session");
        // One wrapper instance serves both the set-software-job call and the session teardown in
        // the finally block.
        ITCMWrapper itcmWrapper = new ITCMWrapper();
        try {
            // A session ID must be non-empty. Null or "" is reported under code ITCM1004 and then
            // thrown as a C2OException, which still passes through the finally block below.
            String sessionID = createITCMSession(itcmParams, soapParams);
            if(sessionID != null && sessionID.length() > 0){
                itcmParams.setSessionID(sessionID);
            }else{
                handleITPAMException("ITCM1004",
                        "Failed to create ITCM Session");
                throw new C2OException("Failed to create ITCM Session");
            }

            logger.info("Using session: " + itcmParams.getSessionID());
            /*----- call set software job --------*/
            soapParams.setUserName("");
            soapParams.setPassword("");
            soapParams.setMethodName(itcmParams.getSetSoftwareJobMethodName());
            String response = itcmWrapper.setSoftwareJob(itcmParams, soapParams);                            
            // The raw response text is passed on for interpretation, and any C2OException raised
            // there is handled like a failed call.
            handleResponse(response);
        } catch (C2OException e) {
            logger.error(e);
            throw e;
        } finally {
            //----- destroyITCM session for other soap methods--------
            if (!soapParams.getMethodName().equalsIgnoreCase("Login")
                    && !soapParams.getMethodName().equalsIgnoreCase("Logout")) {
                // A non-empty server session ID skips destruction, leaving that session open; only
                // a session with no server session ID is destroyed here.
                if (itcmParams.getServerSessionID() == null
                        || itcmParams.getServerSessionID().length() <= 0) {
                    logger.info("Destroying session: "
                            + itcmParams.getSessionID());
                    itcmWrapper.destroyITCMSession(itcmParams, soapParams);
                }
            }
        }

    }
}
