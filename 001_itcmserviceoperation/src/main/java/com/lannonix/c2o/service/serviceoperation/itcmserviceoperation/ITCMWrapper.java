package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SoapClient;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.XMLMessage;
import java.util.Map;

import org.apache.log4j.Logger;

public class ITCMWrapper {

	private static Logger logger = Logger.getLogger(ITCMWrapper.class);

	public String createITCMSession(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		
		String value = "";
        
        value = soapParams.getServiceURL();
	    if (value==null || value.length()<=0) {
	    	value = itcmParams.getServiceURL();
	    	if (value==null || value.length()<=0) {
	    		// no service URL available
	    	}
	    }
	    itcmParams.setServiceURL(value);
	    
		value = soapParams.getUserName();
	    if (value!=null && value.length()>0) {
	    	itcmParams.setUsername(value);
	    	value = soapParams.getPassword();
	    	if (value==null) value="";
	    	itcmParams.setPassword(value);
	    } else {
	    	value = itcmParams.getUsername();
	    	if (value==null) value="";
	    	itcmParams.setUsername(value);
	    	value = itcmParams.getPassword();
	    	if (value==null) value="";
	    	itcmParams.setPassword(value);
	    }
	    
	    value = itcmParams.getHostname();
	    if (value==null || value.length()<=0) {
	    	value = "";
	    }
	    itcmParams.setHostname(value);

	    String req = itcmParams.getLoginRequest();
        soapParams.setMethodName(itcmParams.getLoginMethodName());
		req = XMLMessage.replaceMacro("userName__", req, itcmParams.getUsername());
		req = XMLMessage.replaceMacro("password__", req, itcmParams.getPassword());
		req = XMLMessage.replaceMacro("manager__", req, itcmParams.getHostname());
		
		return sendSoapRequest(itcmParams, soapParams, req);
	}

	public void destroyITCMSession(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		
		String sessionID = itcmParams.getSessionID();
        if (sessionID!=null && sessionID.length()>0) {
        	String serviceUrl = "";
        	
        	serviceUrl = soapParams.getServiceURL();
        	if ((serviceUrl != null) && (serviceUrl.length() > 0)){
        		
        	} else {
	        	serviceUrl = itcmParams.getServiceURL();
	        	if ((serviceUrl != null) && (serviceUrl.length() > 0)) {
	        		
	        	} else {
	        		// if cannot find service URL, then fail
	        		throw new C2OException("Problem in retrieving service URL while destroying the session");
	        	}
        	}
        	itcmParams.setServiceURL(serviceUrl);
	        
        	String req = itcmParams.getLogoutRequest();
    		req = XMLMessage.replaceMacro("sessionId__", req, itcmParams.getSessionID());
    		
    		SoapClient sc = new SoapClient();
    		sc.setSoapCreateEnvelope(true);
    		sc.setSoapCreateHeader(true);
    		sc.setSoapCreateBody(true);
    		
	        try {
        		logger.info("Destroy Session: Preparing to call [" + itcmParams.getServiceURL() + "]" +
	        				" method [" + itcmParams.getLogoutMethodName() + "].");
	        	doSoapCall(sc, soapParams, itcmParams.getServiceURL(), itcmParams.getLogoutMethodName(),req);

        		// create new xml-message object for parsing
        		XMLMessage xm = new XMLMessage();
        		if (!xm.loadDocumentString(sc.getSoapResponse())) {
        			// if the response cannot be parsed then return error
        			logger.error("Destroy Session: Unable to load Response for XML Xpath parsing:"+ xm.getError());
        			throw new C2OException("Destroy Session: Unable to load XML Response. Error: "+ xm.getError());
        		} else {
        			// first check to see if there is a fault
        			String [] xmlval = null;
        			xmlval = xm.getXMLUserElements(itcmParams.getFaultCodeResponseXPath(), false);
        			String faultCode = (xmlval != null && xmlval.length>0)? xmlval[0] : "";
        			xmlval = xm.getXMLUserElements(itcmParams.getFaultStringResponseXPath(), false);
        	    	String faultString = (xmlval != null && xmlval.length>0)? xmlval[0] : "";
        			
        			if (!faultCode.equals("") || !faultString.equals("")) {
        				// there was a fault, let's report it.
        				throw new C2OException("Faultcode="+faultCode+", FaultString="+faultString);
        			}
        		}
	        } catch (C2OException e) {
	        	logger.warn("Destroy Session: SOAP call["+itcmParams.getLogoutMethodName()+"] failed: "+e.getLocalizedMessage());
	        	throw e;
	        }
        }
	}
	
