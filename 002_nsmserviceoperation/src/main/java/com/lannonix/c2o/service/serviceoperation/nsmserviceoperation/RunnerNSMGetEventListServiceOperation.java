/*
 * Reads request fields into NSM parameters and an event-log filter, asks NSMWrapper for the
 * matching event-log records, and returns them to the caller as one XML value. run drives the
 * flow: setServiceOperationProperties fills the shared nsmParams and eventLogFilter fields, then
 * either a validate-only simulation runs or processRequestedOperation reads those same fields to
 * make the query. Because the filter's time arrays are assigned during property setting, that step
 * must come before processing. The reason and result fields collect the outcome along the way, and
 * run's finally block always reports them and sends the completed response.
 */
package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;
import com.lannonix.c2o.util.XmlValueUtil;

import org.apache.log4j.Logger;

/**
 * Operation runner whose filter state lives in instance fields, so each instance serves one
 * request run.
 */
public class RunnerNSMGetEventListServiceOperation extends NSMGenericOperationsWrapper {

	private static final long serialVersionUID = -1879576912643919762L;
	protected static Logger logger = Logger.getLogger(RunnerNSMGetEventListServiceOperation.class);

	/**
	 * Outcome text reported by run; stays empty until a path sets it, and on failure becomes the
	 * exception message, which may be null.
	 */
	protected String reason = "";
	/**
	 * Outcome code reported by run: 1 for success, -1 when validation or execution fails.
	 */
	protected long result = 1;

