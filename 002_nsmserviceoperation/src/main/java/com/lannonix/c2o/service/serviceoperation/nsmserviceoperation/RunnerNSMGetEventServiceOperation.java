/*
 * Reads a record ID, host name and month/day/year date from the request parameters, then asks
 * NSMWrapper for the matching event log record. run() sets the parameters first, then either
 * simulates a validate-only request or processes the real one. A found event is stored in the
 * response map under "Operation Results". An NSM return code wrapped in evtlog_rc tags becomes an
 * exception, and any failure is reported as "Failed" with the exception message as reason. The
 * finally block sends the completed response on every path, including after the catch block
 * returns.
 */
package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;
import com.lannonix.c2o.util.XmlValueUtil;

import org.apache.log4j.Logger;

/**
 * Retrieves a single NSM event log record for a host, date and record ID.
 * 
 */

public class RunnerNSMGetEventServiceOperation extends
		NSMGenericOperationsWrapper {

	private static final long serialVersionUID = 2692696007054433039L;
	protected static Logger logger = Logger
			.getLogger(RunnerNSMGetEventServiceOperation.class);
	protected String reason = "";
	/**
	 * Starts at 1 and is set to -1 when validation does not report "Completed" or when an
	 * exception is caught.
	 */
	protected long result = 1;
	private NSMParameters nsmParams = new NSMParameters();

	@Override
	public String getOperationName() {
		return "NSMGetEventServiceOperation";
	}

	@Override
	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() + " started");
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				// The configured delay is in seconds, so it is multiplied by 1000 for
				// Thread.sleep.
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
				if (!"Completed".equalsIgnoreCase(
						reason)) {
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
			updateResponseMap("Operation Results", new C2OField(
					"Operation Results", toC2OStringValueMap(reason)));
			setResponseCode("Failed");
			result = -1l;
			return;
		} finally {
			// Only a successful real run overrides result and reason here; a validate-only run
			// keeps its simulated reason, and a failure keeps the values set in the catch block.
			if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
				result = 1;
				reason = "Completed";
				setResponseCode("Completed");
			}
			setReason(reason);
			setResult(result);

			sendCompletedSvcResponse();

		}
	}

	@Override
	protected void setServiceOperationProperties() throws Exception {
		String fieldName = "";
		String strValue ;
		C2OValue val;
		try {

			super.setPageName();

			fieldName = "recordID";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			// A missing value or a null string becomes an empty string, which
			// processRequestedOperation later rejects as "Invalid Record ID".
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			nsmParams.setRecordId(strValue);

			fieldName = "hostname";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			nsmParams.setHostname(strValue);

			fieldName = "date";
			val = SvcOpDataHelper.getServiceOperationDataByType(
					getGroupName(), fieldName, getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING);
			if (val != null && ((C2OString) val).getValue() != null) {
				strValue = ((C2OString) val).getValue();
			} else {
				strValue = "";
			}
			
			boolean isValidDate = isValidDate(strValue);
			if(!isValidDate)
			{
				throw new C2OException("Date is not valid");
			}
			// Input is month/day/year; NSM expects yyyyMMdd
			String[] dateParts = strValue.split("/");
			// The date is set only when the input splits into exactly three parts; the parts are
			// joined in year, month, day order as given, with no padding added.
			if(dateParts.length == 3)
			{
				String month = dateParts[0];
				String date = dateParts[1];
				String year = dateParts[2];
				String dateInNSMFormat = year + month + date;
				nsmParams.setDate(dateInNSMFormat);
			}
		} catch (Exception e) {
			throw e;
		}
		strValue = "";

	}

	@Override
	public void processRequestedOperation() throws Exception {
		try {

			NSMWrapper nsmWrapper = new NSMWrapper();

			String strRecordId = nsmParams.getRecordId();
			int iRecordID = 0;
			try {
				// Any parse failure, including an empty or non-numeric ID, is replaced by a
				// generic message.
				iRecordID = Integer.parseInt(strRecordId);
			} catch (Exception e) {
				throw new Exception("Invalid Record ID");
			}
			
			String eventLogStruct = nsmWrapper.getEvent(
					nsmParams.getHostname(), Integer.parseInt(nsmParams.getDate()),
					iRecordID);

			if (eventLogStruct == null) {
				throw new C2OException("Unable to retrieve event");
			}

			// For a reply such as "<evtlog_rc>5</evtlog_rc>", stripping both tags leaves "5",
			// which is parsed and passed to throwNSMException.
			if (eventLogStruct.contains("<evtlog_rc>")) {
				String returnCode = eventLogStruct.trim().replace(
						"<evtlog_rc>", "");
				returnCode = returnCode.replace("</evtlog_rc>", "");
				throwNSMException(Integer.parseInt(returnCode));
			} else {
				StringBuffer eventAsXML = new StringBuffer(
						"<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
				eventAsXML.append(eventLogStruct);
				// The raw event XML string is converted into a C2O value for the response.
				C2OValue xmlv = XmlValueUtil.convertXmlString(eventLogStruct);
				updateResponseMap("Operation Results", new C2OField(
						"Operation Results", xmlv));
			}
		} catch (Exception e) {
			// Every failure is rewrapped with its original message, which run() then reports as
			// the reason.
			throw new C2OException(e.getMessage());
		}
	}
}