	public String login(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getLoginRequest();

		soapRequestString = XMLMessage.replaceMacro("userName__", soapRequestString, itcmParams.getUsername());
		soapRequestString = XMLMessage.replaceMacro("password__", soapRequestString, itcmParams.getPassword());
		soapRequestString = XMLMessage.replaceMacro("manager__", soapRequestString, itcmParams.getHostname());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String findComputer(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindComputerRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("computerName__", soapRequestString, itcmParams.getComputerName());
		soapRequestString = XMLMessage.replaceMacro("noOfComputers__", soapRequestString, itcmParams.getNoOfComputers());
		
		Map<String, Boolean> computerPropertyMap = itcmParams.getComputerPropertyMap();
		soapRequestString = replaceComputerPropertyMacro(soapRequestString, computerPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String findSoftwarePackageProcedure(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindSoftwarePackageProcedureRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageName__", soapRequestString, itcmParams.getSoftwarePackageName());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageVersion__", soapRequestString, itcmParams.getSoftwarePackageVersion());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureName__", soapRequestString, itcmParams.getSoftwarePackageProcedureName());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureTask__", soapRequestString, String.valueOf(itcmParams.getSoftwarePackageProcedureTask()));
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String findSoftwareJob(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindSoftwareJobRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageInstallProcedureId__", soapRequestString, itcmParams.getSoftwarePackageInstallProcedureID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__", soapRequestString, itcmParams.getSoftwarePackageProcedureID());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String findSoftwarePackage(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindSoftwarePackageRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageName__", soapRequestString, itcmParams.getSoftwarePackageName());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageVersion__", soapRequestString, itcmParams.getSoftwarePackageVersion());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String findSoftwarePackageProcedureGroup(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindSoftwarePackageProcedureGroupRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("parentSoftwarePackageProcedureGroupId__", soapRequestString, itcmParams.getParentSoftwarePackageProcedureGroupId());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureGroupName__", soapRequestString, itcmParams.getSoftwarePackageProcedureGroupName());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getComputer(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getComputerRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("computerId__", soapRequestString, itcmParams.getComputerId());

		Map<String, Boolean> computerPropertyMap = itcmParams.getComputerPropertyMap();
		soapRequestString = replaceComputerPropertyMacro(soapRequestString, computerPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getSoftwarePackage(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString, itcmParams.getSoftwarePackageId());

		Map<String, Boolean> softwarePkgPropertyMap = itcmParams.getSoftwarePkgPropertyMap();
		soapRequestString = replaceSoftwarePkgPropertyMacro(soapRequestString, softwarePkgPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String openSoftwarePackageList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getOpenSoftwarePackageListRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());

		Map<String, Boolean> softwarePkgMaskTypeMap = itcmParams.getSoftwarePkgMaskTypeMap();
		soapRequestString = replaceSoftwarePkgMaskTypeMacro(soapRequestString, softwarePkgMaskTypeMap);
		
		Map<String, Boolean> softwarePkgPropertyMap = itcmParams.getSoftwarePkgPropertyMap();
		soapRequestString = replaceSoftwarePkgPropertyMacro(soapRequestString, softwarePkgPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getSoftwarePackages(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackagesRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackages__", soapRequestString, itcmParams.getNoOfSoftwarePkgs());

		Map<String, Boolean> softwarePkgPropertyMap = itcmParams.getSoftwarePkgPropertyMap();
		soapRequestString = replaceSoftwarePkgPropertyMacro(soapRequestString, softwarePkgPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getSoftwarePackageGroup(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageGroupRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageGroupId__", soapRequestString, itcmParams.getSoftwarePackageGroupId());
		
		Map<String, Boolean> softwarePkgGroupPropertyMap = itcmParams.getSoftwarePkgGroupPropertyMap();
		soapRequestString = replaceSoftwarePkgGroupPropertyMacro(soapRequestString, softwarePkgGroupPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String openSoftwarePackageGroupList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getOpenSoftwarePackageGroupListRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageGroupId__", soapRequestString, itcmParams.getSoftwarePackageGroupId());
		
		Map<String, Boolean> softwarePkgGroupPropertyMap = itcmParams.getSoftwarePkgGroupPropertyMap();
		soapRequestString = replaceSoftwarePkgGroupPropertyMacro(soapRequestString, softwarePkgGroupPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getSoftwarePackageGroups(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageGroupsRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackageGroups__", soapRequestString, itcmParams.getNoOfSoftwarePkgGroups());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getSoftwarePackageProcedure(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageProcedureRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__", soapRequestString, itcmParams.getSoftwarePackageProcedureId());

		Map<String, Boolean> softwarePkgProcedurePropertyMap = itcmParams.getSoftwarePkgProcedurePropertyMap();
		soapRequestString = replaceSoftwarePkgProcedurePropertyMacro(soapRequestString, softwarePkgProcedurePropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String openSoftwarePackageProcedureList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getOpenSoftwarePackageProcedureList();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString, itcmParams.getSoftwarePackageId());
		
		Map<String, Boolean> softwarePkgProcedureTypeMap = itcmParams.getSoftwarePackageProcedureTypeMap();
		soapRequestString = replaceSoftwarePkgProcedureTypeMacro(soapRequestString, softwarePkgProcedureTypeMap);
		
		Map<String, Boolean> softwarePkgProcedurePropertyMap = itcmParams.getSoftwarePkgProcedurePropertyMap();
		soapRequestString = replaceSoftwarePkgProcedurePropertyMacro(soapRequestString, softwarePkgProcedurePropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getSoftwarePackageProcedures(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageProceduresRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackageProcedures__", soapRequestString, itcmParams.getNoOfSoftwarePkgProcedures());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getSoftwarePackageProcedureGroup(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageProcedureGroupRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureGroupId__", soapRequestString, itcmParams.getSoftwarePackageProcedureGroupId());
		
		Map<String, Boolean> softwarePkgProcedureGroupPropertyMap = itcmParams.getSoftwarePkgProcedureGroupPropertyMap();
		soapRequestString = replaceSoftwarePkgProcedureGroupTypeMacro(soapRequestString, softwarePkgProcedureGroupPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getSystemGroupUUID(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSystemGroupUUIDRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("systemGroup__", soapRequestString, itcmParams.getGroupName());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String getUnitGroup(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getUnitGroupRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("unitGroupId__", soapRequestString, itcmParams.getUnitGroupID());
		
		Map<String, Boolean> unitGroupPropertyMap = itcmParams.getUnitGroupPropertyMap();
		soapRequestString = replaceUnitGroupPropertyMacro(soapRequestString, unitGroupPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	public String openSoftwarePackageInstallationList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getOpenSoftwarePackageInstallationListRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString, itcmParams.getSoftwarePackageId());
		soapRequestString = XMLMessage.replaceMacro("unitGroupId__", soapRequestString, itcmParams.getUnitGroupID());
		
		Map<String, Boolean> unitSoftwareJobPropertyMap = itcmParams.getUnitSoftwareJobPropertyMap();
		soapRequestString = replaceUnitSoftwareJobPropertyMacro(soapRequestString, unitSoftwareJobPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

}
