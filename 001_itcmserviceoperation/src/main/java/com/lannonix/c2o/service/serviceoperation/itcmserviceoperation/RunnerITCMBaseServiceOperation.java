/*
 * Runs ITCM SOAP calls for the connector. setServiceOperationProperties fills an ITCMParameters
 * holder from the service operation data. processExtendedOperations uses that holder to make sure
 * each user call carries a session ID before the request is sent. When the request has no session
 * ID, a login is made: its response goes through handleFault, the new ID is read with the login
 * XPath and written into the request, and the session is destroyed after the call. Login and
 * Logout calls skip the session steps. Every method here reads the shared itcmParams field,
 * handleFault included, so setServiceOperationProperties must run first.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OFieldDisplayInformation;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OPassword;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPExtendedOperations;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SoapClientCallServiceOperationRunner;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.ConnectorOperationUtils;
import com.lannonix.c2o.util.SvcOpDataHelper;
import com.lannonix.c2o.util.XMLMessage;
import com.lannonix.c2o.util.XMLSoapMessage;
import com.lannonix.c2o.util.XmlValueUtil;

import org.apache.log4j.Logger;

public class RunnerITCMBaseServiceOperation extends SoapClientCallServiceOperationRunner implements
		SOAPExtendedOperations {
	private static final long serialVersionUID = 4697314702549719928L;
	/**
	 * Holds the connection settings and session IDs that every method here reads; it is created in
	 * setServiceOperationProperties.
	 */
	protected ITCMParameters itcmParams;
	protected static Logger logger = Logger
			.getLogger(RunnerITCMBaseServiceOperation.class);
	private static final String OPERATION_NAME = "ITCMBaseServiceOperation";

	public String getOperationName() {
		return OPERATION_NAME;
	}

	@Override
	public void run() {
		super.run();
	}

	/**
	 * Get and load the ITCM connection data from the service operation parameters
	 * 
	 * @throws Exception
	 */
	@Override
	protected void setServiceOperationProperties() throws Exception
{
		C2OValue val = null;
		String strValue = "", fieldName = "";
		try {
			super.setPageName();
			super.setServiceOperationProperties();
			itcmParams= new ITCMParameters();
			int v = 0;
			fieldName = "resultLength";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.INTEGER);
			// A missing resultLength falls back to 1048576 characters, and the next line maps an
			// explicit 0 to the same value, so the truncation limit used by handleFault is never
			// zero.
			v = (val != null) ? ((C2OInteger) val).getValue() : 1048576;
			v = (v == 0) ? 1048576 : v;
			itcmParams.setMaxElementSize(v);
			fieldName = "itcmURL";
			// The URL, user name and password are looked up with a second name (serviceURL,
			// userName, password) next to the itcm field name; a missing value or a null string
			// becomes an empty string.
			val = SvcOpDataHelper.getServiceOperationDataByTypePlatform(
					getGroupName(), "serviceURL", getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING,
					fieldName);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val)
					.getValue() : "";
			itcmParams.setServiceURL(strValue);
			fieldName = "itcmUsername";
			val = SvcOpDataHelper.getServiceOperationDataByTypePlatform(
					getGroupName(), "userName", getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING,
					fieldName);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val)
					.getValue() : "";
			itcmParams.setUsername(strValue);
			fieldName = "itcmPassword";
			val = SvcOpDataHelper.getServiceOperationDataByTypePlatform(
					getGroupName(), "password", getParamValueMap(),
					getConfigurationHandler(), C2OValueTypeList.STRING,
					fieldName);
			// The password may arrive as a C2OPassword or as a C2OString, and either is unwrapped;
			// a missing value gives an empty string.
			strValue = (val != null && val instanceof C2OPassword) ? ((C2OPassword) val)
					.getValue()
					: (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val)
							.getValue()
							: "";
			itcmParams.setPassword(strValue);
			fieldName = "itcmHostname";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(),
					fieldName, getParamValueMap(), getConfigurationHandler(),
					C2OValueTypeList.STRING);
			strValue = (val != null && ((C2OString) val).getValue() != null) ? ((C2OString) val)
					.getValue() : "";
			itcmParams.setHostname(strValue);
		} catch (Exception e) {
			throw e;
		}
	}

	/*
	 * Process Extended Operations supported in this class Login Logout default
	 * case for all user operations
	 */
	public void processExtendedOperations(String opName,
			String soapRequestString, SOAPParameters soapParams)
			throws C2OException {
		// A null or empty opName is rejected before any session work starts.
		if (opName == null || opName.length() <= 0) {
			throw new C2OException("Operation name is required for processing.");
		}
		boolean isSessionIdCreated = false;
		logger.info(getOperationName() + " retrieve session");
		// The same wrapper instance is used again in the finally block to destroy a session
		// created here.
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			String methodName = soapParams.getMethodName();
			// Desc: Set User information for ITCM session based on method name
			// if this is not Login or Logout request
			if (!(soapParams.getMethodName()
					.equalsIgnoreCase("Login") || soapParams
					.getMethodName().equalsIgnoreCase("Logout"))) {
				// Desc: if user did not provide SID in request, connector
				// create new SID for the user
				String sessionID=getSessionIdFromSoapRequest(itcmParams,  soapParams,  soapRequestString) ;

				// An empty result means the request carried no session ID, so a new session is
				// created and its ID is written into the request text by updateSessionInfo.
				// isSessionIdCreated marks that session for destruction in the finally block.
				if(sessionID.equals(""))
				{
					sessionID = createITCMSession(itcmParams, soapParams);
					if (sessionID != null && sessionID.length() > 0) {
						isSessionIdCreated = true;
						itcmParams.setSessionID(sessionID);
						soapRequestString = itcmWrapper.updateSessionInfo(itcmParams, soapParams, soapRequestString);
					} else {
						throw new C2OException("Failed to create ITCM Session");
					}
				}
				else
				{
					// A session ID supplied by the caller is used as it is and is never destroyed
					// here.
					itcmParams.setSessionID(sessionID);
				}
			
				logger.info("Using session: " + itcmParams.getSessionID());
			}
			// Credentials are cleared on soapParams before the user call. The method name is set
			// back to the value captured before the session steps, which also receive soapParams.
			soapParams.setUserName("");
			soapParams.setPassword("");
			soapParams.setMethodName(methodName);
			logger.info("Call user method: " + soapParams.getMethodName());
           doConnection(soapRequestString, false);
		}

		catch (C2OException e) {
			logger.error(e);
			throw e;
		}

		finally {
			// Runs on success and on failure alike. Only a session this call created is destroyed,
			// and a failure while destroying it is only logged, so it does not replace the outcome
			// of the call.
			if (!(soapParams.getMethodName().equalsIgnoreCase(
					"Login") || soapParams.getMethodName()
					.equalsIgnoreCase("Logout"))) {
				if (isSessionIdCreated) {
					logger.info("Destroying session: " + itcmParams.getSessionID());
					try {
						itcmWrapper.destroyITCMSession(itcmParams, soapParams);
					} catch (Exception e) {
						logger.info("Unable to destroy Session: " + itcmParams.getSessionID());
					}
				}
			}
		}
	}


	/**
	 * Returns the configured server session ID, or logs in and reads the new
	 * session ID from the login response.
	 * 
	 * @param itcmParams
	 * @param soapParams
	 * @return
	 * @throws C2OException
	 */
	private String createITCMSession(ITCMParameters itcmParams,	SOAPParameters soapParams) throws C2OException {
		// A configured server session ID is returned directly, with no login.
		if (itcmParams.getServerSessionID()!=null && itcmParams.getServerSessionID().length()>0) {
			return itcmParams.getServerSessionID();
		}
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response =  itcmWrapper.createITCMSession(itcmParams, soapParams);
	
		XMLSoapMessage xmlSoapMessage= new XMLSoapMessage();
		// handleFault records the login response as result fields and throws on unparseable SOAP
		// or on a fault. It also loads the document into xmlSoapMessage, which the XPath lookup
		// below reads.
		handleFault( response,  xmlSoapMessage);
		String sid="";
		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(itcmParams.getLoginResponseXPath(), false);	
		// Only the first match of the login response XPath is used. No match gives an empty
		// string, which processExtendedOperations treats as a failed session.
		sid=(xmlval!=null && xmlval.length>0)?xmlval[0]:"";
		return sid;
	}

	/**
	 * Adds the response body to the results and throws if it is not a valid
	 * SOAP response or contains a fault.
	 * 
	 * @param response
	 * @param xmlSoapMessage
	 * @return
	 * @throws C2OException
	 */
	private String handleFault(String response, XMLSoapMessage xmlSoapMessage) throws C2OException {
		// A null response is recorded as an empty body field.
		if(response==null)
		{
			addResponseField(ConnectorOperationUtils.createResponseField("soapResponseBody", "","", "SoapResponseBody"));
		}
		else	if (response.length() < itcmParams.getMaxElementSize())
			addResponseField(ConnectorOperationUtils.createResponseField(
					"soapResponseBody", "", response, "SoapResponseBody"));
		else {
			// A response at or above maxElementSize is cut to that many characters, and its full
			// length is added as a separate field. For example, with the default 1048576 and a
			// 2000000-character response, the body holds the first 1048576 characters and
			// soapResponseBodyLength is 2000000.
			addResponseField(ConnectorOperationUtils.createResponseField(
					"soapResponseBody", "",
					response.substring(0, itcmParams.getMaxElementSize()),
					"SoapResponseBody"));
			addResponseField(ConnectorOperationUtils.createResponseField(
					"soapResponseBodyLength", "", response.length(),
					"SoapResponseBodyLength"));
		}
		// A parse failure is logged and thrown after the body fields have already been added.
		if (!xmlSoapMessage.loadDocumentString(response)) {
			logger.error("Unable to load Response for XML Xpath parsing:"
					+ xmlSoapMessage.getError());
			throw new C2OException("Unable to load XML Response. Error: "
					+ xmlSoapMessage.getError());
		}
		String responseBodyData = xmlSoapMessage.getXMLSoapBody(false);
		// A document without a SOAP body is reported as invalid, and the body field is added again
		// as empty.
		if (responseBodyData == null) {
			addResponseField(ConnectorOperationUtils.createResponseField(
					"soapResponseBody", "","", "SoapResponseBody"));
			throw new C2OException("Invalid SOAP Response. Error: "
					+ xmlSoapMessage.getError());
		} else {
			String[] xmlval = null;
			xmlval = xmlSoapMessage.getXMLUserElements(
					"//*[local-name()='fault' or local-name()='Fault']", false);
			if (xmlval != null && xmlval.length > 0) {
				addFaultResponseField(responseBodyData);
				// A fault makes this method throw even though the call itself went through; the
				// fault body has already been kept as faultMessage.
				throw new C2OException("Service Operation succeeded. Fault returned.");
			}
		}
		return responseBodyData;
	}

	/**
	 * @param responseBodyData
	 */
	private void addFaultResponseField(String responseBodyData) {
		// Converts the SOAP body text into an XML value and adds it as faultMessage, shown on the
		// Operation Results page.
		C2OValue xmlv = XmlValueUtil.convertXmlString(responseBodyData);
		C2OField f = new C2OField("faultMessage", xmlv);
		C2OFieldDisplayInformation displayInfo = new C2OFieldDisplayInformation();
		displayInfo.setPage("Operation Results");
		displayInfo.setLabel("FaultMessage");
		f.setC2OFieldDisplayInformation(displayInfo);
		addResponseField(f);
	}
	private String getSessionIdFromSoapRequest(ITCMParameters itcmParams,
			SOAPParameters soapParams, String req) throws C2OException
	{	
		String textContent="";
		// Returns an empty string when the request is empty or cannot be parsed. Otherwise it
		// returns what getXMLUserElementByTagName finds for the request SID XPath.
		if(req!=null && req.length()>0)
		{	
		
			XMLMessage xm= new XMLMessage();
			if(xm.loadDocumentString(req))
			{
				textContent = xm.getXMLUserElementByTagName(itcmParams.getRequestSIDXPath());
			}
			
		}		
		return textContent;
	}


}
