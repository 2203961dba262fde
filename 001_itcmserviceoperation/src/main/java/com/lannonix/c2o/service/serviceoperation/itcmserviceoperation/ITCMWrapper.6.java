package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SoapClient;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.XMLMessage;
import java.util.Map;

import org.apache.log4j.Logger;

public class ITCMWrapper {
	private static Logger logger     = Logger.getLogger(ITCMWrapper.class);

	public String logout(ITCMParameters itcmParams,
	    SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getLogoutRequest();
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getServerSessionID());
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}
	
	public String getUnitGroupUnitMembers(ITCMParameters itcmParams,
	    SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getUnitGroupUnitMembersRequest();
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfUnits__", soapRequestString, itcmParams.getNoOfUnits());
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getUnitGroupUnitGroupMembers(ITCMParameters itcmParams,
	    SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getUnitGroupUnitGroupMembersRequest();
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfUnits__", soapRequestString, itcmParams.getTotalNoOfSoftwareUnits());		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String closeHandle(ITCMParameters itcmParams,
	    SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getCloseHandleRequest(soapParams);
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}
		
	public String updateSessionInfo(ITCMParameters itcmParams, SOAPParameters soapParams, String req)
	    throws C2OException {
		if (req != null && req.length() > 0) {
			XMLMessage xmlMessage = new XMLMessage();
			if (xmlMessage.loadDocumentString(req)) {
				logger.info("Inserting Session ID: " + itcmParams.getSessionID() + " for XPath:" + itcmParams.getRequestSIDXPath());
				if(!xmlMessage.insertString(itcmParams.getSessionID(), itcmParams.getRequestSIDXPath(), true)) {
					throw new C2OException("Unable to update Session ID in ITCM Request");					
				}
			}
			req = xmlMessage.getDocumentString(true); 
		}
		return req;
	}
		
	private void doSoapCall(SoapClient soapClient, SOAPParameters soapParams,
	    String location, String method, String req) throws C2OException {
		logger.debug("Send Request: "+req);
		soapClient.setSoapAction(method);
		soapClient.setSoapService(location);
		soapClient.setSoapRequest(req);
			
		String[] namespacePrefixes = { "r11" }; //$NON-NLS-1$
		String[] namespaceUris = { "urn://www.ca.com/Unicenter/DSM/r11" }; //$NON-NLS-1$
		soapClient.setUserNameSpaces(namespacePrefixes, namespaceUris);
		soapClient.setSoapVersion(soapParams.getSoapVersion());
		soapClient.doCall(false);
			
		if (soapClient.isError()) {
			logger.warn("Error returned from SOAP call: "+soapClient.getError());
			throw new C2OException(soapClient.getError());
		} else {
			String resp = soapClient.getSoapResponse();
			if (resp != null && resp.length() > 0) {
				logger.debug("Received Response: "+resp);
				if(soapClient.hasFault()) {
					logger.info("WebService indicates a fault in the response.");
					XMLMessage xmlMessage = new XMLMessage();
					if(xmlMessage.loadDocumentString(soapClient.getSoapResponse())) {
						String[] xmlval = null;
						xmlval = xmlMessage.getXMLUserElements("//*[local-name()='fault' or local-name()='Fault']", false);
						if(xmlval != null && xmlval.length > 0) {
							logger.error("Fault returned by the WebService:"+xmlval[0]);
						}
					}
				}
			} else {
				throw new C2OException("No response data from the remote WebService");
			}
		}
	}
	
	private String replaceComputerPropertyMacro(String soapRequestString, Map<String, Boolean> computerPropertyMap) {
		soapRequestString = XMLMessage.replaceMacro("computerUUIDRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer UUID").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerLabelRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer Label").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerDomainUUIDRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer DomainUUID").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerPrimaryNetworkAddressRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer PrimaryNetworkAddress").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerHostUUIDRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer HostUUID").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerAssetSourceUUIDRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer AssetSourceUUID").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerHostNameRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer HostName").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerSerialNumberRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer SerialNumber").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerDiscSerialNumberRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer DiscSerialNumber").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerPrimaryMACAddressRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer Primary MACAddress").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerAssetTagRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer AssetTag").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerClassIDRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer ClassID").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerUsageListRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer UsageList").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerURIRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer URI").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerSystemIDRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer SystemID").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerVendorNameRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer VendorName").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerDomainLabelRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer DomainLabel").booleanValue()));		
		soapRequestString = XMLMessage.replaceMacro("computerCreationUserRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer CreationUser").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerCreationDateRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer CreationDate").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerLastUpdatedUserRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer LastUpdatedUser").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerLastUpdatedDateRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer LastUpdatedDate").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("computerVersionNumberRequired__", soapRequestString, Boolean.toString(computerPropertyMap.get("Computer VersionNumber").booleanValue()));
		return soapRequestString;
	}

	private String replaceSoftwarePackagePropertiesRequiredMacro(String soapRequestString, Map<String, Boolean> softwarePackagePropertiesRequiredMap) {
		soapRequestString = XMLMessage.replaceMacro("softwarePackageIdRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Software Package Id").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("softwarePackageNameRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Software Package Name").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("softwarePackageVersionRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Software Package Version").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("basedOnSoftwarePackageIdRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Based On Software Package Id").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("basedOnSoftwarePackageNameRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Based On Software Package Name").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("basedOnSoftwarePackageVersionRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Based On Software Package Version").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("supplierRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Supplier").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("commentRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Comment").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("sourcePathRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Source Path").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("softwarePackageTypeRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Software Package Type").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("userSelectableRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("User Selectable").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("softwarePackageDataSourceRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Software Package Data Source").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("softwarePackageFiledByRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Software Package Filed By").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("registrationDateTimeRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Registration Date Time").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("changeDateTimeRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Change Date Time").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("packageTypeRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Package Type").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("packetSizeRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Packet Size").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("buildOnSizeRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Build On Size").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("archivePathRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Archive Path").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("archiveCommentRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Archive Comment").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("archivedByRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Archived By").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("archiveFlagRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Archive Flag").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("archDateTimeRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Archive Date Time").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("flagsRequired__", soapRequestString, Boolean.toString(softwarePackagePropertiesRequiredMap.get("Flags").booleanValue()));
		return soapRequestString;
	}
	
	private String replaceCreateAgentComponentsMacro(String soapRequestString, Map<String, Boolean> createAgentComponentsMap) {
		soapRequestString = XMLMessage.replaceMacro("amAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("AM agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("amSWUsageAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("AM software usage agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("amPerformanceAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("AM performance agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("sdAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("SD agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("dtsAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("DTS agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("rcAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("RC agent").booleanValue()));
		return soapRequestString;
	}
	
	private String replaceBootBeforeMaskMacro(String soapRequestString, String bootBeforeMask) {
		soapRequestString = XMLMessage.replaceMacro("noReboot__", soapRequestString, Boolean.toString(bootBeforeMask.equals("noReboot")));
		soapRequestString = XMLMessage.replaceMacro("reboot__", soapRequestString, Boolean.toString(bootBeforeMask.equals("reboot")));
		soapRequestString = XMLMessage.replaceMacro("logoff__", soapRequestString, Boolean.toString(bootBeforeMask.equals("logoff")));
		soapRequestString = XMLMessage.replaceMacro("rebootAfterLast__", soapRequestString, Boolean.toString(bootBeforeMask.equals("rebootAfterLast")));
		soapRequestString = XMLMessage.replaceMacro("logoffAfterLast__", soapRequestString, Boolean.toString(bootBeforeMask.equals("logoffAfterLast")));
		return soapRequestString;
	}

	private String replaceBootAfterMaskMacro(String soapRequestString, String bootAfterMask) {
		soapRequestString = XMLMessage.replaceMacro("noReboot_21__", soapRequestString, Boolean.toString(bootAfterMask.equals("noReboot")));
		soapRequestString = XMLMessage.replaceMacro("reboot_22__", soapRequestString, Boolean.toString(bootAfterMask.equals("reboot")));
		soapRequestString = XMLMessage.replaceMacro("logoff_23__", soapRequestString, Boolean.toString(bootAfterMask.equals("logoff")));
		soapRequestString = XMLMessage.replaceMacro("rebootAfterLast_24__", soapRequestString, Boolean.toString(bootAfterMask.equals("rebootAfterLast")));
		soapRequestString = XMLMessage.replaceMacro("logoffAfterLast_25__", soapRequestString, Boolean.toString(bootAfterMask.equals("logoffAfterLast")));
		return soapRequestString;
	}

	private String replaceOperationMaskMacro(String soapRequestString, Map<String, Boolean> operationMaskMap) {
		soapRequestString = replaceOpMaskMacroSetSoftProc(soapRequestString, operationMaskMap);
		soapRequestString = XMLMessage.replaceMacro("runAtShutdown__", soapRequestString, returnBooleanAsString("runAtShutdown", operationMaskMap));
		return soapRequestString;
	}

	private String replaceOpMaskMacroSetSoftProc(String soapRequestString, Map<String, Boolean> operationMaskMap) {
		soapRequestString = XMLMessage.replaceMacro("offline__", soapRequestString, returnBooleanAsString("offline", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("prompt__", soapRequestString, returnBooleanAsString("prompt", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("calendarControl__", soapRequestString, returnBooleanAsString("calendarControl", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("shield__", soapRequestString, returnBooleanAsString("shield", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("lock__", soapRequestString, returnBooleanAsString("lock", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("noPromptCancel__", soapRequestString, returnBooleanAsString("noPromptCancel", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("background__", soapRequestString, returnBooleanAsString("background", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("rerun__", soapRequestString, returnBooleanAsString("rerun", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("permActArea__", soapRequestString, returnBooleanAsString("permActArea", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("execPromptTimeout__", soapRequestString, returnBooleanAsString("execPromptTimeout", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("resolveQueryGroups__", soapRequestString, returnBooleanAsString("resolveQueryGroups", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("autoDeliverItem__", soapRequestString, returnBooleanAsString("autoDeliverItem", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("defaultItemProc__", soapRequestString, returnBooleanAsString("defaultItemProc", operationMaskMap));
		soapRequestString = XMLMessage.replaceMacro("renewFailedOnly__", soapRequestString, returnBooleanAsString("renewFailedOnly", operationMaskMap));
		return soapRequestString;
	}
	
	private String returnBooleanAsString(String key, Map<String, Boolean> maskMap) {
		boolean booleanValue = maskMap.get(key) != null ? maskMap.get(key).booleanValue() : false;
		return Boolean.toString(booleanValue);
	}
}
