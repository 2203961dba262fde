package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.DateUtil;
import com.lannonix.c2o.util.XMLMessage;

import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

public class ITCMWrapper {

	/**
	 * Uses the input to form a SOAP request and send
	 * 
	 * @param itcmParams
	 * @param soapParams
	 * @return soapResponseString
	 * @throws C2OException
	 */
	public String createComputer(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		
		String soapRequestString = itcmParams.getCreateComputerRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("computerHostName__", soapRequestString, itcmParams.getComputerHostName());
		soapRequestString = XMLMessage.replaceMacro("computerPrimaryNetworkAddress__", soapRequestString, itcmParams.getComputerPrimaryNetworkAddress());
		soapRequestString = XMLMessage.replaceMacro("operatingSystemType__", soapRequestString, itcmParams.getOperatingSystemType());
		soapRequestString = XMLMessage.replaceMacro("computerType__", soapRequestString, itcmParams.getComputerType());
		soapRequestString = XMLMessage.replaceMacro("computerTypeSupplied__", soapRequestString, Boolean.toString(itcmParams.isComputerTypeSupplied()));
		soapRequestString = XMLMessage.replaceMacro("computerLabel__", soapRequestString, itcmParams.getComputerLabel());
		soapRequestString = XMLMessage.replaceMacro("computerLabelSupplied__", soapRequestString, Boolean.toString(itcmParams.isComputerLabelSupplied()));
		soapRequestString = XMLMessage.replaceMacro("scalabilityServerName__", soapRequestString, itcmParams.getScalabilityServerName());
		soapRequestString = XMLMessage.replaceMacro("scalabilityServerNameSupplied__", soapRequestString, Boolean.toString(itcmParams.isScalabilityServerNameSupplied()));
		
		Map<String,Boolean> createAgentComponentsMap = itcmParams.getCreateAgentComponentsPropertyMap();
		soapRequestString = replaceCreateAgentComponentsMacro(soapRequestString, createAgentComponentsMap);
		
		soapRequestString = XMLMessage.replaceMacro("jobCalendar__", soapRequestString, itcmParams.getJobCalendar());
		soapRequestString = XMLMessage.replaceMacro("jobCalendarSupplied__", soapRequestString, Boolean.toString(itcmParams.isJobCalendarSupplied()));
		soapRequestString = XMLMessage.replaceMacro("softwareManagedSystem__", soapRequestString, itcmParams.getSoftwareManagedSystem());
		soapRequestString = XMLMessage.replaceMacro("softwareManagedSystemSupplied__", soapRequestString, Boolean.toString(itcmParams.isSoftwareManagedSystemSupplied()));
		soapRequestString = XMLMessage.replaceMacro("racPolicy__", soapRequestString, ""+itcmParams.getRACPolicy());
		soapRequestString = XMLMessage.replaceMacro("racPolicySupplied__", soapRequestString, Boolean.toString(itcmParams.isRACPolicySupplied()));
		soapRequestString = XMLMessage.replaceMacro("downloadMethod__", soapRequestString, ""+itcmParams.getDownloadMethod());
		soapRequestString = XMLMessage.replaceMacro("downloadMethodSupplied__", soapRequestString, Boolean.toString(itcmParams.isDownloadMethodSupplied()));
		
		soapRequestString = XMLMessage.replaceMacro("sdAgentPropertiesSupplied__", soapRequestString, Boolean.toString(itcmParams.isSdAgentPropertiesSupplied()));
		soapRequestString = XMLMessage.replaceMacro("user__", soapRequestString, itcmParams.getUser());
		soapRequestString = XMLMessage.replaceMacro("userSupplied__", soapRequestString, Boolean.toString(itcmParams.isUserSupplied()));
		soapRequestString = XMLMessage.replaceMacro("phone__", soapRequestString, itcmParams.getPhone());
		soapRequestString = XMLMessage.replaceMacro("phoneSupplied__", soapRequestString, Boolean.toString(itcmParams.isPhoneSupplied()));
		soapRequestString = XMLMessage.replaceMacro("location__", soapRequestString, itcmParams.getLocation());
		soapRequestString = XMLMessage.replaceMacro("locationSupplied__", soapRequestString, Boolean.toString(itcmParams.isLocationSupplied()));
		soapRequestString = XMLMessage.replaceMacro("comment__", soapRequestString, itcmParams.getComment());
		soapRequestString = XMLMessage.replaceMacro("commentSupplied__", soapRequestString, Boolean.toString(itcmParams.isCommentSupplied()));
		
		soapRequestString = XMLMessage.replaceMacro("computerPrimaryMACAddress__", soapRequestString, itcmParams.getComputerPrimaryMACAddress());
		soapRequestString = XMLMessage.replaceMacro("computerPrimaryMACAddressSupplied__", soapRequestString, Boolean.toString(itcmParams.isComputerPrimaryMACAddressSupplied()));
		soapRequestString = XMLMessage.replaceMacro("osimImage__", soapRequestString, itcmParams.getOsimImage());
		soapRequestString = XMLMessage.replaceMacro("osimImageSupplied__", soapRequestString, Boolean.toString(itcmParams.isOsimImageSupplied()));
		soapRequestString = XMLMessage.replaceMacro("osimBootServerName__", soapRequestString, itcmParams.getOsimBootServerName());
		soapRequestString = XMLMessage.replaceMacro("osimBootServerNameSupplied__", soapRequestString, Boolean.toString(itcmParams.isOsimBootServerNameSupplied()));
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Uses the input to form a SOAP request and send
	 * 
	 * @param itcmParams
	 * @param soapParams
	 * @return soapResponseString
	 * @throws C2OException
	 */
	public String suspendSoftwareJobs(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSuspendSoftwareJobsRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("stringElements__", soapRequestString, itcmParams.getSoftwareJobsIdsXML());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Uses the input to form a SOAP request and send
	 * 
	 * @param itcmParams
	 * @param soapParams
	 * @return soapResponseString
	 * @throws C2OException
	 */
	public String cancelSoftwareJobs(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getCancelSoftwareJobsRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("stringElements__", soapRequestString, itcmParams.getSoftwareJobsIdsXML());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Uses the input to form a SOAP request and send
	 * 
	 * @param itcmParams
	 * @param soapParams
	 * @return soapResponseString
	 * @throws C2OException
	 */
	public String setSoftwareJob(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {

		String soapRequestString = itcmParams.getSetSoftwareJobRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());

		soapRequestString = XMLMessage.replaceMacro("softwareJobId__", soapRequestString, itcmParams.getSoftwareJobId());
		soapRequestString = XMLMessage.replaceMacro("softwareJobIdSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isSoftwareJobIdSupplied()));

		soapRequestString = XMLMessage.replaceMacro("softwareJobName__", soapRequestString, itcmParams.getSoftwareJobName());
		soapRequestString = XMLMessage.replaceMacro("softwareJobNameSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isSoftwareJobNameSupplied()));

		// executionDate
		Date date = null;
		GregorianCalendar calDate = new GregorianCalendar();
		String year = "";
		String month = "";
		String dayOfMonth = "";
		String hour = "";
		String minute = "";

		try {
			if (!itcmParams.getExecutionDate().trim().equals("")) {
				date = DateUtil.parseDate(itcmParams.getExecutionDate(), DateUtil.getDateTimeFormat());
				calDate.setTime(date);
				year = "" + calDate.get(GregorianCalendar.YEAR);
				month = "" + (calDate.get(GregorianCalendar.MONTH) + 1); // January is 0 for MONTH
				dayOfMonth = "" + calDate.get(GregorianCalendar.DATE);
				hour = "" + calDate.get(GregorianCalendar.HOUR_OF_DAY);
				minute = "" + calDate.get(GregorianCalendar.MINUTE);
			}
			soapRequestString = XMLMessage.replaceMacro("year__", soapRequestString, year);
			soapRequestString = XMLMessage.replaceMacro("month__", soapRequestString, month);
			soapRequestString = XMLMessage.replaceMacro("dayOfMonth__", soapRequestString, dayOfMonth);
			soapRequestString = XMLMessage.replaceMacro("hour__", soapRequestString, hour);
			soapRequestString = XMLMessage.replaceMacro("minute__", soapRequestString, minute);
		} catch (ParseException e) {
			throw new C2OException("Invalid format for 'Execution Date' field. Error: " + e.getMessage());
		}

		soapRequestString = XMLMessage.replaceMacro("executionDateSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isExecutionDateSupplied()));

		soapRequestString = XMLMessage.replaceMacro("timeoutHours__", soapRequestString, itcmParams.getTimeoutHours());
		soapRequestString = XMLMessage.replaceMacro("timeoutHoursSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isTimeoutHoursSupplied()));

		soapRequestString = XMLMessage.replaceMacro("startWhen__", soapRequestString, itcmParams.getStartWhen());
		soapRequestString = XMLMessage.replaceMacro("startWhenSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isStartWhenSupplied()));

		String bootBeforeMask = itcmParams.getBootBeforeMask();

		soapRequestString = replaceBootBeforeMaskMacro(soapRequestString, bootBeforeMask);

		soapRequestString = XMLMessage.replaceMacro("bootBeforeMaskSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isBootBeforeMaskSupplied()));

		String bootAfterMask = itcmParams.getBootAfterMask();
		soapRequestString = replaceBootAfterMaskMacro(soapRequestString, bootAfterMask);

		soapRequestString = XMLMessage.replaceMacro("bootAfterMaskSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isBootAfterMaskSupplied()));

		Map<String, Boolean> operationsMap = itcmParams.getOperationMaskMap();
		soapRequestString = replaceOperationMaskMacro(soapRequestString, operationsMap);

		soapRequestString = XMLMessage.replaceMacro("operationMaskSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isOperationMaskSupplied()));

		soapRequestString = XMLMessage.replaceMacro("userParameters__", soapRequestString, itcmParams.getUserParameters());
		soapRequestString = XMLMessage.replaceMacro("userParametersSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isUserParametersSupplied()));

		soapRequestString = XMLMessage.replaceMacro("promptTimeoutHours__", soapRequestString, itcmParams.getPromptTimeoutHours());
		soapRequestString = XMLMessage.replaceMacro("promptTimeoutHoursSupplied__", soapRequestString, Boolean
				.toString(itcmParams.isPromptTimeoutHoursSupplied()));

		soapRequestString = XMLMessage.replaceMacro("deliveryCalendar__", soapRequestString, itcmParams.getDeliveryCalendar());
		soapRequestString = XMLMessage.replaceMacro("deliveryCalendarSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isDeliveryCalendarSupplied()));

		// deliveryDate
		try {
			if (!itcmParams.getDeliveryDate().trim().equals("")) {
				date = DateUtil.parseDate(itcmParams.getDeliveryDate(), DateUtil.getDateTimeFormat());
				calDate.setTime(date);
				year = "" + calDate.get(GregorianCalendar.YEAR);
				month = "" + (calDate.get(GregorianCalendar.MONTH) + 1); // January is 0 for MONTH
				dayOfMonth = "" + calDate.get(GregorianCalendar.DATE);
				hour = "" + calDate.get(GregorianCalendar.HOUR_OF_DAY);
				minute = "" + calDate.get(GregorianCalendar.MINUTE);
			}
			soapRequestString = XMLMessage.replaceMacro("year_46__", soapRequestString, year); // ugly fix because 'year__' has already been replaced (and needed above)
			soapRequestString = XMLMessage.replaceMacro("month_47__", soapRequestString, month);
			soapRequestString = XMLMessage.replaceMacro("dayOfMonth_48__", soapRequestString, dayOfMonth);
			soapRequestString = XMLMessage.replaceMacro("hour_49__", soapRequestString, hour);
			soapRequestString = XMLMessage.replaceMacro("minute_50__", soapRequestString, minute);
		} catch (ParseException e) {
			throw new C2OException("Invalid format for 'Delivery Date' field. Error: " + e.getMessage());
		}

		soapRequestString = XMLMessage.replaceMacro("deliveryDateSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isDeliveryDateSupplied()));

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Uses the input to form a SOAP request and send
	 * 
	 * @param itcmParams
	 * @param soapParams
	 * @return soapResponseString
	 * @throws C2OException
	 */
	public String createSoftwarePolicy(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {

		String soapRequestString = itcmParams.getCreateSoftwarePolicyRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());

		soapRequestString = XMLMessage.replaceMacro("unitGroupId__", soapRequestString, itcmParams.getUnitGroupId());
		soapRequestString = XMLMessage.replaceMacro("unitGroupIdSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isUnitGroupIdSupplied()));

		soapRequestString = XMLMessage.replaceMacro("name__", soapRequestString, itcmParams.getSoftwarePolicyName());
		soapRequestString = XMLMessage.replaceMacro("nameSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isSoftwarePolicyNameSupplied()));

		soapRequestString = XMLMessage.replaceMacro("comment__", soapRequestString, itcmParams.getComment());
		soapRequestString = XMLMessage.replaceMacro("commentSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isCommentSupplied()));

		// SoftwarePolicyEvaluationType
		soapRequestString = XMLMessage.replaceMacro("softwarePolicyEvaluationType__", soapRequestString, itcmParams
				.getSoftwarePolicyEvaluationType());
		soapRequestString = XMLMessage.replaceMacro("softwarePolicyEvaluationTypeSupplied__", soapRequestString, Boolean
				.toString(itcmParams.isSoftwarePolicyEvaluationTypeSupplied()));

		// softwareJobContainerPropertyMask

		Map<String, Boolean> softwareJobContainerPropertyMask = itcmParams.getSoftwareJobContainerPropertyMaskMap();

		soapRequestString = replaceSoftwareJobContainerPropertyMaskMacro(soapRequestString, softwareJobContainerPropertyMask);

		soapRequestString = XMLMessage.replaceMacro("softwareJobContainerPropertyMaskSupplied__", soapRequestString, Boolean
				.toString(itcmParams.isSoftwareJobContainerPropertyMaskSupplied()));

		// evaluationTypeMask

		Map<String, Boolean> evaluationTypeMask = itcmParams.getEvaluationTypeMaskMap();

		soapRequestString = replaceEvaluationTypeMaskMacro(soapRequestString, evaluationTypeMask);

		soapRequestString = XMLMessage.replaceMacro("evaluationTypeMaskSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isEvaluationTypeMaskMapSupplied()));

		soapRequestString = XMLMessage.replaceMacro("evaluationCalendarSupplied__", soapRequestString, Boolean
				.toString(itcmParams.isEvaluationCalendarSupplied()));

		soapRequestString = XMLMessage.replaceMacro("evaluationCalendar__", soapRequestString, itcmParams.getEvaluationCalendar());

		soapRequestString = XMLMessage.replaceMacro("evaluationPeriod__", soapRequestString, itcmParams.getEvaluationPeriod());
		soapRequestString = XMLMessage.replaceMacro("evaluationPeriodSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isEvaluationPeriodSupplied()));

		// nextEvaluationDate
		Date date = null;
		GregorianCalendar calDate = new GregorianCalendar();
		String year = "";
		String month = "";
		String dayOfMonth = "";
		String hour = "";
		String minute = "";

		try {
			if (!itcmParams.getNextEvaluationDate().trim().equals("")) {
				date = DateUtil.parseDate(itcmParams.getNextEvaluationDate(), DateUtil.getDateTimeFormat());
				calDate.setTime(date);
				year = "" + calDate.get(GregorianCalendar.YEAR);
				month = "" + (calDate.get(GregorianCalendar.MONTH) + 1); // January is 0 for MONTH
				dayOfMonth = "" + calDate.get(GregorianCalendar.DATE);
				hour = "" + calDate.get(GregorianCalendar.HOUR_OF_DAY);
				minute = "" + calDate.get(GregorianCalendar.MINUTE);
			}
			soapRequestString = XMLMessage.replaceMacro("year__", soapRequestString, year);
			soapRequestString = XMLMessage.replaceMacro("month__", soapRequestString, month);
			soapRequestString = XMLMessage.replaceMacro("dayOfMonth__", soapRequestString, dayOfMonth);
			soapRequestString = XMLMessage.replaceMacro("hour__", soapRequestString, hour);
			soapRequestString = XMLMessage.replaceMacro("minute__", soapRequestString, minute);
		} catch (ParseException e) {
			throw new C2OException("Invalid format for 'Next Evaluation Date' field. Error: " + e.getMessage());
		}

		soapRequestString = XMLMessage.replaceMacro("nextEvaluationDateSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isNextEvaluationDateSupplied()));

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	
}
