/*
 * Gathers event-message parameters from the request and configuration, then has NSMWrapper create
 * an event on a target node, or only simulates the send when the request is validate-only. run
 * drives the sequence: it updates the state, fills the shared eventMessage and nsmParams fields
 * through setServiceOperationProperties, and then either sleeps and builds a simulated response or
 * calls processRequestedOperation, which reads those fields and so must come second. A bad
 * parameter, such as a blank message text or a non-numeric message number, raises an exception.
 * run catches it and turns it into a Failed response with the exception message as reason.
 * Whatever the path, run sets reason and result and sends the completed response from its finally
 * block.
 */
package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import org.apache.log4j.Logger;

/*
 * Class to Send event to the designated service node.
 * <p>
 * Accuracy/Validations<br>
 *      Message Number, if given, must be numeric<br>
 *      Message Text field must not be left blank
 */

public class RunnerNSMCreateEventServiceOperation extends NSMGenericOperationsWrapper {

    private static final long serialVersionUID = 1L;
    /**
     * Static, so one logger serves every instance of this operation; run prefixes each of its
     * messages with the operation name.
     */
    protected static Logger logger = Logger.getLogger(RunnerNSMCreateEventServiceOperation.class);
    /**
     * Outcome text passed to setReason at the end of run: "Completed" after a successful real run,
     * the simulated validation text in validate-only mode, or the exception message on failure. It
     * starts empty.
     */
    protected String reason = "";
    /**
     * Outcome code passed to setResult: 1 for success, -1 for failure. It starts at 1, so a
     * validate-only run whose simulated reason is "Completed" reports 1 without any assignment.
     */
    protected long result = 1;

    /**
     * Returned by getOperationName, which run uses as the prefix of its log lines.
     */
    private static final String OPERATION_NAME = "NSMCreateEventServiceOperation";

    /** Field to hold the Event Message Parameters */
    private EventMessage eventMessage = new EventMessage();
    /** Field to hold the NSM Parameters */
    private NSMParameters nsmParams = new NSMParameters();

