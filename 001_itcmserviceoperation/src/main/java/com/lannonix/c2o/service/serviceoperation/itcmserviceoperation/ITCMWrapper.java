/*
 * Builds SOAP request bodies for a remote web service from text templates held in ITCMParameters,
 * filling their macros (every one named with a trailing double underscore) through
 * XMLMessage.replaceMacro. Nearly every public method reads one template, fills the session ID,
 * identifiers, flags and dates, and hands the text to sendSoapRequest. sendSoapRequest runs
 * doSoapCall on a new SoapClient and returns the raw response once it parses as XML.
 * createITCMSession first settles the service URL, credentials and hostname inside ITCMParameters
 * and sets the login method name. Later calls read that stored URL and whatever method name the
 * caller leaves in SOAPParameters.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SoapClient;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.DateUtil;
import com.lannonix.c2o.util.XMLMessage;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds no instance fields. Every method works only on the ITCMParameters and SOAPParameters
 * passed in and on the SoapClient and XMLMessage objects it creates itself, so nothing carries
 * over from one operation to the next on the same instance. The static logger is the one thing all
 * calls share.
 */
public class ITCMWrapper {

	/**
	 * Shared by every call. Request and response texts go to debug, call targets and session
	 * inserts to info, and SOAP errors and failures to warn or error.
	 */
	private static Logger logger = Logger.getLogger(ITCMWrapper.class);

	/**
	 * Normalises the connection data in itcmParams, writes it back there, and then sends the
	 * filled login template. The stored values (service URL, user name, password, hostname) are
	 * what later operations and destroyITCMSession read from itcmParams. The method returns the
	 * raw response text from sendSoapRequest. Extracting a session ID from that response is not
	 * done here.
	 */
	public String createITCMSession(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		
		String value = "";
        
        // The service URL in soapParams takes precedence, and itcmParams is consulted only when
        // that URL is null or empty. Either way the chosen value is copied into itcmParams,
        // because sendSoapRequest and doSoapCall take the endpoint from
        // itcmParams.getServiceURL().
        value = soapParams.getServiceURL();
	    if (value==null || value.length()<=0) {
	    	value = itcmParams.getServiceURL();
	    	// When both sources are null or empty, nothing is raised here and the null or empty
	    	// value is stored as is. destroyITCMSession, by contrast, throws for a missing URL.
	    	if (value==null || value.length()<=0) {
	    		// no service URL available
	    	}
	    }
	    itcmParams.setServiceURL(value);
	    
		// Credentials come as a pair from one source. A non-empty user name in soapParams brings
		// its password along, even a blank one, and overwrites both values in itcmParams. Example:
		// soapParams user "svc" with a null password stores user "svc" and password "".
		value = soapParams.getUserName();
	    if (value!=null && value.length()>0) {
	    	itcmParams.setUsername(value);
	    	value = soapParams.getPassword();
	    	if (value==null) value="";
	    	itcmParams.setPassword(value);
	    } else {
	    	// With no user name in soapParams, the values already in itcmParams are kept, with
	    	// null turned into "". This way the userName__ and password__ macros below are always
	    	// filled with a string.
	    	value = itcmParams.getUsername();
	    	if (value==null) value="";
	    	itcmParams.setUsername(value);
	    	value = itcmParams.getPassword();
	    	if (value==null) value="";
	    	itcmParams.setPassword(value);
	    }
	    
	    // A null or empty hostname is stored as "", so the manager__ macro is always filled with
	    // text.
	    value = itcmParams.getHostname();
	    if (value==null || value.length()<=0) {
	    	value = "";
	    }
	    itcmParams.setHostname(value);

	    // The login template is filled from the values normalised above, so its three macros never
	    // receive null on this path.
	    String req = itcmParams.getLoginRequest();
        // The SOAP method name has to be in soapParams before sendSoapRequest runs, because it
        // passes soapParams.getMethodName() to doSoapCall as the SOAP action. The plain login
        // method does not set it and depends on the caller having done so.
        soapParams.setMethodName(itcmParams.getLoginMethodName());
		req = XMLMessage.replaceMacro("userName__", req, itcmParams.getUsername());
		req = XMLMessage.replaceMacro("password__", req, itcmParams.getPassword());
		req = XMLMessage.replaceMacro("manager__", req, itcmParams.getHostname());
		
		// The response is checked only for being well-formed XML in sendSoapRequest and comes back
		// as text. Reading the session ID out of it is not done in this method.
		return sendSoapRequest(itcmParams, soapParams, req);
	}

	/**
	 * Sends the logout template for the session held in itcmParams and then checks the reply for a
	 * fault code or fault string, using XPaths also taken from itcmParams. With a null or empty
	 * session ID it does nothing and returns normally. Unlike sendSoapRequest, it uses the logout
	 * method name from itcmParams, not the method name stored in soapParams.
	 */
	public void destroyITCMSession(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		
		String sessionID = itcmParams.getSessionID();
        // Because of this guard, destroy can be called for a session that was never created: in
        // that case no URL lookup, request or exception happens.
        if (sessionID!=null && sessionID.length()>0) {
        	String serviceUrl = "";
        	
        	// Uses the same precedence as createITCMSession (soapParams first, itcmParams second).
        	// Here, however, a URL missing from both sources throws C2OException before any
        	// request is built.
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
        	// Stores the resolved URL back, so the log line and doSoapCall below read it from
        	// itcmParams just as every other call does.
        	itcmParams.setServiceURL(serviceUrl);
	        
        	// Only sessionId__ is filled in the logout template, and it comes from getSessionID.
        	// The public logout method fills the same macro from getServerSessionID instead.
        	String req = itcmParams.getLogoutRequest();
    		req = XMLMessage.replaceMacro("sessionId__", req, itcmParams.getSessionID());
    		
    		// Creates a fresh SoapClient with envelope, header and body creation switched on, set
    		// up the same way as in sendSoapRequest. No client is reused between calls.
    		SoapClient sc = new SoapClient();
    		sc.setSoapCreateEnvelope(true);
    		sc.setSoapCreateHeader(true);
    		sc.setSoapCreateBody(true);
    		
	        try {
        		logger.info("Destroy Session: Preparing to call [" + itcmParams.getServiceURL() + "]" +
	        				" method [" + itcmParams.getLogoutMethodName() + "].");
	        	// doSoapCall throws C2OException on a client error or an empty response. A
	        	// response that only carries a SOAP fault is logged there and comes back here,
	        	// where the explicit fault check below turns it into an exception.
	        	doSoapCall(sc, soapParams, itcmParams.getServiceURL(), itcmParams.getLogoutMethodName(),req);

        		// create new xml-message object for parsing
        		XMLMessage xm = new XMLMessage();
        		// The response must load as an XML document before the fault XPaths can be
        		// evaluated. If it does not load, the parser's error text is logged and thrown.
        		if (!xm.loadDocumentString(sc.getSoapResponse())) {
        			// if the response cannot be parsed then return error
        			logger.error("Destroy Session: Unable to load Response for XML Xpath parsing:"+ xm.getError());
        			throw new C2OException("Destroy Session: Unable to load XML Response. Error: "+ xm.getError());
        		} else {
        			// first check to see if there is a fault
        			String [] xmlval = null;
        			// Both XPaths come from itcmParams. A null result or an empty array counts as
        			// "no value", and only the first match is used.
        			xmlval = xm.getXMLUserElements(itcmParams.getFaultCodeResponseXPath(), false);
        			// A missing match becomes "", so the equals checks below never see null.
        			String faultCode = (xmlval != null && xmlval.length>0)? xmlval[0] : "";
        			xmlval = xm.getXMLUserElements(itcmParams.getFaultStringResponseXPath(), false);
        	    	String faultString = (xmlval != null && xmlval.length>0)? xmlval[0] : "";
        			
        			// Either value on its own marks a fault. Example: an empty code with the
        			// string "Session expired" throws "Faultcode=, FaultString=Session expired".
        			// When both are empty, logout counts as successful and the method returns.
        			if (!faultCode.equals("") || !faultString.equals("")) {
        				// there was a fault, let's report it.
        				throw new C2OException("Faultcode="+faultCode+", FaultString="+faultString);
        			}
        		}
	        } catch (C2OException e) {
	        	// Catches the C2OExceptions thrown inside the try, including the two raised just
	        	// above, as well as those from doSoapCall. It logs each with the logout method
	        	// name and rethrows it unchanged. Other exception types pass through without this
	        	// log line.
	        	logger.warn("Destroy Session: SOAP call["+itcmParams.getLogoutMethodName()+"] failed: "+e.getLocalizedMessage());
	        	throw e;
	        }
        }
	}
	