	private static final String OPERATION_NAME = "NSMGetEventListServiceOperation";
	/**
	 * Filter built field by field in setServiceOperationProperties and passed argument by argument
	 * to NSMWrapper.getEventList; members left untouched keep whatever default EmevtLogFilter
	 * gives them.
	 */
	private EmevtLogFilter eventLogFilter = new EmevtLogFilter();
	/**
	 * Holds the host name and the date, already converted to year-month-day digits, for the NSM
	 * call.
	 */
	NSMParameters nsmParams = new NSMParameters();
	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			// Validate-only requests never reach NSM; they wait for the configured delay and
			// return a simulated response instead.
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The delay is in seconds and is multiplied by a long literal so the product is
				// computed in long arithmetic; a delay of 5 gives a 5000 ms sleep.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
				// Any simulated reason other than Completed, compared without case, marks the run
				// as failed while keeping that reason text.
				if (!"Completed".equalsIgnoreCase(reason)) {
					result = -1L;
				}
			} else {
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");
			ok = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);
			reason = e.getMessage();
			updateResponseMap("Operation Results", new C2OField("Operation Results", toC2OStringValueMap(reason)));
			setResponseCode("Failed");
			result = -1L;
			// The return still lets the finally block run; ok stays false, so the failed reason
			// and result are the ones reported.
			return;
		} finally {
			// Only a successful real run overwrites the outcome with Completed; a validate-only
			// run keeps the reason from the simulation and does not set the response code here.
			if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
				result = 1L;
				reason = "Completed";
				setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);
			// Sent on every path, success or failure, after the reason and result are stored.
			sendCompletedSvcResponse();
		}

	}

	/**
	 * Gets the service operation properties required to run this operation
	 * 
	 * @throws Exception
	 */
	protected void setServiceOperationProperties() throws Exception {
		// Holds the name of the field being read; the numeric fields also pass it to integerValue.
		String fieldName = "";
		try {
			super.setPageName();
			// hostname
			fieldName = "hostname";
			C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);

			// A missing field or a null value becomes an empty host name rather than an error.
			String strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";

			nsmParams.setHostname(strValue);
			// date
			fieldName = "date";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			// Keeps the raw date text, because each time range field below is converted against
			// this date and falls back to 0 when it is empty.
			String strDate="";		    
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				strDate=strValue;
			    boolean isValidDate = isValidDate(strValue);
				// Invalid dates stop the whole operation, since the NSM call needs a date.
				if (isValidDate == false) {
					throw new C2OException("Date is not valid");
				}
				// month/date/year becomes yearmonthdate
				String[] dateParts=strValue.split("/");
				if(dateParts.length==3){
				String month=dateParts[0];
				String date=dateParts[1];
				String year=dateParts[2];
				String dateInNSMFormat=year+month+date;
				nsmParams.setDate(dateInNSMFormat);
			    }
			}
			else
			{
				// The date is required; a missing field or null value fails the request.
				throw new C2OException("Problem in retrieving Date field");
			}
			// parse params
			strValue = "";
			// color
			fieldName = "color";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				// Blank text is skipped, so the filter keeps its default color; otherwise getColor
				// maps the text to the filter value.
				if(!strValue.trim().equals(""))
				{
				eventLogFilter.eventLogColor = getColor(strValue);
				}
			}
			// Attribute
			fieldName = "attribute";		
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);

			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				// Same rule as color: only non-blank text is mapped through getAttribute.
				if(!strValue.trim().equals(""))
				{
				eventLogFilter.eventLogAttrib = getAttribute(strValue);
				}
			}
			// Time record written from
			eventLogFilter.eventLogTime = new int[2];
			fieldName = "timeRecordWrittenFrom";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				// Only the empty string counts as absent here, so whitespace-only text is passed
				// to isValidTime and can fail validation.
				if (!strValue.equals("")) {
				    boolean isvalidTime=isValidTime(strValue);
				    if(isvalidTime==false){
				    throw new Exception("Start range of time record was written is not valid");	
				    }										
				    if (!strDate.equals("")) {
					// getTime combines the time text with the request date into the single int the
					// NSM call takes.
					int timeWrittenFrom = getTime(strValue, strDate);
					eventLogFilter.eventLogTime[0] = timeWrittenFrom;
				    } else {
					eventLogFilter.eventLogTime[0] = 0;
				    }
				} else {
					eventLogFilter.eventLogTime[0] = 0;
				}
			} else {
				eventLogFilter.eventLogTime[0] = 0;
			}
			// Time record written To
			fieldName = "timeRecordWrittenTo";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				if (!strValue.equals("")) {
				    boolean isvalidTime=isValidTime(strValue);
				    if(isvalidTime==false){
					throw new Exception("End range of time record was written is not valid");	
				    }
				    if (!strDate.equals("")) {
					int timeWrittenTo = getTime(strValue, strDate);
					eventLogFilter.eventLogTime[1] = timeWrittenTo;
				    } else {
				    	
					// An end time without date text cannot be converted, so the range end falls
					// back to 0.
					eventLogFilter.eventLogTime[1] = 0;
				    }
				} else {
					eventLogFilter.eventLogTime[1] = 0;
				}
			} else
			{
				eventLogFilter.eventLogTime[1] = 0;
			}
			
			// Event log type
			fieldName = "eventType";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				// integerValue returns -1 to mean no usable number; in that case the filter keeps
				// its default type. The method is called a second time to store the value.
				if(integerValue(fieldName,strValue,true)!=-1){
				eventLogFilter.eventLogType = integerValue(fieldName,strValue,true);
				}
			}
			// Annotation Exists					
			fieldName = "hasAnnotation";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";

			// Any non-blank text, whatever it says, sets the annotation filter to 0; blank text
			// leaves the default.
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogAnnotation = 0;
			}
			// Generating message from filter
			eventLogFilter.eventLogTimeGen = new int[2];
			fieldName = "timeMsgGeneratedFrom";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				if (!strValue.equals("")) {
				    // A non-empty generated-time value must pass isValidTime or the request fails
				    // with a start-range message.
				    boolean isvalidTime=isValidTime(strValue);
				    if(isvalidTime==false){
				    throw new Exception("Start range of time message was generated is not valid");	
				    }
					if (!strDate.equals("")) {
					int timeGeneratedFrom = getTime(strValue, strDate);
					eventLogFilter.eventLogTimeGen[0] = timeGeneratedFrom;
				    } else {
				    	
					eventLogFilter.eventLogTimeGen[0] = 0;
				    }
				} else
				{ 
					eventLogFilter.eventLogTimeGen[0] = 0;
				}

			} else {
				eventLogFilter.eventLogTimeGen[0] = 0;
			}

			// Generating message To filter
			fieldName = "timeMsgGeneratedTo";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				if (!strValue.equals("")) {
				   boolean isvalidTime=isValidTime(strValue);
				   if(isvalidTime==false){
					   // The end of the generated-time range is checked the same way as its start
					   // and fails with its own message.
					   throw new Exception("End range of time message was generated is not valid");	 
					}
				    if (!strDate.equals("")) {
					int timeGeneratedTo = getTime(strValue, strDate);
					eventLogFilter.eventLogTimeGen[1] = timeGeneratedTo;
				    } else {
				    	
					eventLogFilter.eventLogTimeGen[1] = 0;
				    }
				} else {
					eventLogFilter.eventLogTimeGen[1] = 0;
				}
			} else {
				
				eventLogFilter.eventLogTimeGen[1] = 0;
			}
			// Event log Msg number
			fieldName = "messageNumber";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				// Same -1 convention as eventType, but the third argument to integerValue is false
				// for the message number.
				if (integerValue(fieldName,strValue,false)!=-1)
				{
				eventLogFilter.eventLogMsgNum = integerValue(fieldName,strValue,false);
				}
			}
			// Event log severity
			fieldName = "severity";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
				if(!strValue.trim().equals(""))
				{
				// Only the first character is kept, upper-cased: "warning" becomes 'W'.
				char severity = strValue.substring(0,1).toUpperCase().charAt(0);
				eventLogFilter.eventLogSeverity = severity;
				}
			}
			// Event log node
			fieldName = "node";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			// Text filters from here on share one pattern: blank or missing input leaves the
			// filter member at its default, and non-blank input is stored as is, untrimmed.
			eventLogFilter.eventLogNode = new String(strValue);
			}
			// Event log user
			fieldName = "user";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogUser = new String(strValue);
			}
			// workstation
			fieldName = "workstation";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogStation = new String(strValue);
			}
			// message text
			fieldName = "messageText";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogText = new String(strValue);
			}
			// SNMP Device
			fieldName = "snmpDevice";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogDevice = new String(strValue);
			}
			// Process info
			fieldName = "process";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogPInfo = new String(strValue);
			}
			// user data
			fieldName = "userData";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogUData = new String(strValue);
			}
			// category
			fieldName = "category";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogCategory = new String(strValue);
			}
			// source
			fieldName = "source";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogSource = new String(strValue);
			}
			// tag
			fieldName = "tag";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val).getValue() : "";
			if(!strValue.trim().equals(""))
			{
			eventLogFilter.eventLogTag = new String(strValue);
			}
			// Keep
			fieldName = "keep";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			// Boolean fields are read without a null check; each true value ORs its bit into
			// eventLogFlag, so several flags add up in one mask and false leaves earlier bits
			// unchanged.
			if (((C2OBoolean) val).getValue() == true) {
				eventLogFilter.eventLogFlag = eventLogFilter.eventLogFlag | EmevtMsgFlags.EVTMSG_FLAG_KEEPMSG;
			}
			// highlight
			fieldName = "highlight";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);

			if (((C2OBoolean) val).getValue() == true) {

				// The highlight option adds its read flag to the same mask.
				eventLogFilter.eventLogFlag = eventLogFilter.eventLogFlag | EmevtMsgFlags.EVTMSG_FLAG_HILITEMSG_READ;
			}
			// aecEvent
			fieldName = "aecEvent";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);

			if (((C2OBoolean) val).getValue() == true) {

				eventLogFilter.eventLogFlag = eventLogFilter.eventLogFlag | EmevtMsgFlags.EVTMSG_FLAG_AEC_MSG_READ;
			}
			// momEvent
			fieldName = "momEvent";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);

			if (((C2OBoolean) val).getValue() == true) {

				eventLogFilter.eventLogFlag = eventLogFilter.eventLogFlag | EmevtMsgFlags.EVTMSG_FLAG_MOM_MSG_READ;
			}
			// winBinaryData
			fieldName = "winBinaryData";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);

			if (((C2OBoolean) val).getValue() == true) {
				eventLogFilter.eventLogFlag = eventLogFilter.eventLogFlag | EmevtMsgFlags.EVTMSG_FLAG_BIN_WNT_READ;
			}
			// tandemBinaryData
			fieldName = "tandemBinaryData";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
			if (((C2OBoolean) val).getValue() == true) {
				// Last flag; after this point eventLogFlag holds every selected bit.
				eventLogFilter.eventLogFlag = eventLogFilter.eventLogFlag | EmevtMsgFlags.EVTMSG_FLAG_BIN_NSK_READ;
			}
		} catch (Exception e) {
			// Rethrows unchanged, so run reports the original message.
			throw e;
		}

	}

	/**
	 * Uses the filter and parameters filled by setServiceOperationProperties; it must not run
	 * before them.
	 */
	public void processRequestedOperation() throws Exception {
		try {
			NSMWrapper nsmWrapper = new NSMWrapper();
			// The date string must parse as an int, so a date left unset by a malformed split
			// fails here. eventLogWorkload is passed as the filter holds it, since this class
			// never assigns it.
			String[] listOfEventLogs=nsmWrapper.getEventList(nsmParams.getHostname(), Integer.parseInt(nsmParams.getDate()),eventLogFilter.eventLogColor, eventLogFilter.eventLogAttrib, eventLogFilter.eventLogTime[0], eventLogFilter.eventLogTime[1], eventLogFilter.eventLogType, eventLogFilter.eventLogAnnotation, eventLogFilter.eventLogTimeGen[0], eventLogFilter.eventLogTimeGen[1], eventLogFilter.eventLogMsgNum, eventLogFilter.eventLogSeverity, eventLogFilter.eventLogNode, eventLogFilter.eventLogUser, eventLogFilter.eventLogStation, eventLogFilter.eventLogText, eventLogFilter.eventLogDevice, eventLogFilter.eventLogWorkload, eventLogFilter.eventLogPInfo, eventLogFilter.eventLogUData, eventLogFilter.eventLogCategory, eventLogFilter.eventLogSource, eventLogFilter.eventLogTag, eventLogFilter.eventLogFlag);			
			if(listOfEventLogs==null)
			{
				// A null array means the call failed outright, as opposed to returning zero
				// records.
				throw new C2OException("Unable to retrieve events");
			}
			else
			{
				// a trailing <evtlog_rc> element carries an NSM error code
				if(listOfEventLogs.length>0 && listOfEventLogs[listOfEventLogs.length-1].contains("<evtlog_rc>"))
				{
					
					// Trims the last entry and strips the open and close tags to leave the number,
					// so "<evtlog_rc>5</evtlog_rc>" gives 5, which throwNSMException turns into an
					// error; non-numeric text fails in parseInt instead.
					String returnCode=listOfEventLogs[listOfEventLogs.length-1].trim().replace("<evtlog_rc>", "");
					returnCode=returnCode.replace("</evtlog_rc>", "");
					throwNSMException(Integer.parseInt(returnCode));
				}
				else
				{
					// Wraps the record fragments, joined in order, in one emevt_logs root with a
					// UTF-8 declaration so they parse as a single document; an empty array gives
					// an empty root element.
					StringBuffer eventsAsXML=new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?><emevt_logs>");
					for(int i=0;i<listOfEventLogs.length;i++){
						eventsAsXML.append(listOfEventLogs[i]);
					}
					eventsAsXML.append("</emevt_logs>");
					// The parsed XML value becomes the Operation Results entry of the response.
					C2OValue xmlv = XmlValueUtil.convertXmlString(eventsAsXML.toString());
					updateResponseMap("Operation Results", new C2OField("Operation Results", xmlv));
					// When the record count reaches NSMWrapper.MAX_RECORDS, a Warnings entry is
					// added alongside the results, which are still returned.
					if(listOfEventLogs.length>=NSMWrapper.MAX_RECORDS)
					{
						String warningMessage="The execution returned more than 128 records. Hence the result was truncated to 128 records";
						updateResponseMap("Warnings", new C2OField("Warnings", toC2OStringValueMap(warningMessage)));
					}		
				}
			}
		}
		catch(Exception e)
		{
			// Every failure, including NSM return codes and parse errors, is rewrapped as a
			// C2OException that keeps only the message, which run then reports as the reason.
			throw new C2OException(e.getMessage());
		}	
	}
}