    /**
     * Returns the fixed name of this operation; run builds its log messages from it.
     */
    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    /**
     * Runs the whole operation and reports back through the finally block, which also runs after
     * the early return in the catch. ok becomes true only when every step in the try finished. The
     * finally block combines it with the validate-only flag to decide whether to overwrite reason
     * and result with the success values.
     */
    @Override
    public void run() {
        // Stays false if any step throws, so the finally block leaves the failure values set by
        // the catch in place.
        boolean ok = false;
        try {
            // update state
            updateState(1);
            // print for debugging..
            logger.info(getOperationName() + " started");
            // set the attributes for the service operation
            setServiceOperationProperties();
            // print for debugging
            logger.info(getOperationName() + " Parameters set");

            // In validate-only mode the event is not sent. Parameters have already been read and
            // checked above, so a blank message text still fails before any simulation starts.
            if (getSvcState().getServiceRequest().getValidateOnly()) {
                // The configured delay is in seconds; multiplying by 1000L gives milliseconds as a
                // long, e.g. a delay of 3 sleeps 3000 ms.
                Thread.sleep(getDelaySimultnTime() * 1000L);
                reason = validateAndGenSimltnSvcResponse();
                // Any simulated reason other than "Completed", compared ignoring case, marks the
                // run as failed while that text is still reported as the reason.
                if (!"Completed".equalsIgnoreCase(reason)) {
                    result = -1;
                }
            } else {
                // call the method that will execute the requested operation
                processRequestedOperation();
            }
            // print for debugging
            logger.info(getOperationName() + " ran");
            // Reached only when the parameters were read and either the simulation or the real
            // request finished without throwing.
            ok = true;
        } catch (Throwable e) {
            // Catches any Throwable, Errors included, so every failure inside the try ends as a
            // Failed response with the throwable's message as reason rather than escaping run.
            logger.error(getOperationName() + " failed to execute: ", e);
            // update the operation result code and reason
            reason = e.getMessage();
            // update response map
            updateResponseMap("Operation Results", new C2OField("Operation Results", toC2OStringValueMap(reason)));
            // update state
            setResponseCode("Failed");
            // The return still runs the finally block, so the failure is reported; since ok is
            // false there, reason and result keep the values set here.
            result = -1;
            return;
        } finally {
            // Success values are written only for real runs. A validate-only run keeps the reason
            // and result decided by the simulation, and a failed run keeps those set in the catch.
            if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
                result = 1;
                reason = "Completed";
                // update state
                setResponseCode("Completed");
            }

            // These come after the branch above, so the values applied are the final ones before
            // the completed response goes out.
            setReason(reason);
            setResult(result);

            // send service completed response
            sendCompletedSvcResponse();
        }
    }

    /**
     * Sets the required/optional Parameter fields values passed from the user.
     * 
     * @throws Exception
     */
    protected void setServiceOperationProperties() throws Exception {

        // fieldName holds the name of the parameter being read; each lookup passes it to the
        // helper together with the group name, parameter map, configuration handler and expected
        // value type.
        String fieldName = "";

        try {
            // set the page name for this operation
            super.setPageName();

            String strValue;

            // set the target node to be used in the operation
            fieldName = "targetNode";
            // A missing lookup result or a null string becomes an empty target node rather than an
            // error.
            C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName,
                    this.getParamValueMap(), this
                            .getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            // nsmParams carries only the target node; every other value read below goes into
            // eventMessage.
            nsmParams.setTargetNode(strValue);

            // set the message number, if given
            fieldName = "messageNumber";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            // The message number is optional: a null or empty value leaves eventMsgNumber
            // unchanged.
            if (val != null && ((C2OString) val).getValue() != null && !((C2OString) val).getValue().equals("")) {

                strValue = ((C2OString) val).getValue();
                try {
                    // Only whole decimal numbers are accepted, e.g. "42" gives 42. "4a", or a
                    // value beyond the int range, fails to parse and is reported with the fixed
                    // message below instead of the parser's.
                    eventMessage.eventMsgNumber = Integer.parseInt(strValue);
                } catch (Exception e) {
                    throw new C2OException("Problem in retrieving Message Number field");
                }
            }

            // set the selected color number for the message
            fieldName = "color";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            // Color and attribute are converted by getColor and getAttribute whenever a non-null
            // string is present, an empty one included.
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
                eventMessage.eventColor = getColor(strValue);
            }

            // set the selected attribute for the event message
            fieldName = "attribute";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
                eventMessage.eventAttrib = getAttribute(strValue);
            }

            // set the Event Type for the event message
            fieldName = "eventType";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
                // Unlike color and attribute, an empty event type is skipped, so eventType keeps
                // its prior value.
                if (!strValue.equals(""))
                    eventMessage.eventType = getEventType(strValue);
            }

            // set the Severity for the event message
            fieldName = "severity";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null && !((C2OString) val).getValue().equals("")) {

                strValue = ((C2OString) val).getValue();
                // Only the first character is kept, upper-cased, e.g. "warning" becomes 'W'; the
                // empty check above keeps substring(0, 1) from failing.
                char severity = strValue.substring(0, 1).toUpperCase().charAt(0);
                eventMessage.eventSeverity = severity;
            }

            // set the Message Text for the Event Message
            fieldName = "messageText";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            // Message text is the one required string: a missing or empty value throws, and run
            // reports this message as the failure reason. Text made only of spaces is not equal to
            // "" and passes.
            if (strValue.equals(""))
                throw new C2OException("Message Text field should not be left blank");
            else
                this.eventMessage.eventText = new String(strValue);

            // set the Node associated with the Event Message
            fieldName = "node";
            // The remaining string fields are optional and default to an empty string when
            // missing, so none of them is sent to the wrapper as null.
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventNode = new String(strValue);

            // set the User information to be sent along with Event Message
            fieldName = "user";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventUser = new String(strValue);

            // set the Category information for the Event Message
            fieldName = "category";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventCategory = new String(strValue);

            // set the Source information for the Event Message
            fieldName = "source";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventSource = new String(strValue);

            // set the Workstation information associated with Event Message
            fieldName = "workstation";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventStation = new String(strValue);

            // set the Workload information to be used
            fieldName = "workloadInformationSection";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventWorkload = new String(strValue);

            // set Process Information Section
            fieldName = "process";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventPInfo = new String(strValue);

            // set Binary Data Information Section
            fieldName = "binaryDataSection";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            // The value is trimmed and parsed as an int, e.g. " 12 " gives 12 and a blank value
            // gives 0. A non-numeric value throws NumberFormatException, which is not wrapped here
            // and reaches run, where its message becomes the failure reason.
            this.eventMessage.eventbindData = strValue.trim().equals("") ? 0 : Integer.parseInt(strValue.trim());

            // set SNMP Device Section
            fieldName = "snmpDevice";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventDevice = new String(strValue);

            // set User Data for the Event Message
            fieldName = "userData";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventUdata = new String(strValue);

            // set the Tag information associated with the Message
            fieldName = "tag";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.STRING);
            if (val != null && ((C2OString) val).getValue() != null) {
                strValue = ((C2OString) val).getValue();
            } else {
                strValue = "";
            }
            this.eventMessage.eventTag = new String(strValue);

            // *********************** Set Flag Parameters ***********************

            // set keep flag value
            fieldName = "keep";
            // Flag fields are read as booleans and cast without a null check, so each of these
            // names must resolve to a value; otherwise the resulting exception ends the run as
            // Failed.
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                // Each true flag ORs its bit into eventFlags. Bits are only added here, never
                // cleared, so the result is the union of the chosen flags on top of whatever
                // eventFlags held before; e.g. keep and saf both true set both bits.
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_KEEPMSG;
            }

            // set highlight flag value
            fieldName = "highlight";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_HILITEMSG;
            }

            // set saf flag value
            fieldName = "saf";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_SAF;
            }

            // set printWtor flag value
            fieldName = "printWtor";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_PRINTWTOR;
            }

            // set dontMatchAndAct flag value
            fieldName = "dontMatchAndAct";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_LOG_ONLY;
            }

            // set invisible flag value
            fieldName = "invisible";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_SUPPRESS;
            }

            // set ntOnly flag value
            fieldName = "ntOnly";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_SYSLOG;
            }

            // set aecEvent flag value
            fieldName = "aecEvent";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_AEC_MSG;
            }

            // set putWtorInHeld flag value
            fieldName = "putWtorInHeld";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_WTOR;
            }

            // set momEvent flag value
            fieldName = "momEvent";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_MOM_MSG;
            }

            // set winBinaryData flag value
            fieldName = "winBinaryData";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_BIN_WNT;
            }

            // set tandemBinaryData flag value
            fieldName = "tandemBinaryData";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_BIN_NSK;
            }

            // set aecProcessed flag value
            fieldName = "aecProcessed";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_AEC_PROCED;
            }

            // set deleteMatchedHeldMsg flag value
            fieldName = "deleteMatchedHeldMsg";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_DELALL;
            }

            // set unixBinaryData flag value
            fieldName = "unixBinaryData";
            val = SvcOpDataHelper.getServiceOperationDataByType(this.getGroupName(), fieldName, this
                    .getParamValueMap(), this.getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
            if (((C2OBoolean) val).getValue()) {
                // This is the last flag read; after it, eventMessage holds every value
                // processRequestedOperation sends.
                this.eventMessage.eventFlags = this.eventMessage.eventFlags | EmevtMsgFlags.EVTMSG_FLAG_BIN_UNIX;
            }

        } catch (Exception e) {
            // Exceptions pass through unchanged, so run sees the original type and message, such
            // as the C2OException for a blank message text.
            throw e;
        }
    }

    /**
     * Processes the operation based on the value of requested operation set the response
     * 
     * @throws Exception
     */
    public void processRequestedOperation() throws Exception {

        // Must run after setServiceOperationProperties, since it only reads the eventMessage and
        // nsmParams fields that method filled. Any exception inside, including one from
        // throwNSMException, is caught below and rethrown as a C2OException with the same message,
        // which run then reports as the failure reason.
        try {
            // A new wrapper is created for every request; the operation keeps no wrapper between
            // runs.
            NSMWrapper nsmWrapper = new NSMWrapper();
            // The arguments follow the wrapper's parameter order, with the target node first and
            // the flag bits last. Swapping two arguments of the same type would still compile but
            // would send the wrong data.
            int returnCode = nsmWrapper.createEvent(nsmParams.getTargetNode(), eventMessage.eventMsgNumber,
                    eventMessage.eventColor, eventMessage.eventAttrib, eventMessage.eventType,
                    eventMessage.eventSeverity, eventMessage.eventText, eventMessage.eventNode,
                    eventMessage.eventUser, eventMessage.eventCategory, eventMessage.eventSource,
                    eventMessage.eventStation, eventMessage.eventWorkload, eventMessage.eventPInfo,
                    eventMessage.eventUdata, eventMessage.eventbindData, eventMessage.eventDevice, eventMessage.eventTag,
                    eventMessage.eventFlags);
            // A return code of 0 is the only success case and is recorded under "Operation
            // Results" as an integer map; any other code is passed to throwNSMException.
            if (returnCode == 0) {
                C2OValueMap qres = toC2OIntegerValueMap(returnCode);
                updateResponseMap("Operation Results", new C2OField("Operation Results", qres));
            } else {
                throwNSMException(returnCode);
            }
        } catch (Exception e) {
            // Only the message is passed on to the new C2OException, so run's failure reason
            // matches the original exception's text.
            throw new C2OException(e.getMessage());
        }
    }

}