	/**
	 * Fills the login template from itcmParams as it stands. It skips the URL, credential and
	 * hostname normalisation of createITCMSession and does not set the SOAP method name, so both
	 * must already be in place. Null values reach replaceMacro as they are.
	 */
	public String login(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getLoginRequest();

		soapRequestString = XMLMessage.replaceMacro("userName__", soapRequestString, itcmParams.getUsername());
		soapRequestString = XMLMessage.replaceMacro("password__", soapRequestString, itcmParams.getPassword());
		soapRequestString = XMLMessage.replaceMacro("manager__", soapRequestString, itcmParams.getHostname());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Looks up computers by name. It fills the session, name and result-count macros, then writes
	 * one true/false flag for each computer property in the computer property map.
	 */
	public String findComputer(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindComputerRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("computerName__", soapRequestString, itcmParams.getComputerName());
		// The count from getNoOfComputers goes into the template as given, with no range check
		// here.
		soapRequestString = XMLMessage.replaceMacro("noOfComputers__", soapRequestString, itcmParams.getNoOfComputers());
		
		Map<String, Boolean> computerPropertyMap = itcmParams.getComputerPropertyMap();
		// Every label that replaceComputerPropertyMacro reads must be present in the map, because
		// a missing label makes booleanValue() throw NullPointerException. getComputer uses the
		// same map and helper.
		soapRequestString = replaceComputerPropertyMacro(soapRequestString, computerPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Finds a procedure by package name and version plus the procedure's name and task. No
	 * property map is applied here.
	 */
	public String findSoftwarePackageProcedure(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindSoftwarePackageProcedureRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageName__", soapRequestString, itcmParams.getSoftwarePackageName());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageVersion__", soapRequestString, itcmParams.getSoftwarePackageVersion());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureName__", soapRequestString, itcmParams.getSoftwarePackageProcedureName());
		// The procedure task is converted with String.valueOf before insertion.
		// createSoftwarePackageProcedure fills the same macro by string concatenation instead.
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureTask__", soapRequestString, String.valueOf(itcmParams.getSoftwarePackageProcedureTask()));
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Searches with two identifiers, the install procedure ID and the procedure ID, each going
	 * into its own macro. Both are read through getters ending in ID rather than Id.
	 */
	public String findSoftwareJob(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindSoftwareJobRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageInstallProcedureId__", soapRequestString, itcmParams.getSoftwarePackageInstallProcedureID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__", soapRequestString, itcmParams.getSoftwarePackageProcedureID());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Looks up a package by name and version only, with no property flags.
	 */
	public String findSoftwarePackage(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindSoftwarePackageRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageName__", soapRequestString, itcmParams.getSoftwarePackageName());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageVersion__", soapRequestString, itcmParams.getSoftwarePackageVersion());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Finds a procedure group by name under the parent group whose ID itcmParams supplies.
	 */
	public String findSoftwarePackageProcedureGroup(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getFindSoftwarePackageProcedureGroupRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("parentSoftwarePackageProcedureGroupId__", soapRequestString, itcmParams.getParentSoftwarePackageProcedureGroupId());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureGroupName__", soapRequestString, itcmParams.getSoftwarePackageProcedureGroupName());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Fetches one computer by ID with the same computer property flags as findComputer, so the
	 * same complete map is needed.
	 */
	public String getComputer(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getComputerRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("computerId__", soapRequestString, itcmParams.getComputerId());

		Map<String, Boolean> computerPropertyMap = itcmParams.getComputerPropertyMap();
		soapRequestString = replaceComputerPropertyMacro(soapRequestString, computerPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Fetches one package by ID. Its property flags come from the package property map through
	 * replaceSoftwarePkgPropertyMacro, which unboxes each value, so every label that helper reads
	 * must be present.
	 */
	public String getSoftwarePackage(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString, itcmParams.getSoftwarePackageId());

		Map<String, Boolean> softwarePkgPropertyMap = itcmParams.getSoftwarePkgPropertyMap();
		soapRequestString = replaceSoftwarePkgPropertyMacro(soapRequestString, softwarePkgPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Opens a package list. The mask-type map selects which kinds of package are listed, and the
	 * property map selects the fields returned. The two helpers write different macro names, so
	 * their order does not affect the result.
	 */
	public String openSoftwarePackageList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getOpenSoftwarePackageListRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());

		Map<String, Boolean> softwarePkgMaskTypeMap = itcmParams.getSoftwarePkgMaskTypeMap();
		soapRequestString = replaceSoftwarePkgMaskTypeMacro(soapRequestString, softwarePkgMaskTypeMap);
		
		Map<String, Boolean> softwarePkgPropertyMap = itcmParams.getSoftwarePkgPropertyMap();
		soapRequestString = replaceSoftwarePkgPropertyMacro(soapRequestString, softwarePkgPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Reads a batch from an open package list identified by the list handle. The count comes from
	 * getNoOfSoftwarePkgs, and the same package property flags are requested through
	 * replaceSoftwarePkgPropertyMacro.
	 */
	public String getSoftwarePackages(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackagesRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackages__", soapRequestString, itcmParams.getNoOfSoftwarePkgs());

		Map<String, Boolean> softwarePkgPropertyMap = itcmParams.getSoftwarePkgPropertyMap();
		soapRequestString = replaceSoftwarePkgPropertyMacro(soapRequestString, softwarePkgPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Fetches one package group by ID. Each group property flag is read from the group property
	 * map by its label, and a missing label throws NullPointerException on unboxing.
	 */
	public String getSoftwarePackageGroup(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageGroupRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageGroupId__", soapRequestString, itcmParams.getSoftwarePackageGroupId());
		
		Map<String, Boolean> softwarePkgGroupPropertyMap = itcmParams.getSoftwarePkgGroupPropertyMap();
		soapRequestString = replaceSoftwarePkgGroupPropertyMacro(soapRequestString, softwarePkgGroupPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Opens a list for the group given by getSoftwarePackageGroupId, with the same group property
	 * flags as getSoftwarePackageGroup.
	 */
	public String openSoftwarePackageGroupList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getOpenSoftwarePackageGroupListRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageGroupId__", soapRequestString, itcmParams.getSoftwarePackageGroupId());
		
		Map<String, Boolean> softwarePkgGroupPropertyMap = itcmParams.getSoftwarePkgGroupPropertyMap();
		soapRequestString = replaceSoftwarePkgGroupPropertyMacro(soapRequestString, softwarePkgGroupPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Reads a batch of groups from an open list using only the handle and count. No property map
	 * is applied.
	 */
	public String getSoftwarePackageGroups(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageGroupsRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackageGroups__", soapRequestString, itcmParams.getNoOfSoftwarePkgGroups());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Fetches one procedure by ID, with procedure property flags taken from the procedure property
	 * map.
	 */
	public String getSoftwarePackageProcedure(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageProcedureRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__", soapRequestString, itcmParams.getSoftwarePackageProcedureId());

		Map<String, Boolean> softwarePkgProcedurePropertyMap = itcmParams.getSoftwarePkgProcedurePropertyMap();
		soapRequestString = replaceSoftwarePkgProcedurePropertyMacro(soapRequestString, softwarePkgProcedurePropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Opens a procedure list for one package. The procedure-type map filters by kind, and the
	 * procedure property map selects the fields returned. The template is read through
	 * getOpenSoftwarePackageProcedureList.
	 */
	public String openSoftwarePackageProcedureList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getOpenSoftwarePackageProcedureList();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString, itcmParams.getSoftwarePackageId());
		
		// Type flags are filled first, through a helper that orders its own macros so that all__
		// comes last.
		Map<String, Boolean> softwarePkgProcedureTypeMap = itcmParams.getSoftwarePackageProcedureTypeMap();
		soapRequestString = replaceSoftwarePkgProcedureTypeMacro(soapRequestString, softwarePkgProcedureTypeMap);
		
		Map<String, Boolean> softwarePkgProcedurePropertyMap = itcmParams.getSoftwarePkgProcedurePropertyMap();
		soapRequestString = replaceSoftwarePkgProcedurePropertyMacro(soapRequestString, softwarePkgProcedurePropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Reads a batch of procedures from an open list by handle and count, with no property flags.
	 */
	public String getSoftwarePackageProcedures(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageProceduresRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackageProcedures__", soapRequestString, itcmParams.getNoOfSoftwarePkgProcedures());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Fetches one procedure group by ID. Its flags come from the procedure group property map and
	 * are written by replaceSoftwarePkgProcedureGroupTypeMacro.
	 */
	public String getSoftwarePackageProcedureGroup(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSoftwarePackageProcedureGroupRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureGroupId__", soapRequestString, itcmParams.getSoftwarePackageProcedureGroupId());
		
		Map<String, Boolean> softwarePkgProcedureGroupPropertyMap = itcmParams.getSoftwarePkgProcedureGroupPropertyMap();
		soapRequestString = replaceSoftwarePkgProcedureGroupTypeMacro(soapRequestString, softwarePkgProcedureGroupPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Looks up a system group by name. The value of getGroupName fills the systemGroup__ macro.
	 */
	public String getSystemGroupUUID(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getSystemGroupUUIDRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("systemGroup__", soapRequestString, itcmParams.getGroupName());
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Fetches one unit group by the ID from getUnitGroupID, with flags from the unit group
	 * property map.
	 */
	public String getUnitGroup(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getUnitGroupRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("unitGroupId__", soapRequestString, itcmParams.getUnitGroupID());
		
		Map<String, Boolean> unitGroupPropertyMap = itcmParams.getUnitGroupPropertyMap();
		soapRequestString = replaceUnitGroupPropertyMacro(soapRequestString, unitGroupPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Opens an installation list for one package within one unit group. Each label in the unit
	 * software job property map becomes one Required flag.
	 */
	public String openSoftwarePackageInstallationList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getOpenSoftwarePackageInstallationListRequest();
		
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString, itcmParams.getSoftwarePackageId());
		soapRequestString = XMLMessage.replaceMacro("unitGroupId__", soapRequestString, itcmParams.getUnitGroupID());
		
		Map<String, Boolean> unitSoftwareJobPropertyMap = itcmParams.getUnitSoftwareJobPropertyMap();
		soapRequestString = replaceUnitSoftwareJobPropertyMacro(soapRequestString, unitSoftwareJobPropertyMap);
		
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}



	/**
	 * get a list of software package installations
	 */
	public String getSoftwarePackageInstallations(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {

		// Reads a batch from an open installation list, using the list handle and the count from
		// getNoOfSoftwarePkgInstallations.
		String soapRequestString = itcmParams.getSoftwarePackageInstallationsRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__",
				soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackageInstallations__",
				soapRequestString, itcmParams.getNoOfSoftwarePkgInstallations());

		return sendSoapRequest(itcmParams, soapParams,
				soapRequestString);
	}
	
	/**
	 * common method to send soap request and receive the soap response
	 */
	private String sendSoapRequest(ITCMParameters itcmParams, SOAPParameters soapParams,
			String soapRequestString) throws C2OException {
		// Each call gets its own SoapClient, so no request or response text from one operation is
		// left in a client used by another.
		SoapClient sc = new SoapClient();
		sc.setSoapCreateEnvelope(true);
		sc.setSoapCreateHeader(true);
		sc.setSoapCreateBody(true);

		try {
			logger.info("Preparing to call [" + itcmParams.getServiceURL() + "]"
					+ " method [" + soapParams.getMethodName() + "].");
			// The endpoint comes from itcmParams and the SOAP action from soapParams. Whatever
			// method name soapParams currently holds is sent, so callers have to set it for each
			// operation.
			doSoapCall(sc, soapParams, itcmParams.getServiceURL(), soapParams
					.getMethodName(), soapRequestString);

			XMLMessage xm = new XMLMessage();
			// To be accepted, a response only has to be well-formed XML. Faults are not rejected
			// here: doSoapCall only logs them, so a fault response that parses is returned to the
			// caller just like a success.
			if (!xm.loadDocumentString(sc.getSoapResponse())) {
				logger.error("Unable to load Response for XML Xpath parsing:"
						+ xm.getError());
				throw new C2OException("Unable to load XML Response. Error: "
						+ xm.getError());
			}

			// The parsed XMLMessage is discarded, and the caller receives the client's response
			// text.
			return sc.getSoapResponse();

		} catch (C2OException e) {
			// Logs every C2OException from doSoapCall or the parse check together with the method
			// name, then rethrows it unchanged so callers still see the original message.
			logger.warn("SOAP call[" + soapParams.getMethodName() + "] failed: " + e.getLocalizedMessage());
			throw e;
		}

	}

	/**
	 * Reads a batch of packages from a package-group list by handle. The count comes from
	 * getNoOfSoftwarePackages, whereas getSoftwarePackages uses getNoOfSoftwarePkgs.
	 */
	public String getSoftwarePackageGroupSoftwarePackages(
			ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getSoftwarePackageGroupSoftwarePackagesRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__",
				soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackages__",
				soapRequestString, itcmParams.getNoOfSoftwarePackages());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Uses the same macros and getters as getSoftwarePackageGroupSoftwarePackages. Only the
	 * template differs, read from the Recursive request getter.
	 */
	public String getSoftwarePackageGroupSoftwarePackagesRecursive(
			ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams
				.getSoftwarePackageGroupSoftwarePackagesRecursiveRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__",
				soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackages__",
				soapRequestString, itcmParams.getNoOfSoftwarePackages());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}


	/**
	 * Opens a package list for the group given by getSoftwarePackageGroupID. The package property
	 * flags are filled by replaceSoftwarePackagePropertiesRequiredMacro from the map that helper
	 * expects, which is not the map used by replaceSoftwarePkgPropertyMacro.
	 */
	public String openSoftwarePackageGroupSoftwarePackageListRecursive(
			ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getOpenSoftwarePackageGroupSoftwarePackageListRecursiveRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro(
				"softwarePackageGroupId__", soapRequestString, itcmParams
						.getSoftwarePackageGroupID());

		Map<String, Boolean> softwarePackagePropertiesRequiredMap = itcmParams
				.getSoftwarePackagePropertiesRequiredMap();
		soapRequestString = replaceSoftwarePackagePropertiesRequiredMacro(
				soapRequestString, softwarePackagePropertiesRequiredMap);

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Counterpart of the recursive opener above, with identical macros, getters and property
	 * helper but a separate template.
	 */
	public String openSoftwarePackageGroupSoftwarePackageList(
			ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getOpenSoftwarePackageGroupSoftwarePackageListRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro(
				"softwarePackageGroupId__", soapRequestString, itcmParams
						.getSoftwarePackageGroupID());

		Map<String, Boolean> softwarePackagePropertiesRequiredMap = itcmParams
				.getSoftwarePackagePropertiesRequiredMap();
		soapRequestString = replaceSoftwarePackagePropertiesRequiredMacro(
				soapRequestString, softwarePackagePropertiesRequiredMap);

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Finds a package group by name under the parent group ID.
	 */
	public String findSoftwarePackageGroup(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getFindSoftwarePackageGroupRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro(
				"parentSoftwarePackageGroupId__", soapRequestString,
				itcmParams.getParentSoftwarePackageGroupId());
		soapRequestString = XMLMessage.replaceMacro(
				"softwarePackageGroupName__", soapRequestString,
				itcmParams.getSoftwarePackageGroupName());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Finds a policy by name under a parent policy. The parent's scope is filled as text from
	 * getParentSoftwarePolicyScope.
	 */
	public String findSoftwarePolicy(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getFindSoftwarePolicyRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro(
				"parentSoftwarePolicyId__", soapRequestString,
				itcmParams.getParentSoftwarePolicyId());
		soapRequestString = XMLMessage.replaceMacro(
				"parentSoftwarePolicyScope__", soapRequestString,
				itcmParams.getParentSoftwarePolicyScope());
		soapRequestString = XMLMessage.replaceMacro(
				"softwarePolicyName__", soapRequestString,
				itcmParams.getSoftwarePolicyName());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Evaluates one policy. The evaluation type goes into evaluateType__ exactly as
	 * getSoftwarePolicyEvaluationType returns it.
	 */
	public String evaluateSoftwarePolicy(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getEvaluateSoftwarePolicyRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro(
				"softwarePolicyId__", soapRequestString,
				itcmParams.getSoftwarePolicyID());
		soapRequestString = XMLMessage.replaceMacro(
				"evaluateType__", soapRequestString,
				itcmParams.getSoftwarePolicyEvaluationType());

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Creates a package. Each optional value travels as a pair: the value macro and a matching
	 * Supplied macro rendered by Boolean.toString from its is…Supplied getter. The value macro is
	 * filled even when its flag is "false".
	 */
	public String createSoftwarePackage(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getCreateSoftwarePackageRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageNameSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isSoftwarePackageNameSupplied()));
		soapRequestString = XMLMessage.replaceMacro("softwarePackageName__",
				soapRequestString, itcmParams.getSoftwarePackageName());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageVersionSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isSoftwarePackageVersionSupplied()));
		soapRequestString = XMLMessage.replaceMacro("softwarePackageVersion__",
				soapRequestString, itcmParams.getSoftwarePackageVersion());
		soapRequestString = XMLMessage.replaceMacro("supplierSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isSupplierSupplied()));
		soapRequestString = XMLMessage.replaceMacro("supplier__",
				soapRequestString, itcmParams.getSupplier());
		soapRequestString = XMLMessage.replaceMacro("commentSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isCommentSupplied()));
		soapRequestString = XMLMessage.replaceMacro("comment__",
				soapRequestString, itcmParams.getComment());
		soapRequestString = XMLMessage.replaceMacro("basedOnSoftwarePackageIdSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isBasedOnSoftwarePackageIdSupplied()));
		soapRequestString = XMLMessage.replaceMacro("basedOnSoftwarePackageId__",
				soapRequestString, itcmParams.getBasedOnSoftwarePackageId());
		// The package mask is represented only by its Supplied flag and the checksum flag. No mask
		// map is applied in this request.
		soapRequestString = XMLMessage.replaceMacro("softwarePackageMaskSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isSoftwarePackageMaskSupplied()));
		soapRequestString = XMLMessage.replaceMacro("checksum__",
				soapRequestString, Boolean.toString(itcmParams.isChecksum()));

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}


	/**
	 * Creates a package group under an optional parent, with name and comment each paired with a
	 * Supplied flag. The value and flag macros have distinct names, so their order here does not
	 * matter.
	 */
	public String createSoftwarePackageGroup(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getCreateSoftwarePackageGroupRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("parentSoftwarePackageGroupId__",
				soapRequestString, itcmParams.getParentSoftwarePackageGroupId());
		soapRequestString = XMLMessage.replaceMacro("parentSoftwarePackageGroupIdSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isParentSoftwarePackageGroupIdSupplied()));
		soapRequestString = XMLMessage.replaceMacro("name__",
				soapRequestString, itcmParams.getSoftwarePackageGroupName());
		soapRequestString = XMLMessage.replaceMacro("nameSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isSoftwarePackageGroupNameSupplied()));
		soapRequestString = XMLMessage.replaceMacro("comment__",
				soapRequestString, itcmParams.getComment());
		soapRequestString = XMLMessage.replaceMacro("commentSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isCommentSupplied()));

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}



	/**
	 * Creates a procedure group. The parent macros are filled from the package-group getters
	 * getParentSoftwarePackageGroupId and isParentSoftwarePackageGroupIdSupplied, while the name
	 * comes from the procedure-group getters.
	 */
	public String createSoftwarePackageProcedureGroup(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getCreateSoftwarePackageProcedureGroupRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("parentSoftwarePackageGroupId__",
				soapRequestString, itcmParams.getParentSoftwarePackageGroupId());
		soapRequestString = XMLMessage.replaceMacro("parentSoftwarePackageGroupIdSupplied__",
				soapRequestString, Boolean.toString(itcmParams
						.isParentSoftwarePackageGroupIdSupplied()));
		soapRequestString = XMLMessage.replaceMacro("name__",
				soapRequestString, itcmParams
						.getSoftwarePackageProcedureGroupName());
		soapRequestString = XMLMessage.replaceMacro("nameSupplied__",
				soapRequestString, Boolean.toString(itcmParams
						.isSoftwarePackageProcedureGroupNameSupplied()));
		soapRequestString = XMLMessage.replaceMacro("comment__",
				soapRequestString, itcmParams.getComment());
		soapRequestString = XMLMessage.replaceMacro("commentSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isCommentSupplied()));

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Updates a software group identified by ID. The ID has no Supplied flag, while the name and
	 * the comment each have one.
	 */
	public String setSoftwareGroup(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getSetSoftwareGroupRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwareGroupId__",
				soapRequestString, itcmParams.getSoftwareGroupId());
		soapRequestString = XMLMessage.replaceMacro("softwareGroupName__",
				soapRequestString, itcmParams.getSoftwareGroupName());
		soapRequestString = XMLMessage.replaceMacro("softwareGroupNameSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isSoftwareGroupNameSupplied()));
		soapRequestString = XMLMessage.replaceMacro("comment__",
				soapRequestString, itcmParams.getComment());
		soapRequestString = XMLMessage.replaceMacro("commentSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isCommentSupplied()));

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}


	/**
	 * Links two procedures, the procedure and the one it depends on, each with its own Supplied
	 * flag.
	 */
	public String createSoftwarePackageProcedureDependency(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String soapRequestString = itcmParams
				.getCreateSoftwarePackageProcedureDependencyRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__",
				soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__",
				soapRequestString, itcmParams.getSoftwarePackageProcedureId());
		soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureIdSupplied__",
				soapRequestString, Boolean.toString(itcmParams
						.isSoftwarePackageProcedureIdSupplied()));
		soapRequestString = XMLMessage.replaceMacro("dependantSoftwarePackageProcedureId__",
				soapRequestString, itcmParams
						.getDependantSoftwarePackageProcedureId());
		soapRequestString = XMLMessage.replaceMacro("dependantSoftwarePackageProcedureIdSupplied__",
				soapRequestString, Boolean.toString(itcmParams
						.isDependantSoftwarePackageProcedureIdSupplied()));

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
	public String createComputer(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		
		// Creates a computer record. Host name, primary network address and operating system type
		// have no Supplied flag and are filled directly, while every other field comes as a value
		// plus Supplied pair. Agent components come from a map, followed by the scheduling, agent
		// user, MAC address and osim fields.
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
		
		// Every agent label read by replaceCreateAgentComponentsMacro must be in the map, because
		// a missing label makes booleanValue() throw NullPointerException.
		Map<String,Boolean> createAgentComponentsMap = itcmParams.getCreateAgentComponentsPropertyMap();
		soapRequestString = replaceCreateAgentComponentsMacro(soapRequestString, createAgentComponentsMap);
		
		soapRequestString = XMLMessage.replaceMacro("jobCalendar__", soapRequestString, itcmParams.getJobCalendar());
		soapRequestString = XMLMessage.replaceMacro("jobCalendarSupplied__", soapRequestString, Boolean.toString(itcmParams.isJobCalendarSupplied()));
		soapRequestString = XMLMessage.replaceMacro("softwareManagedSystem__", soapRequestString, itcmParams.getSoftwareManagedSystem());
		soapRequestString = XMLMessage.replaceMacro("softwareManagedSystemSupplied__", soapRequestString, Boolean.toString(itcmParams.isSoftwareManagedSystemSupplied()));
		// The RAC policy and the download method are turned into text by concatenating them with
		// an empty string, which works for whatever type their getters return.
		soapRequestString = XMLMessage.replaceMacro("racPolicy__", soapRequestString, ""+itcmParams.getRACPolicy());
		soapRequestString = XMLMessage.replaceMacro("racPolicySupplied__", soapRequestString, Boolean.toString(itcmParams.isRACPolicySupplied()));
		soapRequestString = XMLMessage.replaceMacro("downloadMethod__", soapRequestString, ""+itcmParams.getDownloadMethod());
		soapRequestString = XMLMessage.replaceMacro("downloadMethodSupplied__", soapRequestString, Boolean.toString(itcmParams.isDownloadMethodSupplied()));
		
		// The agent user data has one overall Supplied flag, plus a separate flag for each of
		// user, phone, location and comment.
		soapRequestString = XMLMessage.replaceMacro("sdAgentPropertiesSupplied__", soapRequestString, Boolean.toString(itcmParams.isSdAgentPropertiesSupplied()));
		soapRequestString = XMLMessage.replaceMacro("user__", soapRequestString, itcmParams.getUser());
		soapRequestString = XMLMessage.replaceMacro("userSupplied__", soapRequestString, Boolean.toString(itcmParams.isUserSupplied()));
		soapRequestString = XMLMessage.replaceMacro("phone__", soapRequestString, itcmParams.getPhone());
		soapRequestString = XMLMessage.replaceMacro("phoneSupplied__", soapRequestString, Boolean.toString(itcmParams.isPhoneSupplied()));
		soapRequestString = XMLMessage.replaceMacro("location__", soapRequestString, itcmParams.getLocation());
		soapRequestString = XMLMessage.replaceMacro("locationSupplied__", soapRequestString, Boolean.toString(itcmParams.isLocationSupplied()));
		soapRequestString = XMLMessage.replaceMacro("comment__", soapRequestString, itcmParams.getComment());
		soapRequestString = XMLMessage.replaceMacro("commentSupplied__", soapRequestString, Boolean.toString(itcmParams.isCommentSupplied()));
		
		// The MAC address and the two osim values close the request, each with its Supplied flag.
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
		// Suspends jobs. The IDs arrive already rendered as XML from getSoftwareJobsIdsXML and are
		// inserted whole into stringElements__.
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
		// Same shape as suspendSoftwareJobs, but using the cancel template.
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

		// Updates a job. Each date is split into year, month, day, hour and minute macros, the
		// boot masks are chosen from one mask string each, and the operation flags come from a
		// map. A date that fails to parse becomes a C2OException naming the field.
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
		// One calendar object is reused for both dates. new GregorianCalendar() uses the JVM
		// default time zone, so the hour and minute sent follow that zone.
		GregorianCalendar calDate = new GregorianCalendar();
		String year = "";
		String month = "";
		String dayOfMonth = "";
		String hour = "";
		String minute = "";

		try {
			// getExecutionDate must not return null, since trim is called on it. A blank value
			// leaves all five parts as "", so the date macros are filled with empty text.
			if (!itcmParams.getExecutionDate().trim().equals("")) {
				// DateUtil.getDateTimeFormat fixes the accepted pattern. Text that does not match
				// throws ParseException, which is caught below.
				date = DateUtil.parseDate(itcmParams.getExecutionDate(), DateUtil.getDateTimeFormat());
				calDate.setTime(date);
				year = "" + calDate.get(GregorianCalendar.YEAR);
				month = "" + (calDate.get(GregorianCalendar.MONTH) + 1); // January is 0 for MONTH
				dayOfMonth = "" + calDate.get(GregorianCalendar.DATE);
				// HOUR_OF_DAY runs from 0 to 23. The parts are not zero-padded: 9:05 becomes hour
				// "9" and minute "5".
				hour = "" + calDate.get(GregorianCalendar.HOUR_OF_DAY);
				minute = "" + calDate.get(GregorianCalendar.MINUTE);
			}
			// These replacements sit inside the try, so all five are skipped when parsing fails.
			// The catch then throws before any later macro is filled.
			soapRequestString = XMLMessage.replaceMacro("year__", soapRequestString, year);
			soapRequestString = XMLMessage.replaceMacro("month__", soapRequestString, month);
			soapRequestString = XMLMessage.replaceMacro("dayOfMonth__", soapRequestString, dayOfMonth);
			soapRequestString = XMLMessage.replaceMacro("hour__", soapRequestString, hour);
			soapRequestString = XMLMessage.replaceMacro("minute__", soapRequestString, minute);
		} catch (ParseException e) {
			// The message names the field and keeps the parser's own text.
			throw new C2OException("Invalid format for 'Execution Date' field. Error: " + e.getMessage());
		}

		// The Supplied flag comes from its own getter and is not derived from whether the date
		// string was blank.
		soapRequestString = XMLMessage.replaceMacro("executionDateSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isExecutionDateSupplied()));

		soapRequestString = XMLMessage.replaceMacro("timeoutHours__", soapRequestString, itcmParams.getTimeoutHours());
		soapRequestString = XMLMessage.replaceMacro("timeoutHoursSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isTimeoutHoursSupplied()));

		soapRequestString = XMLMessage.replaceMacro("startWhen__", soapRequestString, itcmParams.getStartWhen());
		soapRequestString = XMLMessage.replaceMacro("startWhenSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isStartWhenSupplied()));

		String bootBeforeMask = itcmParams.getBootBeforeMask();

		// The mask string selects at most one of the five boot-before macros by exact comparison.
		// A null mask throws NullPointerException inside the helper.
		soapRequestString = replaceBootBeforeMaskMacro(soapRequestString, bootBeforeMask);

		soapRequestString = XMLMessage.replaceMacro("bootBeforeMaskSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isBootBeforeMaskSupplied()));

		String bootAfterMask = itcmParams.getBootAfterMask();
		// Boot-after writes a second set of macro names carrying numeric suffixes, so both masks
		// can sit in one template without sharing a name.
		soapRequestString = replaceBootAfterMaskMacro(soapRequestString, bootAfterMask);

		soapRequestString = XMLMessage.replaceMacro("bootAfterMaskSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isBootAfterMaskSupplied()));

		Map<String, Boolean> operationsMap = itcmParams.getOperationMaskMap();
		// Operation keys missing from the map become "false" through returnBooleanAsString, and
		// this helper also fills runAtShutdown__.
		soapRequestString = replaceOperationMaskMacro(soapRequestString, operationsMap);

		soapRequestString = XMLMessage.replaceMacro("operationMaskSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isOperationMaskSupplied()));

		// User parameters, prompt timeout and delivery calendar follow the same
		// value-plus-Supplied pattern as the fields above.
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
		year = month = dayOfMonth = hour = minute = "";
		// The five parts were reset to "" just above, so a blank delivery date does not reuse the
		// execution date's values.
		try {
			if (!itcmParams.getDeliveryDate().trim().equals("")) {
				// getDeliveryDate must not return null either. The same parse and split steps
				// follow, writing into the shared calendar.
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

		// As with the execution date, this flag is independent of whether a delivery date string
		// was given.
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

		// Creates a policy. It fills unit group, name and comment with Supplied flags, then the
		// evaluation type, two mask maps, the evaluation calendar and period, and finally the next
		// evaluation date split into parts.
		String soapRequestString = itcmParams.getCreateSoftwarePolicyRequest();

		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());

		// The unit group ID is read through getUnitGroupId here, while getUnitGroup and
		// openSoftwarePackageInstallationList read getUnitGroupID.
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

		// All seven container mask keys must be present, because the helper unboxes each value
		// directly and a missing key throws NullPointerException.
		soapRequestString = replaceSoftwareJobContainerPropertyMaskMacro(soapRequestString, softwareJobContainerPropertyMask);

		soapRequestString = XMLMessage.replaceMacro("softwareJobContainerPropertyMaskSupplied__", soapRequestString, Boolean
				.toString(itcmParams.isSoftwareJobContainerPropertyMaskSupplied()));

		// evaluationTypeMask

		Map<String, Boolean> evaluationTypeMask = itcmParams.getEvaluationTypeMaskMap();

		// The five evaluation type keys must all be present, for the same unboxing reason.
		soapRequestString = replaceEvaluationTypeMaskMacro(soapRequestString, evaluationTypeMask);

		soapRequestString = XMLMessage.replaceMacro("evaluationTypeMaskSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isEvaluationTypeMaskMapSupplied()));

		soapRequestString = XMLMessage.replaceMacro("evaluationCalendarSupplied__", soapRequestString, Boolean
				.toString(itcmParams.isEvaluationCalendarSupplied()));

		// The calendar value is filled after its Supplied flag. The two macro names differ, so the
		// order is immaterial.
		soapRequestString = XMLMessage.replaceMacro("evaluationCalendar__", soapRequestString, itcmParams.getEvaluationCalendar());

		soapRequestString = XMLMessage.replaceMacro("evaluationPeriod__", soapRequestString, itcmParams.getEvaluationPeriod());
		soapRequestString = XMLMessage.replaceMacro("evaluationPeriodSupplied__", soapRequestString, Boolean.toString(itcmParams
				.isEvaluationPeriodSupplied()));

		// nextEvaluationDate
		Date date = null;
		// The next evaluation date uses the unsuffixed year__ to minute__ macros, the same names
		// that setSoftwareJob and createActivateSoftwareJob use for the execution date.
		GregorianCalendar calDate = new GregorianCalendar();
		String year = "";
		String month = "";
		String dayOfMonth = "";
		String hour = "";
		String minute = "";

		try {
			// A blank next evaluation date sends empty parts, and getNextEvaluationDate must not
			// be null because trim is called on it.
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


  /**
   * This method is used to Create a Software Package Procedure
   * @param itcmParams Required parameters to set request and fetch response
   * @param soapParams Required parameters to post SOAP requests
   * @return the response of the SOAP request.
   */

  public String createSoftwarePackageProcedure(ITCMParameters itcmParams , SOAPParameters soapParams)
                                                                                  throws C2OException
  {
    // Creates a procedure inside a package. Apart from the session ID, every value is paired with
    // its Supplied flag. The masks are filled by the shared helpers, and the management type keys
    // are read in lower case.
    String soapRequestString = itcmParams.getCreateSoftwarePackageProcedureRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString , itcmParams.getSoftwarePackageId());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageIdSupplied__", soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageIdSupplied()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureName__", soapRequestString , itcmParams.getSoftwarePackageProcedureName());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureNameSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageProcedureNameSupplied()));
    // The task value is turned into text by concatenation. setSoftwarePackageProcedure uses
    // String.valueOf for the same macro.
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureTask__", soapRequestString , itcmParams.getSoftwarePackageProcedureTask()+"");
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureTaskSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageProcedureTaskSupplied()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureType__", soapRequestString , itcmParams.getSoftwarePackageProcedureType());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureTypeSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageProcedureTypeSupplied()));
    soapRequestString = XMLMessage.replaceMacro("comment__", soapRequestString , itcmParams.getComment());
    soapRequestString = XMLMessage.replaceMacro("commentSupplied__" , soapRequestString , Boolean.toString(itcmParams.isCommentSupplied()));
    soapRequestString = XMLMessage.replaceMacro("userSelectable__", soapRequestString , Boolean.toString(itcmParams.isUserSelectable()));
    soapRequestString = XMLMessage.replaceMacro("userSelectableSupplied__" , soapRequestString , Boolean.toString(itcmParams.isUserSelectableSupplied()));
    soapRequestString = XMLMessage.replaceMacro("externalProcedure__", soapRequestString , itcmParams.getExternalProcedure());
    soapRequestString = XMLMessage.replaceMacro("externalProcedureSupplied__" , soapRequestString ,Boolean.toString(itcmParams.isExternalProcedureSupplied()));
    soapRequestString = XMLMessage.replaceMacro("operatingSystemType__", soapRequestString,  itcmParams.getOperatingSystemType());
    soapRequestString = XMLMessage.replaceMacro("operatingSystemTypeSupplied__" , soapRequestString ,  Boolean.toString(itcmParams.isOperatingSystemTypeSupplied()));
    soapRequestString = XMLMessage.replaceMacro("subPath__", soapRequestString,itcmParams.getSubPath());
    soapRequestString = XMLMessage.replaceMacro("subPathSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSubPathSupplied()));
    soapRequestString = XMLMessage.replaceMacro("procToRun__", soapRequestString , itcmParams.getProcToRun());
    soapRequestString = XMLMessage.replaceMacro("procToRunSupplied__" ,soapRequestString , Boolean.toString(itcmParams.isProcToRunSupplied()));
    soapRequestString = XMLMessage.replaceMacro("parameters__", soapRequestString , itcmParams.getParameters());
    soapRequestString = XMLMessage.replaceMacro("parametersSupplied__", soapRequestString , Boolean.toString(itcmParams.isParametersSupplied()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageVolumeId__" ,soapRequestString , itcmParams.getSoftwarePackageVolumeId());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageVolumeIdSupplied__", soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageVolumeIdSupplied()));
    // This operation-mask helper also fills runAtShutdown__, unlike the helper used by
    // setSoftwarePackageProcedure.
    soapRequestString = replaceOperationMaskMacro(soapRequestString, itcmParams.getOperationMaskMap());
    soapRequestString = XMLMessage.replaceMacro("operationMaskSupplied__", soapRequestString , Boolean.toString(itcmParams.isOperationMaskSupplied()));
    soapRequestString = replaceBootBeforeMaskMacro(soapRequestString, itcmParams.getBootBeforeMask());
    soapRequestString = XMLMessage.replaceMacro("bootBeforeMaskSupplied__", soapRequestString , Boolean.toString(itcmParams.isBootBeforeMaskSupplied()));
    soapRequestString = replaceBootAfterMaskMacro(soapRequestString, itcmParams.getBootAfterMask());
    soapRequestString = XMLMessage.replaceMacro("bootAfterMaskSupplied__", soapRequestString , Boolean.toString(itcmParams.isBootAfterMaskSupplied()));
    soapRequestString = XMLMessage.replaceMacro("dependancyQueryId__" , soapRequestString , itcmParams.getDependancyQueryId());
    soapRequestString = XMLMessage.replaceMacro("dependancyQueryIdSupplied__" , soapRequestString , Boolean.toString(itcmParams.isDependancyQueryIdSupplied()));
    // replaceManagementTypeMaskMacro reads the keys "sd" and "sm" and unboxes them, so both must
    // be in the map. setSoftwarePackageProcedure reads "SD" and "SM" with a false default instead.
    soapRequestString = replaceManagementTypeMaskMacro(soapRequestString, itcmParams.getManagementTypeMaskMap());
    soapRequestString = XMLMessage.replaceMacro("managementTypeMaskSupplied__" , soapRequestString , Boolean.toString(itcmParams.isManagementTypeMaskSupplied()));

    return sendSoapRequest(itcmParams, soapParams, soapRequestString);
  }

  /**
   * This method is used to Modify a Software Package.
   * @param itcmParams Required parameters to set request and fetch response
   * @param soapParams Required parameters to post SOAP requests
   * @return the response of the SOAP request.
   */

  public String setSoftwarePackage(ITCMParameters itcmParams , SOAPParameters soapParams)
												  throws C2OException
  {
    // Updates an existing package. The package ID is always marked as supplied, and the remaining
    // fields follow the value-plus-Supplied pattern.
    String soapRequestString = itcmParams.getSetSoftwarePackageRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString ,itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageId__" , soapRequestString , itcmParams.getSoftwarePackageId());
    // Hard-wired to "true", so an update request always names its target package.
    soapRequestString = XMLMessage.replaceMacro("softwarePackageIdSupplied__" , soapRequestString , Boolean.toString(true));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageName__" , soapRequestString ,itcmParams.getSoftwarePackageName());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageNameSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageNameSupplied()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageVersion__" , soapRequestString , itcmParams.getSoftwarePackageVersion());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageVersionSupplied__" , soapRequestString ,Boolean.toString(itcmParams.isSoftwarePackageVersionSupplied()));
    soapRequestString = XMLMessage.replaceMacro("supplier__" , soapRequestString , itcmParams.getSupplier());
    soapRequestString = XMLMessage.replaceMacro("supplierSupplied__",  soapRequestString , Boolean.toString(itcmParams.isSupplierSupplied()));
    soapRequestString = XMLMessage.replaceMacro("comment__", soapRequestString,  itcmParams.getComment());
    soapRequestString = XMLMessage.replaceMacro("commentSupplied__", soapRequestString , Boolean.toString(itcmParams.isCommentSupplied()));
    soapRequestString = XMLMessage.replaceMacro("archiveComment__", soapRequestString , itcmParams.getArchiveComment());
    soapRequestString = XMLMessage.replaceMacro("archiveCommentSupplied__", soapRequestString, Boolean.toString(itcmParams.isArchiveCommentSupplied()));
    // The checksum and mask flags are sent exactly as in createSoftwarePackage, with no mask map.
    soapRequestString = XMLMessage.replaceMacro("checksum__", soapRequestString, Boolean.toString(itcmParams.isChecksum()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageMaskSupplied__", soapRequestString, Boolean.toString(itcmParams.isSoftwarePackageMaskSupplied()));

    return sendSoapRequest(itcmParams, soapParams, soapRequestString);
  }

  /**
   * This method is used to modify the definition of a Software Package Procedure
   * @param itcmParams Required parameters to set request and fetch response
   * @param soapParams Required parameters to post SOAP requests
   * @return the response of the SOAP request.
   */

  public String setSoftwarePackageProcedure(ITCMParameters itcmParams  ,  SOAPParameters soapParams)
														throws C2OException
   {
    // Updates a procedure. The ID is always marked as supplied, and each other field carries its
    // own flag.
    String soapRequestString = itcmParams.getSetSoftwarePackageProcedureRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__" , soapRequestString , itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__" , soapRequestString , itcmParams.getSoftwarePackageProcedureId());
    // Fixed to "true" for the same reason as in setSoftwarePackage: the procedure being changed is
    // always identified.
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureIdSupplied__", soapRequestString , Boolean.toString(true));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureName__" ,soapRequestString ,  itcmParams.getSoftwarePackageProcedureName());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureNameSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageProcedureNameSupplied()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureTask__", soapRequestString ,  String.valueOf(itcmParams.getSoftwarePackageProcedureTask()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureTaskSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageProcedureTaskSupplied()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureType__", soapRequestString ,  itcmParams.getSoftwarePackageProcedureType());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureTypeSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageProcedureTypeSupplied()));
    soapRequestString = XMLMessage.replaceMacro("comment__" , soapRequestString , itcmParams.getComment());
    soapRequestString = XMLMessage.replaceMacro("commentSupplied__" , soapRequestString , Boolean.toString(itcmParams.isCommentSupplied()));
    soapRequestString = XMLMessage.replaceMacro("userSelectable__", soapRequestString ,  String.valueOf(itcmParams.isUserSelectable()));
    soapRequestString = XMLMessage.replaceMacro("userSelectableSupplied__" , soapRequestString , Boolean.toString(itcmParams.isUserSelectableSupplied()));
    soapRequestString = XMLMessage.replaceMacro("externalProcedure__" , soapRequestString ,  itcmParams.getExternalProcedure());
    soapRequestString = XMLMessage.replaceMacro("externalProcedureSupplied__" , soapRequestString , Boolean.toString(itcmParams.isExternalProcedureSupplied()));
    soapRequestString = XMLMessage.replaceMacro("operatingSystemType__" , soapRequestString , itcmParams.getOperatingSystemType());
    soapRequestString = XMLMessage.replaceMacro("operatingSystemTypeSupplied__" , soapRequestString , Boolean.toString(itcmParams.isOperatingSystemTypeSupplied()));
    soapRequestString = XMLMessage.replaceMacro("subPath__" ,soapRequestString ,  itcmParams.getSubPath());
    soapRequestString = XMLMessage.replaceMacro("subPathSupplied__",  soapRequestString , Boolean.toString(itcmParams.isSubPathSupplied()));
    soapRequestString = XMLMessage.replaceMacro("procToRun__"  , soapRequestString ,  itcmParams.getProcToRun());
    soapRequestString = XMLMessage.replaceMacro("procToRunSupplied__" , soapRequestString , Boolean.toString(itcmParams.isProcToRunSupplied()));
    soapRequestString = XMLMessage.replaceMacro("parameters__" ,soapRequestString ,  itcmParams.getParameters());
    soapRequestString = XMLMessage.replaceMacro("parametersSupplied__"  , soapRequestString ,  Boolean.toString(itcmParams.isParametersSupplied()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageVolumeId__" , soapRequestString ,  itcmParams.getSoftwarePackageVolumeId());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageVolumeIdSupplied__",   soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageVolumeIdSupplied()));
    // Uses the operation-mask helper that does not fill runAtShutdown__, so that macro is left
    // unfilled in this request.
    soapRequestString = replaceOpMaskMacroSetSoftProc(soapRequestString, itcmParams.getOperationMaskMap());
    soapRequestString = XMLMessage.replaceMacro("operationMaskSupplied__" , soapRequestString , Boolean.toString(itcmParams.isOperationMaskSupplied()));
    soapRequestString = replaceBootBeforeMaskMacro(soapRequestString, itcmParams.getBootBeforeMask());
    soapRequestString = XMLMessage.replaceMacro("bootBeforeMaskSupplied__" ,  soapRequestString , Boolean.toString(itcmParams.isBootBeforeMaskSupplied()));
    soapRequestString = replaceBootAfterMaskMacro(soapRequestString, itcmParams.getBootAfterMask());
    soapRequestString = XMLMessage.replaceMacro("bootAfterMaskSupplied__"  , soapRequestString , Boolean.toString(itcmParams.isBootAfterMaskSupplied()));
    soapRequestString = XMLMessage.replaceMacro("dependancyQueryId__" , soapRequestString , itcmParams.getDependancyQueryId());
    soapRequestString = XMLMessage.replaceMacro("dependancyQueryIdSupplied__" , soapRequestString , Boolean.toString(itcmParams.isDependencyQueryIdSupplied()));
    // Management type keys are read as "SD" and "SM" here, and a missing key gives "false" instead
    // of an exception.
    soapRequestString = replaceManagementTypeMaskMacroSet(soapRequestString, itcmParams.getManagementTypeMaskMap());
    soapRequestString = XMLMessage.replaceMacro("managementTypeMaskSupplied__" ,    soapRequestString ,  Boolean.toString(itcmParams.isManagementTypeMaskSupplied()));

    return sendSoapRequest(itcmParams, soapParams, soapRequestString);
  }

  /**
   * This method is used to modify the definition of a Software Package Procedure Group
   * @param itcmParams Required parameters to set request and fetch response
   * @param soapParams Required parameters to post SOAP requests
   * @return the response of the SOAP request.
   */

  public String setSoftwarePackageProcedureGroup(ITCMParameters itcmParams ,  SOAPParameters soapParams)
																	throws C2OException
  {
    // Updates a procedure group by ID. The ID flag is always "true", while the name and the
    // comment carry their own flags.
    String soapRequestString = itcmParams.getSetSoftwarePackageProcedureGroupRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__" , soapRequestString , itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureGroupId__" , soapRequestString ,  itcmParams.getSoftwarePackageProcedureGroupId());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureGroupIdSupplied__" , soapRequestString , Boolean.toString(true));
    soapRequestString = XMLMessage.replaceMacro("name__" , soapRequestString , itcmParams.getSoftwarePackageProcedureGroupName());
    soapRequestString = XMLMessage.replaceMacro("nameSupplied__", soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageProcedureGroupNameSupplied()));
    soapRequestString = XMLMessage.replaceMacro("comment__" , soapRequestString ,  itcmParams.getComment());
    soapRequestString = XMLMessage.replaceMacro("commentSupplied__", soapRequestString ,  Boolean.toString(itcmParams.isCommentSupplied()));

    return sendSoapRequest(itcmParams, soapParams, soapRequestString);
  }

  /**
   *	This method is to get deployment packages and their properties
   *	@param itcmParams : objects of the classes ITCMParameters.java
   *	@param soapParams : object of SOAPParameters.java
   * @return the response of the SOAP request.
   */

  public String getDeploymentPackages(ITCMParameters itcmParams , SOAPParameters soapParams)
																	throws C2OException
  {
    // Requests deployment packages. Apart from the session, the only input is the map of package
    // properties to return.
    String soapRequestString = itcmParams.getDeploymentPackagesRequest();
    soapRequestString = XMLMessage.replaceMacro("sessionId__" , soapRequestString , itcmParams.getSessionID());

    Map<String, Boolean> depPackagesMap = itcmParams.getDepPackagesPropertiesRequired();

    // Every label read by replaceDeploymentPackagesMacro must be in the map, because each value is
    // unboxed directly.
    soapRequestString = replaceDeploymentPackagesMacro(soapRequestString , depPackagesMap);

    return sendSoapRequest(itcmParams, soapParams, soapRequestString);
  }

  /**
	 *	This method is to get deployment job status and their properties
	 *	@param itcmParams : objects of the classes  ITCMParameters.java
	 *	@param soapParams : object of SOAPParameters.java
   * @return the response of the SOAP request.
	 */

  public String getDeploymentJobStatus(ITCMParameters itcmParams, SOAPParameters soapParams)
																	 throws C2OException
  {
    // Requests the status of one deployment job, with the returned fields chosen by the job status
    // map.
    String soapRequestString = itcmParams.getDeploymentJobStatusRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__" , soapRequestString , itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("jobId__" , soapRequestString , itcmParams.getJobId());

    Map<String, Boolean> depJobStatusMap = itcmParams.getDepJobStatusPropertiesRequired();

    soapRequestString = replaceDeploymentJobStatusMacro(soapRequestString , depJobStatusMap);

    return sendSoapRequest(itcmParams,soapParams,soapRequestString);
  }

    /**
     * Scan for a software package (identified by product name, package name, version, platform and language)
     * on the targeted computers. The targets can be given as target machines, a domain name, an IP address range
     * (start and end IP address) or a query with its URI.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return Response of the ITCM Server to the request.
     */
    public String scanPackageOnTargetComputers(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Targets can be given as a machine list, a domain, an IP range or a query with its URI.
        // Each value is filled and paired with a b…Supplied flag.
        String soapRequestString = itcmParams.getScanPackageOnTargetComputersRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        // The machine list arrives already rendered as XML from getTargetMachineXML and goes into
        // stringElements__ unchanged.
        soapRequestString = XMLMessage.replaceMacro("stringElements__", soapRequestString, itcmParams.getTargetMachineXML());
        soapRequestString = XMLMessage.replaceMacro("bTargetMachinesSupplied__", soapRequestString, Boolean.toString(itcmParams.isTargetMachinesSupplied()));
        soapRequestString = XMLMessage.replaceMacro("domainName__", soapRequestString, itcmParams.getDomainName());
        soapRequestString = XMLMessage.replaceMacro("bDomainNameSupplied__", soapRequestString, Boolean.toString(itcmParams.isDomainNameSupplied()));
        // String.valueOf is used for the start address and the URI. For a null object reference it
        // yields the text "null" rather than throwing.
        soapRequestString = XMLMessage.replaceMacro("startIPAddress__", soapRequestString, String.valueOf(itcmParams.getStartIPAddress()));
        soapRequestString = XMLMessage.replaceMacro("bStartIPAddressSupplied__", soapRequestString, Boolean.toString(itcmParams.isStartIPAddressSupplied()));
        soapRequestString = XMLMessage.replaceMacro("endIPAddress__", soapRequestString, itcmParams.getEndIPAddress());
        soapRequestString = XMLMessage.replaceMacro("bEndIPAddressSupplied__", soapRequestString, Boolean.toString(itcmParams.isEndIPAddressSupplied()));
        soapRequestString = XMLMessage.replaceMacro("queryName__", soapRequestString, itcmParams.getQueryName());
        soapRequestString = XMLMessage.replaceMacro("bQueryNameSupplied__", soapRequestString, Boolean.toString(itcmParams.isQueryNameSupplied()));
        soapRequestString = XMLMessage.replaceMacro("URI__", soapRequestString, String.valueOf(itcmParams.getURI()));
        soapRequestString = XMLMessage.replaceMacro("bURISupplied__", soapRequestString, Boolean.toString(itcmParams.isURISupplied()));
        soapRequestString = XMLMessage.replaceMacro("bDeploymentPackageFromSS__", soapRequestString, Boolean.toString(itcmParams.isDeploymentPackageFromSS()));
        soapRequestString = XMLMessage.replaceMacro("bDeploymentPackageFromSSSupplied__", soapRequestString, Boolean.toString(itcmParams.isDeploymentPackageFromSSSupplied()));
        soapRequestString = XMLMessage.replaceMacro("bScanStagedPackages__", soapRequestString, Boolean.toString(itcmParams.isScanStagedPackages()));
        soapRequestString = XMLMessage.replaceMacro("bScanStagedPackagesSupplied__", soapRequestString, Boolean.toString(itcmParams.isScanStagedPackagesSupplied()));
        // Product name and package name have no Supplied flag, while version, platform and
        // language each have one.
        soapRequestString = XMLMessage.replaceMacro("productName__", soapRequestString, itcmParams.getProductName());
        soapRequestString = XMLMessage.replaceMacro("packageName__", soapRequestString, itcmParams.getPackageName());
        soapRequestString = XMLMessage.replaceMacro("packageVersion__", soapRequestString, itcmParams.getPackageVersion());
        soapRequestString = XMLMessage.replaceMacro("bPackageVersionSupplied__", soapRequestString, Boolean.toString(itcmParams.isPackageVersionSupplied()));
        soapRequestString = XMLMessage.replaceMacro("platform__", soapRequestString, itcmParams.getPlatform());
        soapRequestString = XMLMessage.replaceMacro("bPlatformSupplied__", soapRequestString, Boolean.toString(itcmParams.isPlatformSupplied()));
        soapRequestString = XMLMessage.replaceMacro("language__", soapRequestString, itcmParams.getLanguage());
        soapRequestString = XMLMessage.replaceMacro("bLanguageSupplied__", soapRequestString, Boolean.toString(itcmParams.isLanguageSupplied()));
        soapRequestString = XMLMessage.replaceMacro("jobName__", soapRequestString, itcmParams.getJobName());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Open specified unit group’s units members list with the specified search criteria (optional).
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return List of units members from the specified unit group that satisfy the search criteria, specified in the request.
     */
    public String openUnitGroupUnitMembersList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Opens the member list of a unit group, filtered by unit property, search string and
        // search value, all inserted as given.
        String soapRequestString = itcmParams.getOpenUnitGroupUnitMembersListRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("unitGroupId__", soapRequestString, itcmParams.getUnitGroupId());
        soapRequestString = XMLMessage.replaceMacro("unitProperty__", soapRequestString, itcmParams.getUnitProperty());
        soapRequestString = XMLMessage.replaceMacro("searchString__", soapRequestString, itcmParams.getSearchString());
        soapRequestString = XMLMessage.replaceMacro("searchValue__", soapRequestString, itcmParams.getSearchValue());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Open specified unit group’s unit groups members list.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return List of unit groups members from the specified unit group.
     */
    public String openUnitGroupUnitGroupMembersList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Opens the list of unit groups nested in a unit group. Only the session and the group ID
        // are filled.
        String soapRequestString = itcmParams.getOpenUnitGroupUnitGroupMembersListRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("unitGroupId__", soapRequestString, itcmParams.getUnitGroupId());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Suspend the specified deployment job.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return Status of the operation
     */
    public String suspendDeploymentJob(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Suspends one deployment job identified by getJobId.
        String soapRequestString = itcmParams.getSuspendDeploymentJobRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("jobId__", soapRequestString, itcmParams.getJobId());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Abort the specified deployment job.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return Status of the operation
     */
    public String abortDeploymentJob(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Aborts one deployment job, using the same macros as suspendDeploymentJob.
        String soapRequestString = itcmParams.getAbortDeploymentJobRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("jobId__", soapRequestString, itcmParams.getJobId());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Finds Software job container with given name inside the given parent container and scope.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return ID of the found Software job container.
     */
    public String findSoftwareJobContainer(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Finds a job container by name under a parent container ID and scope.
        String soapRequestString = itcmParams.getFindSoftwareJobContainerRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("parentSoftwareJobContainerId__", soapRequestString, itcmParams.getParentSoftwareJobContainerId());
        soapRequestString = XMLMessage.replaceMacro("parentSoftwareJobContainerScope__", soapRequestString, itcmParams.getParentSoftwareJobContainerScope());
        soapRequestString = XMLMessage.replaceMacro("softwareJobContainerName__", soapRequestString, itcmParams.getSoftwareJobContainerName());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Creates and activates a software install job using provided properties to install one or more packages on the targets,
     * specified by unit group IDs and unit IDs.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return ID of the created software install job.
     */
    public String createActivateSoftwareJob(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Creates and activates an install job. The steps mirror setSoftwareJob: execution date
        // parts, timeouts, boot masks, operation mask, user parameters and delivery date parts.
        // These are followed by three ID lists, each pre-rendered as XML and placed in its own
        // stringElements macro.
        String soapRequestString = itcmParams.getCreateActivateSoftwareJobRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__", soapRequestString, itcmParams.getSoftwarePackageProcedureId());
        soapRequestString = XMLMessage.replaceMacro("softwarePackageInstallProcedureId__", soapRequestString, itcmParams.getSoftwarePackageInstallProcedureId());

        // The calendar uses the JVM default time zone and is reused for both dates, as in
        // setSoftwareJob.
        GregorianCalendar calDate = new GregorianCalendar();
        String year = "", month = "", dayOfMonth = "", hour = "", minute = "";
        try{
            // A blank execution date gives empty parts, and a null one throws NullPointerException
            // on trim.
            if(!itcmParams.getExecutionDate().trim().equals("")){
                Date date = DateUtil.parseDate(itcmParams.getExecutionDate(), DateUtil.getDateTimeFormat());
                calDate.setTime(date);
                year = "" + calDate.get(Calendar.YEAR);
                month = "" + (calDate.get(Calendar.MONTH) + 1);
                dayOfMonth = "" + calDate.get(Calendar.DATE);
                hour = "" + calDate.get(Calendar.HOUR_OF_DAY);
                minute = "" + calDate.get(Calendar.MINUTE);
            }

            soapRequestString = XMLMessage.replaceMacro("year__", soapRequestString, year);
            soapRequestString = XMLMessage.replaceMacro("month__", soapRequestString, month);
            soapRequestString = XMLMessage.replaceMacro("dayOfMonth__", soapRequestString, dayOfMonth);
            soapRequestString = XMLMessage.replaceMacro("hour__", soapRequestString, hour);
            soapRequestString = XMLMessage.replaceMacro("minute__", soapRequestString, minute);
        }catch(ParseException e){
            // A parse failure stops the build here, so none of the remaining macros are filled.
            throw new C2OException("Invalid format for 'Execution Date' field. Error: " + e.getMessage());
        }
        soapRequestString = XMLMessage.replaceMacro("executionDateSupplied__", soapRequestString, Boolean.toString(itcmParams.isExecutionDateSupplied()));
        soapRequestString = XMLMessage.replaceMacro("timeoutHours__", soapRequestString, itcmParams.getTimeoutHours());
        soapRequestString = XMLMessage.replaceMacro("timeoutHoursSupplied__", soapRequestString, Boolean.toString(itcmParams.isTimeoutHoursSupplied()));
        soapRequestString = XMLMessage.replaceMacro("startWhen__", soapRequestString, itcmParams.getStartWhen());
        soapRequestString = XMLMessage.replaceMacro("startWhenSupplied__", soapRequestString, Boolean.toString(itcmParams.isStartWhenSupplied()));
        // Boot-before is filled before jobName__ and its own Supplied flag. The macro names
        // differ, so this order has no effect.
        soapRequestString = replaceBootBeforeMaskMacro(soapRequestString, itcmParams.getBootBeforeMask());
        soapRequestString = XMLMessage.replaceMacro("jobName__", soapRequestString, itcmParams.getJobName());
        soapRequestString = XMLMessage.replaceMacro("jobNameSupplied__", soapRequestString, Boolean.toString(itcmParams.isJobNameSupplied()));
        soapRequestString = XMLMessage.replaceMacro("bootBeforeMaskSupplied__", soapRequestString, Boolean.toString(itcmParams.isBootBeforeMaskSupplied()));
        soapRequestString = replaceBootAfterMaskMacro(soapRequestString, itcmParams.getBootAfterMask());
        soapRequestString = XMLMessage.replaceMacro("bootAfterMaskSupplied__", soapRequestString, Boolean.toString(itcmParams.isBootAfterMaskSupplied()));
        soapRequestString = replaceOperationMaskMacro(soapRequestString, itcmParams.getOperationMaskMap());
        soapRequestString = XMLMessage.replaceMacro("operationMaskSupplied__", soapRequestString, Boolean.toString(itcmParams.isOperationMaskSupplied()));
        soapRequestString = XMLMessage.replaceMacro("userParameters__", soapRequestString, itcmParams.getUserParameters());
        soapRequestString = XMLMessage.replaceMacro("userParametersSupplied__", soapRequestString, Boolean.toString(itcmParams.isUserParametersSupplied()));
        soapRequestString = XMLMessage.replaceMacro("promptTimeoutHours__", soapRequestString, itcmParams.getPromptTimeoutHours());
        soapRequestString = XMLMessage.replaceMacro("promptTimeoutHoursSupplied__", soapRequestString, Boolean.toString(itcmParams.isPromptTimeoutHoursSupplied()));
        soapRequestString = XMLMessage.replaceMacro("deliveryCalendar__", soapRequestString, itcmParams.getDeliveryCalendar());
        soapRequestString = XMLMessage.replaceMacro("deliveryCalendarSupplied__", soapRequestString, Boolean.toString(itcmParams.isDeliveryCalendarSupplied()));

        // Clears the parts so that a blank delivery date cannot carry over the execution date's
        // values.
        year = month = dayOfMonth = hour = minute = "";
        try{
            if(!itcmParams.getDeliveryDate().trim().equals("")){
                Date date = DateUtil.parseDate(itcmParams.getDeliveryDate(), DateUtil.getDateTimeFormat());
                calDate.setTime(date);
                year = "" + calDate.get(Calendar.YEAR);
                month = "" + (calDate.get(Calendar.MONTH) + 1);
                dayOfMonth = "" + calDate.get(Calendar.DATE);
                hour = "" + calDate.get(Calendar.HOUR_OF_DAY);
                minute = "" + calDate.get(Calendar.MINUTE);
            }

            // The delivery date parts use the suffixed names, which keeps them apart from the
            // unsuffixed execution date macros in the same template.
            soapRequestString = XMLMessage.replaceMacro("year_46__", soapRequestString, year);
            soapRequestString = XMLMessage.replaceMacro("month_47__", soapRequestString, month);
            soapRequestString = XMLMessage.replaceMacro("dayOfMonth_48__", soapRequestString, dayOfMonth);
            soapRequestString = XMLMessage.replaceMacro("hour_49__", soapRequestString, hour);
            soapRequestString = XMLMessage.replaceMacro("minute_50__", soapRequestString, minute);
        }catch(ParseException e){
            throw new C2OException("Invalid format for 'Delivery Date' field. Error: " + e.getMessage());
        }

        soapRequestString = XMLMessage.replaceMacro("deliveryDateSupplied__", soapRequestString, Boolean.toString(itcmParams.isDeliveryDateSupplied()));
        soapRequestString = XMLMessage.replaceMacro("softwareJobContainerId__", soapRequestString, itcmParams.getSoftwareJobContainerId());
        // Three lists go into three macro names (installation IDs, unit group IDs and unit IDs),
        // each already rendered as XML by its getter.
        soapRequestString = XMLMessage.replaceMacro("stringElements__", soapRequestString, itcmParams.getSoftwarePackageInstallationIdsXML());
        soapRequestString = XMLMessage.replaceMacro("stringElements_54__", soapRequestString, itcmParams.getUnitGroupIdsXML());
        soapRequestString = XMLMessage.replaceMacro("stringElements_55__", soapRequestString, itcmParams.getUnitIdsXML());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Initiate deployment of a software package (package identified by product name, package name, version, platform and
     * language) for the specified job, with optional target, scalability server and target machine credentials
     * and parameter values.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return Response of the ITCM Server to the request.
     */
    public String deployPackage(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Deploys a package, identified by product, package name and version, to the job given by
        // getJobId. Optional target, scalability server and machine credentials are each followed
        // by a b…Supplied flag.
        String soapRequestString = itcmParams.getDeployPackageRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("jobId__", soapRequestString, itcmParams.getJobId());
        soapRequestString = XMLMessage.replaceMacro("targetUserName__", soapRequestString, itcmParams.getTargetUserName());
        soapRequestString = XMLMessage.replaceMacro("bTargetUserSupplied__", soapRequestString, Boolean.toString(itcmParams.isTargetUserNameSupplied()));
        soapRequestString = XMLMessage.replaceMacro("targetPassword__", soapRequestString, itcmParams.getTargetPassword());
        soapRequestString = XMLMessage.replaceMacro("bTargetPwdSupplied__", soapRequestString, Boolean.toString(itcmParams.isTargetPasswordSupplied()));
        soapRequestString = XMLMessage.replaceMacro("scalabilityServer__", soapRequestString, itcmParams.getScalabilityServer());
        soapRequestString = XMLMessage.replaceMacro("bScalabilityServerSupplied__", soapRequestString, Boolean.toString(itcmParams.isScalabilityServerSupplied()));
        soapRequestString = XMLMessage.replaceMacro("scalabilityServerUserName__", soapRequestString, itcmParams.getScalabilityServerUserName());
        soapRequestString = XMLMessage.replaceMacro("bSSUserNameSupplied__", soapRequestString, Boolean.toString(itcmParams.isScalabilityServerUserNameSupplied()));
        soapRequestString = XMLMessage.replaceMacro("scalabilityServerPassword__", soapRequestString, itcmParams.getScalabilityServerPassword());
        soapRequestString = XMLMessage.replaceMacro("bSSPasswordSupplied__", soapRequestString, Boolean.toString(itcmParams.isScalabilityServerPasswordSupplied()));
        // Credentials and parameter values come from itcmParams as ready XML fragments and are
        // inserted whole.
        soapRequestString = XMLMessage.replaceMacro("arrayOfTargetMachineCredentials__", soapRequestString, itcmParams.getMachineCredentialsArrayAsXML());
        soapRequestString = XMLMessage.replaceMacro("bTargetMachCredentialsSupplied__", soapRequestString, Boolean.toString(itcmParams.isTargetMachineCredentialsSupplied()));
        soapRequestString = XMLMessage.replaceMacro("productName__", soapRequestString, itcmParams.getProductName());
        soapRequestString = XMLMessage.replaceMacro("packageName__", soapRequestString, itcmParams.getPackageName());
        soapRequestString = XMLMessage.replaceMacro("packageVersion__", soapRequestString, itcmParams.getPackageVersion());
        soapRequestString = XMLMessage.replaceMacro("bPackageVersionSupplied__", soapRequestString, Boolean.toString(itcmParams.isPackageVersionSupplied()));
        soapRequestString = XMLMessage.replaceMacro("platform__", soapRequestString, itcmParams.getPlatform());
        soapRequestString = XMLMessage.replaceMacro("bPlatformSupplied__", soapRequestString, Boolean.toString(itcmParams.isPlatformSupplied()));
        soapRequestString = XMLMessage.replaceMacro("language__", soapRequestString, itcmParams.getLanguage());
        soapRequestString = XMLMessage.replaceMacro("bLanguageSupplied__", soapRequestString, Boolean.toString(itcmParams.isLanguageSupplied()));
        soapRequestString = XMLMessage.replaceMacro("arrayOfParameterValues__", soapRequestString, itcmParams.getParameterValueArrayAsXML());
        soapRequestString = XMLMessage.replaceMacro("bParamValuesSupplied__", soapRequestString, Boolean.toString(itcmParams.isParamValuesSupplied()));

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Open a queries list.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return No. of Queries returned and List Handle.
     */
    public String openQueryList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Opens the query list. Only the session ID is needed.
        String soapRequestString = itcmParams.getOpenQueryListRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Get queries from the list identified by the list handle.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return List of Query names that are part of the list.
     */
    public String getQueries(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Reads queries from an open list by handle, with the count from getTotalNoOfQueries.
        String soapRequestString = itcmParams.getQueriesRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
        soapRequestString = XMLMessage.replaceMacro("noOfQueries__", soapRequestString, itcmParams.getTotalNoOfQueries());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Open a list of software package volume objects of the specified software package.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return List handle and Total number of software package volumes.
     */
    public String openSoftwarePackageVolumeList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Opens the volume list of one package.
        String soapRequestString = itcmParams.getOpenSoftwarePackageVolumeListRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString, itcmParams.getSoftwarePackageId());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


    /**
     * Get the software package volumes from the list identified by the list handle.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return The software package volumes of the list.
     */
    public String getSoftwarePackageVolumes(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        // Reads volumes from an open list by handle, with the count from
        // getTotalNoOfSoftwarePackageVolumes.
        String soapRequestString = itcmParams.getSoftwarePackageVolumesRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
        soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackageVolumes__", soapRequestString, itcmParams.getTotalNoOfSoftwarePackageVolumes());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }


	/**
	 * Sends the logout template through sendSoapRequest, so the SOAP action is the method name in
	 * soapParams and no fault check runs. The session ID comes from getServerSessionID, not from
	 * getSessionID as in destroyITCMSession.
	 */
	public String logout(ITCMParameters itcmParams,
	    SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getLogoutRequest();
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getServerSessionID());
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}
	
	/**
	 * Reads unit members from an open list by handle, with the count from getNoOfUnits.
	 */
	public String getUnitGroupUnitMembers(ITCMParameters itcmParams,
	    SOAPParameters soapParams) throws C2OException {
		String soapRequestString = itcmParams.getUnitGroupUnitMembersRequest();
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		soapRequestString = XMLMessage.replaceMacro("noOfUnits__", soapRequestString, itcmParams.getNoOfUnits());
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}

	/**
	 * Fills the same noOfUnits__ macro as getUnitGroupUnitMembers, but from
	 * getTotalNoOfSoftwareUnits.
	 */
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
		// The close-handle template is obtained with soapParams as an argument, unlike every other
		// template getter here. Session and handle are then filled as usual.
		String soapRequestString = itcmParams.getCloseHandleRequest(soapParams);
		soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
		soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}
		
	/**
	 * Writes the current session ID into an existing request text at the XPath from
	 * getRequestSIDXPath instead of filling a macro, and returns the serialised document. Null or
	 * empty input is returned unchanged.
	 */
	public String updateSessionInfo(ITCMParameters itcmParams, SOAPParameters soapParams, String req)
	    throws C2OException {
		if (req != null && req.length() > 0) {
			XMLMessage xmlMessage = new XMLMessage();
			// The insert is attempted only when the text loads as XML.
			if (xmlMessage.loadDocumentString(req)) {
				logger.info("Inserting Session ID: " + itcmParams.getSessionID() + " for XPath:" + itcmParams.getRequestSIDXPath());
				// A false result from insertString is turned into C2OException, so a request
				// without a session ID is never returned from this path.
				if(!xmlMessage.insertString(itcmParams.getSessionID(), itcmParams.getRequestSIDXPath(), true)) {
					throw new C2OException("Unable to update Session ID in ITCM Request");					
				}
			}
			// The result is the document serialised by XMLMessage, not the original string.
			req = xmlMessage.getDocumentString(true); 
		}
		return req;
	}
		
	/**
	 * Configures the given client with action, endpoint, request, namespace and SOAP version, runs
	 * the call, and sorts the outcome. A client error or an empty response throws C2OException,
	 * while a SOAP fault is only logged. Anything else returns normally with the response left in
	 * the client for the caller to read.
	 */
	private void doSoapCall(SoapClient soapClient, SOAPParameters soapParams,
	    String location, String method, String req) throws C2OException {
		logger.debug("Send Request: "+req);
		// The method name is used as the SOAP action.
		soapClient.setSoapAction(method);
		soapClient.setSoapService(location);
		soapClient.setSoapRequest(req);
			
		// Registers the prefix r11 with its namespace URI on the client for every request,
		// whatever operation is being sent.
		String[] namespacePrefixes = { "r11" }; //$NON-NLS-1$
		String[] namespaceUris = { "urn://www.ca.com/Unicenter/DSM/r11" }; //$NON-NLS-1$
		soapClient.setUserNameSpaces(namespacePrefixes, namespaceUris);
		// The SOAP version is the only setting taken from soapParams here.
		soapClient.setSoapVersion(soapParams.getSoapVersion());
		soapClient.doCall(false);
			
		// isError is checked before the response is read, so a client-side error never reaches the
		// fault logging below.
		if (soapClient.isError()) {
			logger.warn("Error returned from SOAP call: "+soapClient.getError());
			throw new C2OException(soapClient.getError());
		} else {
			String resp = soapClient.getSoapResponse();
			// A null or empty body counts as a failure, and only a non-empty body is logged and
			// inspected.
			if (resp != null && resp.length() > 0) {
				logger.debug("Received Response: "+resp);
				// A fault does not throw. It is logged at info and, when the response parses, the
				// first matching fault element is logged at error. Callers that need to act on
				// faults check the response themselves, as destroyITCMSession does.
				if(soapClient.hasFault()) {
					logger.info("WebService indicates a fault in the response.");
					XMLMessage xmlMessage = new XMLMessage();
					if(xmlMessage.loadDocumentString(soapClient.getSoapResponse())) {
						String[] xmlval = null;
						// The XPath matches by local name, fault or Fault, so it finds the element
						// whatever namespace prefix the response uses.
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
	
	/**
	 * Turns the computer property map into one true/false macro per property. Keys are display
	 * labels such as "Computer UUID", and each value is unboxed with booleanValue(). Every label
	 * must therefore map to a non-null Boolean, or the call ends in NullPointerException.
	 */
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
		// The key here is "Computer Primary MACAddress", with a space before MACAddress.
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

	/**
	 * Writes the same macro names as replaceSoftwarePkgPropertyMacro, but reads labels spelled
	 * differently. Here they are "Software Package Id", "Packet Size" and "Archive Date Time";
	 * there they are "Software PackageId", "Package Size" and "Arch Date Time". A map built for
	 * one helper does not satisfy the other.
	 */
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
	
	/**
	 * Maps the six agent labels to their macros. Each value is unboxed, so all six labels must be
	 * present.
	 */
	private String replaceCreateAgentComponentsMacro(String soapRequestString, Map<String, Boolean> createAgentComponentsMap) {
		soapRequestString = XMLMessage.replaceMacro("amAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("AM agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("amSWUsageAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("AM software usage agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("amPerformanceAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("AM performance agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("sdAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("SD agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("dtsAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("DTS agent").booleanValue()));
		soapRequestString = XMLMessage.replaceMacro("rcAgent__", soapRequestString, Boolean.toString(createAgentComponentsMap.get("RC agent").booleanValue()));
		return soapRequestString;
	}
	
	/**
	 * Turns one mask string into five mutually exclusive flags by exact, case-sensitive
	 * comparison. Example: "reboot" makes reboot__ "true" and the other four "false", while
	 * "Reboot" or any unknown text makes all five "false". A null mask throws NullPointerException
	 * on equals.
	 */
	private String replaceBootBeforeMaskMacro(String soapRequestString, String bootBeforeMask) {
		soapRequestString = XMLMessage.replaceMacro("noReboot__", soapRequestString, Boolean.toString(bootBeforeMask.equals("noReboot")));
		soapRequestString = XMLMessage.replaceMacro("reboot__", soapRequestString, Boolean.toString(bootBeforeMask.equals("reboot")));
		soapRequestString = XMLMessage.replaceMacro("logoff__", soapRequestString, Boolean.toString(bootBeforeMask.equals("logoff")));
		soapRequestString = XMLMessage.replaceMacro("rebootAfterLast__", soapRequestString, Boolean.toString(bootBeforeMask.equals("rebootAfterLast")));
		soapRequestString = XMLMessage.replaceMacro("logoffAfterLast__", soapRequestString, Boolean.toString(bootBeforeMask.equals("logoffAfterLast")));
		return soapRequestString;
	}

	/**
	 * Performs the same comparison as the boot-before helper but writes the suffixed macro names,
	 * so both masks can share one template. Example: "logoffAfterLast" sets only
	 * logoffAfterLast_25__ to "true".
	 */
	private String replaceBootAfterMaskMacro(String soapRequestString, String bootAfterMask) {
		soapRequestString = XMLMessage.replaceMacro("noReboot_21__", soapRequestString, Boolean.toString(bootAfterMask.equals("noReboot")));
		soapRequestString = XMLMessage.replaceMacro("reboot_22__", soapRequestString, Boolean.toString(bootAfterMask.equals("reboot")));
		soapRequestString = XMLMessage.replaceMacro("logoff_23__", soapRequestString, Boolean.toString(bootAfterMask.equals("logoff")));
		soapRequestString = XMLMessage.replaceMacro("rebootAfterLast_24__", soapRequestString, Boolean.toString(bootAfterMask.equals("rebootAfterLast")));
		soapRequestString = XMLMessage.replaceMacro("logoffAfterLast_25__", soapRequestString, Boolean.toString(bootAfterMask.equals("logoffAfterLast")));
		return soapRequestString;
	}

	/**
	 * Fills the full operation mask: the fourteen flags written by replaceOpMaskMacroSetSoftProc
	 * plus runAtShutdown__. Any of them whose key is missing defaults to "false".
	 */
	private String replaceOperationMaskMacro(String soapRequestString, Map<String, Boolean> operationMaskMap) {
		soapRequestString = replaceOpMaskMacroSetSoftProc(soapRequestString, operationMaskMap);
		soapRequestString = XMLMessage.replaceMacro("runAtShutdown__", soapRequestString, returnBooleanAsString("runAtShutdown", operationMaskMap));
		return soapRequestString;
	}

	/**
	 * Fills every operation flag except runAtShutdown. Each key is the macro name without its
	 * trailing underscores, for example "offline" for offline__.
	 */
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
	
	/**
	 * Null-tolerant lookup in which a missing key or a null value yields "false". Example: with a
	 * map holding only prompt=true, key "prompt" gives "true" and key "offline" gives "false". The
	 * map itself must not be null.
	 */
	private String returnBooleanAsString(String key, Map<String, Boolean> maskMap) {
		boolean booleanValue = maskMap.get(key) != null ? maskMap.get(key).booleanValue() : false;
		return Boolean.toString(booleanValue);
	}


  /**
   * Each map value is auto-unboxed inside Boolean.toString, so all seven keys must be present and
   * non-null.
   */
  private String replaceSoftwareJobContainerPropertyMaskMacro(String soapRequestString,
      Map<String, Boolean> softwareJobContainerPropertyMask) {
    soapRequestString =
        XMLMessage.replaceMacro("linkageNone__", soapRequestString, Boolean.toString(softwareJobContainerPropertyMask.get("linkageNone")));
    soapRequestString =
        XMLMessage.replaceMacro("linkageSequence__", soapRequestString, Boolean.toString(softwareJobContainerPropertyMask.get("linkageSequence")));
    soapRequestString =
        XMLMessage.replaceMacro("linkageBatch__", soapRequestString, Boolean.toString(softwareJobContainerPropertyMask.get("linkageBatch")));
    soapRequestString = XMLMessage.replaceMacro("rollback__", soapRequestString, Boolean.toString(softwareJobContainerPropertyMask.get("rollback")));
    soapRequestString = XMLMessage.replaceMacro("cascade__", soapRequestString, Boolean.toString(softwareJobContainerPropertyMask.get("cascade")));
    soapRequestString = XMLMessage.replaceMacro("buildOnly__", soapRequestString, Boolean.toString(softwareJobContainerPropertyMask.get("buildOnly")));
    soapRequestString = XMLMessage.replaceMacro("renewed__", soapRequestString, Boolean.toString(softwareJobContainerPropertyMask.get("renewed")));
    return soapRequestString;
  }

  /**
   * Writes five evaluation type flags. Values are auto-unboxed, so a missing key throws
   * NullPointerException.
   */
  private String replaceEvaluationTypeMaskMacro(String soapRequestString, Map<String, Boolean> evaluationTypeMask) {
    soapRequestString = XMLMessage.replaceMacro("once__", soapRequestString, Boolean.toString(evaluationTypeMask.get("once")));
    soapRequestString = XMLMessage.replaceMacro("periodic__", soapRequestString, Boolean.toString(evaluationTypeMask.get("periodic")));
    soapRequestString = XMLMessage.replaceMacro("enterpriseTime__", soapRequestString, Boolean.toString(evaluationTypeMask.get("enterpriseTime")));
    soapRequestString = XMLMessage.replaceMacro("adhocCreate__", soapRequestString, Boolean.toString(evaluationTypeMask.get("adhocCreate")));
    soapRequestString = XMLMessage.replaceMacro("adhocUpdate__", soapRequestString, Boolean.toString(evaluationTypeMask.get("adhocUpdate")));
    return soapRequestString;
  }

  /**
   * Reads the lower-case keys "sd" and "sm" and unboxes both, so both are required.
   */
  private String replaceManagementTypeMaskMacro(String soapRequestString, Map<String, Boolean> managementTypeMask) {
    soapRequestString = XMLMessage.replaceMacro("sd__", soapRequestString, Boolean.toString(managementTypeMask.get("sd")));
    soapRequestString = XMLMessage.replaceMacro("sm__", soapRequestString, Boolean.toString(managementTypeMask.get("sm")));
    return soapRequestString;
  }

  /* Same macros as replaceManagementTypeMaskMacro, but read from the upper-case keys "SD" and "SM" */
  private String replaceManagementTypeMaskMacroSet(String soapRequestString, Map<String, Boolean> managementTypeMask) {
    // returnBooleanAsString lets an absent "SD" or "SM" become "false" instead of throwing.
    soapRequestString = XMLMessage.replaceMacro("sd__", soapRequestString, returnBooleanAsString("SD", managementTypeMask));
    soapRequestString = XMLMessage.replaceMacro("sm__", soapRequestString, returnBooleanAsString("SM", managementTypeMask));
    return soapRequestString;
  }

  /**
   * Package property flags used by getSoftwarePackage, openSoftwarePackageList and
   * getSoftwarePackages. Every label here must map to a non-null Boolean, because each value is
   * unboxed.
   */
  private String replaceSoftwarePkgPropertyMacro(String soapRequestString, Map<String, Boolean> softwarePkgPropertyMap) {
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageIdRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Software PackageId")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageNameRequired__", soapRequestString,
            Boolean.toString(softwarePkgPropertyMap.get("Software Package Name")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageVersionRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap
            .get("Software Package Version")));
    soapRequestString =
        XMLMessage.replaceMacro("basedOnSoftwarePackageIdRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap
            .get("Based On Software PackageId")));
    soapRequestString =
        XMLMessage.replaceMacro("basedOnSoftwarePackageNameRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap
            .get("Based On Software Package Name")));
    soapRequestString =
        XMLMessage.replaceMacro("basedOnSoftwarePackageVersionRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap
            .get("Based On Software Package Version")));
    soapRequestString = XMLMessage.replaceMacro("supplierRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Supplier")));
    soapRequestString = XMLMessage.replaceMacro("commentRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Comment")));
    soapRequestString = XMLMessage.replaceMacro("sourcePathRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Source Path")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageTypeRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Software Package Type")));
    soapRequestString =
        XMLMessage.replaceMacro("userSelectableRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("User Selectable")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageDataSourceRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap
            .get("Software Package Data Source")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageFiledByRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap
            .get("Software Package Filed By")));
    soapRequestString =
        XMLMessage.replaceMacro("registrationDateTimeRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Registration Date Time")));
    soapRequestString =
        XMLMessage.replaceMacro("changeDateTimeRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Change Date Time")));
    soapRequestString =
        XMLMessage.replaceMacro("packageTypeRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Package Type")));
    // In this map the packetSizeRequired__ macro is filled from the key "Package Size".
    soapRequestString = XMLMessage.replaceMacro("packetSizeRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Package Size")));
    soapRequestString = XMLMessage.replaceMacro("buildOnSizeRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Build On Size")));
    soapRequestString = XMLMessage.replaceMacro("archivePathRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Archive Path")));
    soapRequestString =
        XMLMessage.replaceMacro("archiveCommentRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Archive Comment")));
    soapRequestString =
        XMLMessage.replaceMacro("archivedByRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Archived By")));
    soapRequestString =
        XMLMessage.replaceMacro("archiveFlagRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Archive Flag")));
    soapRequestString =
        XMLMessage.replaceMacro("archDateTimeRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Arch Date Time")));
    soapRequestString = XMLMessage.replaceMacro("flagsRequired__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Flags")));
    return soapRequestString;
  }

  /**
   * List filter flags. "All" fills all__, and the other four labels select package kinds. Each
   * label must be present.
   */
  private String replaceSoftwarePkgMaskTypeMacro(String soapRequestString, Map<String, Boolean> softwarePkgPropertyMap) {
    soapRequestString = XMLMessage.replaceMacro("all__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("All")));
    soapRequestString = XMLMessage.replaceMacro("pgm__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Ordinary Software")));
    soapRequestString = XMLMessage.replaceMacro("swd__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Detected Software")));
    soapRequestString = XMLMessage.replaceMacro("userSelectable__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("User Selectable")));
    soapRequestString = XMLMessage.replaceMacro("sdsoftware__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("CA ITCM Software")));
    return soapRequestString;
  }

  /**
   * Group property flags shared by getSoftwarePackageGroup and openSoftwarePackageGroupList. All
   * ten labels are required.
   */
  private String replaceSoftwarePkgGroupPropertyMacro(String soapRequestString, Map<String, Boolean> softwarePkgGroupPropertyMap) {
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageGroupIdRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap
            .get("Software Package GroupId")));
    soapRequestString =
        XMLMessage.replaceMacro("noOfParentSoftwarePackageGroupsRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap
            .get("Number Of Parent Software Package Groups")));
    soapRequestString =
        XMLMessage.replaceMacro("noOfChildSoftwarePackageGroupsRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap
            .get("Number Of Child Software Package Groups")));
    soapRequestString =
        XMLMessage.replaceMacro("noOfSoftwarePackagesRequired__", soapRequestString,
            Boolean.toString(softwarePkgGroupPropertyMap.get("Number Of Software Packages")));
    soapRequestString = XMLMessage.replaceMacro("nameRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap.get("Name")));
    soapRequestString = XMLMessage.replaceMacro("commentRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap.get("Comment")));
    soapRequestString =
        XMLMessage.replaceMacro("creationDateRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap.get("Creation Date")));
    soapRequestString =
        XMLMessage.replaceMacro("changeDateRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap.get("Change Date")));
    soapRequestString =
        XMLMessage.replaceMacro("attribMaskRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap.get("Attribute Mask")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageGroupPropertyRequired__", soapRequestString, Boolean.toString(softwarePkgGroupPropertyMap
            .get("Software Package Group Property")));
    return soapRequestString;
  }

  /**
   * Procedure property flags shared by getSoftwarePackageProcedure and
   * openSoftwarePackageProcedureList. Besides the procedure fields, this helper also fills
   * package, volume, mask and management-type flags, each from its own label.
   */
  private String replaceSoftwarePkgProcedurePropertyMacro(String soapRequestString, Map<String, Boolean> softwarePkgProcedurePropertyMap) {
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageProcedureIdRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package ProcedureId")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageProcedureNameRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package Procedure Name")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageProcedureTaskRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package Procedure Task")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageProcedureTypeRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package Procedure Type")));
    soapRequestString = XMLMessage.replaceMacro("commentRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("Comment")));
    soapRequestString =
        XMLMessage.replaceMacro("userSelectableRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("User Selectable")));
    soapRequestString =
        XMLMessage.replaceMacro("externalProcedureRequired__", soapRequestString,
            Boolean.toString(softwarePkgProcedurePropertyMap.get("External Procedure")));
    soapRequestString =
        XMLMessage.replaceMacro("filedByRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("Filed By")));
    soapRequestString =
        XMLMessage.replaceMacro("operatingSystemTypeRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Operating System Type")));
    soapRequestString =
        XMLMessage.replaceMacro("subPathRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("SubPath")));
    soapRequestString =
        XMLMessage.replaceMacro("procToRunRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("Proc To Run")));
    soapRequestString =
        XMLMessage.replaceMacro("parametersRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("Parameters")));
    soapRequestString =
        XMLMessage.replaceMacro("procedureRelationRequired__", soapRequestString,
            Boolean.toString(softwarePkgProcedurePropertyMap.get("Procedure Relation")));
    soapRequestString =
        XMLMessage.replaceMacro("activatedByRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("Activated By")));
    soapRequestString =
        XMLMessage.replaceMacro("activatedDateTimeRequired__", soapRequestString,
            Boolean.toString(softwarePkgProcedurePropertyMap.get("Activated Date Time")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageIdRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software PackageId")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageNameRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package Name")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageVersionRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package Version")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageTypeRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package Type")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageVolumeIdRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package VolumeId")));
    soapRequestString =
        XMLMessage.replaceMacro("softwarePackageVolumeNameRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap
            .get("Software Package Volume Name")));
    soapRequestString =
        XMLMessage.replaceMacro("operationMaskRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("Operation Mask")));
    soapRequestString =
        XMLMessage.replaceMacro("bootBeforeMaskRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("Boot Before Mask")));
    soapRequestString =
        XMLMessage.replaceMacro("bootAfterMaskRequired__", soapRequestString, Boolean.toString(softwarePkgProcedurePropertyMap.get("Boot After Mask")));
    soapRequestString =
        XMLMessage.replaceMacro("dependancyQueryIdRequired__", soapRequestString,
            Boolean.toString(softwarePkgProcedurePropertyMap.get("Dependancy QueryId")));
    soapRequestString =
        XMLMessage.replaceMacro("managementTypeMaskRequired__", soapRequestString,
            Boolean.toString(softwarePkgProcedurePropertyMap.get("Management Type Mask")));
    return soapRequestString;
  }

  /**
   * Procedure type filter. The name uninstall__ ends with install__, and both end with all__.
   * Filling them in this order (uninstall, install, then all) keeps a replacement of a shorter
   * name from landing inside a longer one, should replaceMacro match plain substrings.
   */
  private String replaceSoftwarePkgProcedureTypeMacro(String soapRequestString, Map<String, Boolean> softwarePkgProcTypeMap) {
    soapRequestString = XMLMessage.replaceMacro("userSelectable__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("User Selectable")));
    soapRequestString = XMLMessage.replaceMacro("embedded__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("Embedded")));
    soapRequestString = XMLMessage.replaceMacro("added__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("Added")));
    soapRequestString = XMLMessage.replaceMacro("converted__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("Converted")));
    soapRequestString = XMLMessage.replaceMacro("detected__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("Detected")));
    soapRequestString = XMLMessage.replaceMacro("uninstall__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("Uninstall")));
    soapRequestString = XMLMessage.replaceMacro("install__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("Install")));
    soapRequestString = XMLMessage.replaceMacro("configure__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("Configure")));
    soapRequestString = XMLMessage.replaceMacro("activate__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("Activate")));
    // all__ is filled last, after every macro whose name ends in the same text.
    soapRequestString = XMLMessage.replaceMacro("all__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("All")));
    return soapRequestString;
  }


    /**
     * Procedure group property flags for getSoftwarePackageProcedureGroup. All eight labels are
     * unboxed, so each must be present.
     */
    private String replaceSoftwarePkgProcedureGroupTypeMacro(String soapRequestString, Map<String, Boolean> softwarePkgProcGroupTypeMap) {
        soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureGroupIdRequired__", soapRequestString, Boolean.toString(softwarePkgProcGroupTypeMap.get("Software Package Procedure GroupId")));
        soapRequestString = XMLMessage.replaceMacro("noOfParentSoftwarePackageProcedureGroupsRequired__", soapRequestString, Boolean.toString(softwarePkgProcGroupTypeMap.get("Number Of Parent Software Package Procedure Groups")));
        soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackageProceduresRequired__", soapRequestString, Boolean.toString(softwarePkgProcGroupTypeMap.get("Number Of Software Package Procedures")));
        soapRequestString = XMLMessage.replaceMacro("nameRequired__", soapRequestString, Boolean.toString(softwarePkgProcGroupTypeMap.get("Name")));
        soapRequestString = XMLMessage.replaceMacro("commentRequired__", soapRequestString, Boolean.toString(softwarePkgProcGroupTypeMap.get("Comment")));
        soapRequestString = XMLMessage.replaceMacro("creationDateRequired__", soapRequestString, Boolean.toString(softwarePkgProcGroupTypeMap.get("Creation Date")));
        soapRequestString = XMLMessage.replaceMacro("changeDateRequired__", soapRequestString, Boolean.toString(softwarePkgProcGroupTypeMap.get("Change Date")));
        soapRequestString = XMLMessage.replaceMacro("attribMaskRequired__", soapRequestString, Boolean.toString(softwarePkgProcGroupTypeMap.get("Attribute Mask")));

        return soapRequestString;
    }

    /**
     * Unit group property flags for getUnitGroup. Each label must map to a non-null Boolean.
     */
    private String replaceUnitGroupPropertyMacro(String soapRequestString, Map<String, Boolean> unitGroupPropertyMap) {
        soapRequestString = XMLMessage.replaceMacro("groupUUIDRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Group UUID")));
        soapRequestString = XMLMessage.replaceMacro("domainUUIDRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Domain UUID")));
        soapRequestString = XMLMessage.replaceMacro("groupLabelRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Group Label")));
        soapRequestString = XMLMessage.replaceMacro("groupInheritanceRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Group Inheritance")));
        soapRequestString = XMLMessage.replaceMacro("groupSystemRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Group System")));
        soapRequestString = XMLMessage.replaceMacro("groupFlagRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Group Flag")));
        soapRequestString = XMLMessage.replaceMacro("evaluationUUIDRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Evaluation UUID")));
        soapRequestString = XMLMessage.replaceMacro("evaluationFrequenceRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Evaluation Frequence")));
        soapRequestString = XMLMessage.replaceMacro("lastEvaluationDateTimeRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Last Evaluation DateTime")));
        soapRequestString = XMLMessage.replaceMacro("queryUUIDRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Query UUID")));


        soapRequestString = XMLMessage.replaceMacro("memberTypeRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Member Type")));
        soapRequestString = XMLMessage.replaceMacro("groupDescriptionRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Group Description")));
        soapRequestString = XMLMessage.replaceMacro("securityGroupRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Security Group")));
        soapRequestString = XMLMessage.replaceMacro("queryLabelRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Query Label")));
        soapRequestString = XMLMessage.replaceMacro("queryTypeRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Query Type")));
        soapRequestString = XMLMessage.replaceMacro("engineLabelRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Engine Label")));
        soapRequestString = XMLMessage.replaceMacro("engineHostnameRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Engine Hostname")));
        soapRequestString = XMLMessage.replaceMacro("engineDescriptionRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Engine Description")));
        soapRequestString = XMLMessage.replaceMacro("creationUserAccountRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Creation User Account")));
        // The macro is creationdateRequired__ with a lower-case d, filled from the key "Creation
        // Date".
        soapRequestString = XMLMessage.replaceMacro("creationdateRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Creation Date")));
        soapRequestString = XMLMessage.replaceMacro("lastUpdatedUserAccountRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Last Updated User Account")));
        soapRequestString = XMLMessage.replaceMacro("lastUpdatedDateRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Last Updated Date")));
        soapRequestString = XMLMessage.replaceMacro("groupVersionNumberRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Group Version Number")));

        return soapRequestString;
    }

    /**
     * Unit software job property flags for openSoftwarePackageInstallationList. Each label is
     * unboxed, so the map needs every one of them.
     */
    private String replaceUnitSoftwareJobPropertyMacro(String soapRequestString, Map<String, Boolean> unitSoftwareJobPropertyMap) {
        soapRequestString = XMLMessage.replaceMacro("unitHostUUIDRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit HostUUID")));
        soapRequestString = XMLMessage.replaceMacro("userParamsRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("User Params")));
        soapRequestString = XMLMessage.replaceMacro("softwarePackagingTypeRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Packaging Type")));
        soapRequestString = XMLMessage.replaceMacro("percentSentRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Percent Sent")));
        soapRequestString = XMLMessage.replaceMacro("softwareJobTaskRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Job Task")));
        soapRequestString = XMLMessage.replaceMacro("unitInstallationSoftwarePackageProcedureNameRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Installation Software Package Procedure Name")));
        soapRequestString = XMLMessage.replaceMacro("unitInstallationSoftwarePackageProcedureIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Installation Software Package ProcedureId")));
        soapRequestString = XMLMessage.replaceMacro("unitInstallationSoftwareJobIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Installation Software JobId")));
        soapRequestString = XMLMessage.replaceMacro("userDefinedNameRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("User Defined Name")));
        soapRequestString = XMLMessage.replaceMacro("errorCodeRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Error Code")));
        soapRequestString = XMLMessage.replaceMacro("errorMessageRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Error Message")));
        soapRequestString = XMLMessage.replaceMacro("unitSoftwareJobPermissionMaskRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Software Job Permission Mask")));
        soapRequestString = XMLMessage.replaceMacro("unitSoftwareJobRenewStateRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Software Job Renew State")));
        soapRequestString = XMLMessage.replaceMacro("unitSoftwareJobStateRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Software Job State")));
        soapRequestString = XMLMessage.replaceMacro("orderedByRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Ordered By")));
        soapRequestString = XMLMessage.replaceMacro("softwareJobTypeRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Job Type")));

        soapRequestString = XMLMessage.replaceMacro("completionDateTimeRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Completion DateTime")));
        soapRequestString = XMLMessage.replaceMacro("creationDateTimeRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Creation DateTime")));
        soapRequestString = XMLMessage.replaceMacro("activationDateTimeRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Activation DateTime")));
        soapRequestString = XMLMessage.replaceMacro("softwarePackageIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software PackageId")));
        soapRequestString = XMLMessage.replaceMacro("softwarePackageNameRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Package Name")));
        soapRequestString = XMLMessage.replaceMacro("softwarePackageVersionRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Package Version")));
        soapRequestString = XMLMessage.replaceMacro("softwarePackageTypeRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Package Type")));
        soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Package ProcedureId")));
        soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureNameRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Package Procedure Name")));
        soapRequestString = XMLMessage.replaceMacro("softwareJobOrderNumberRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Job Order Number")));
        soapRequestString = XMLMessage.replaceMacro("softwareJobStateRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Job State")));
        soapRequestString = XMLMessage.replaceMacro("softwareJobNameRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software Job Name")));
        soapRequestString = XMLMessage.replaceMacro("softwareJobIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Software JobId")));
        soapRequestString = XMLMessage.replaceMacro("unitNetAddressRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Net Address")));
        soapRequestString = XMLMessage.replaceMacro("unitTypeRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Type")));
        soapRequestString = XMLMessage.replaceMacro("unitNameRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Name")));
        // The key for unitIdRequired__ is "UnitId", with no space.
        soapRequestString = XMLMessage.replaceMacro("unitIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("UnitId")));
        soapRequestString = XMLMessage.replaceMacro("unitSoftwareJobIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Software JobId")));
        soapRequestString = XMLMessage.replaceMacro("commentRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Comment")));

        return soapRequestString;
    }

    /**
     * Deployment package property flags for getDeploymentPackages, keyed by labels such as
     * "Product Name". All sixteen labels must be present.
     */
    private String replaceDeploymentPackagesMacro( String soapRequestString, Map<String, Boolean> softwareDeploymentPackagesMap) {
        soapRequestString = XMLMessage.replaceMacro("bProductNameRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Product Name")));
        soapRequestString = XMLMessage.replaceMacro("bPackageNameRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Package Name")));
        soapRequestString = XMLMessage.replaceMacro("bPackageVersionRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Package Version")));
        soapRequestString = XMLMessage.replaceMacro("bProductDisplayNameRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Product Display Name")));
        soapRequestString = XMLMessage.replaceMacro("bPackageDisplayNameRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Package Display Name")));
        soapRequestString = XMLMessage.replaceMacro("bPackageVersionExtRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Package Version Ext")));
        soapRequestString = XMLMessage.replaceMacro("bDisplaySortOrderRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Display Sort Order")));
        soapRequestString = XMLMessage.replaceMacro("bPlatformRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Platform")));
        soapRequestString = XMLMessage.replaceMacro("bLanguageRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Language")));


        soapRequestString = XMLMessage.replaceMacro("bDescriptionRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Description")));
        soapRequestString = XMLMessage.replaceMacro("bWindowsCommandRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Windows Command")));
        soapRequestString = XMLMessage.replaceMacro("bUnixCommandRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Unix Command")));
        soapRequestString = XMLMessage.replaceMacro("bOperatingSystemTypeRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Operating System Type")));
        soapRequestString = XMLMessage.replaceMacro("bMSIProductCodeRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("MSI Product Code")));
        soapRequestString = XMLMessage.replaceMacro("bPIFProductCodeRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("PIF Product Code")));
        soapRequestString = XMLMessage.replaceMacro("bParameterInfoRequired__", soapRequestString, Boolean.toString(softwareDeploymentPackagesMap.get("Parameter Info")));

        return soapRequestString;
    }

    /**
     * Deployment job status flags for getDeploymentJobStatus, nine labels in all, each unboxed.
     * The key "Credentials" fills bCredentialsNecessaryRequired__, and "IPAddress" is written with
     * no space.
     */
    private String replaceDeploymentJobStatusMacro( String soapRequestString, Map<String, Boolean> softwareDeploymentJobStatusMap) {
        soapRequestString = XMLMessage.replaceMacro("bComputerNameRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("Computer Name")));
        soapRequestString = XMLMessage.replaceMacro("bComputerTypeRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("Computer Type")));
        soapRequestString = XMLMessage.replaceMacro("bComputerDescRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("Computer Description")));
        soapRequestString = XMLMessage.replaceMacro("bIPAddressRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("IPAddress")));
        soapRequestString = XMLMessage.replaceMacro("bComputerStatusCodeRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("Computer Status Code")));
        soapRequestString = XMLMessage.replaceMacro("bComputerStatusCodeExRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("Computer Status Code Ex")));
        soapRequestString = XMLMessage.replaceMacro("bComputerStatusMsgRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("Computer Status Message")));
        soapRequestString = XMLMessage.replaceMacro("bPrimerExistsRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("Primer Exists")));
        soapRequestString = XMLMessage.replaceMacro("bCredentialsNecessaryRequired__", soapRequestString, Boolean.toString(softwareDeploymentJobStatusMap.get("Credentials")));

        return soapRequestString;
    }
}
