/*
 * Shared base for service operations that call ITCM SOAP methods. It reads the operation's
 * configured fields into SOAPParameters and ITCMParameters, sends each call through a new
 * ITCMWrapper, and uses XPath to pull single values out of the XML reply. Subclasses run
 * setSOAPServiceOperationProperties and setDefaultServiceOperationProperties first, because
 * handleFault and setTotalNoOfSoftwareUnits read the itcmParams field. Each wrapper reply goes
 * through handleFault, which records the SOAP body as response fields and throws C2OException on
 * unreadable XML, a missing body or a SOAP Fault. Helper methods turn C2O arrays into escaped XML
 * fragments and map option names to numeric codes.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OFieldDisplayInformation;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OPassword;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.ConnectorOperationUtils;
import com.lannonix.c2o.util.SvcOpDataHelper;
import com.lannonix.c2o.util.XMLSoapMessage;
import com.lannonix.c2o.util.XmlValueUtil;

import org.apache.log4j.Logger;

public abstract class ITCMGenericOperationsWrapper extends RunnableServiceOperation {
	/**
	 * SOAP transport settings. setSOAPServiceOperationProperties fills them, and subclasses pass
	 * them into the wrapper calls below.
	 */
	protected SOAPParameters soapParams;
	/**
	 * ITCM settings filled by setDefaultServiceOperationProperties. handleFault reads its maximum
	 * element size, setTotalNoOfSoftwareUnits writes to it and extractPropertyUUID reads its group
	 * name, so it must be set before any of those run.
	 */
	protected ITCMParameters itcmParams;
	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(ITCMGenericOperationsWrapper.class);

	/**
	 * Setting Service Operation specific properties
	 */
	protected void setSOAPServiceOperationProperties() throws Exception {
		// Builds a new soapParams from the group's configured fields. SvcOpDataHelper fetches each
		// value by field name and expected type. A missing field leaves a fallback: an empty URL,
		// user name or password, or SOAP_1_1 for the version. A missing httpAuth leaves whatever
		// SOAPParameters holds by default.
		String fieldName = "";
		try {
			super.setPageName();
			soapParams = new SOAPParameters();
			// SOAP Additional Extracted Data
			soapParams.setAdditionalExtractedData(null);
			soapParams.setAddExtractedVarNames(null);
			soapParams.setAddExtractedDataTypes(null);
			{
				// strValue is reused for every field in this block. Each later lookup that finds
				// nothing resets it explicitly, so a value from an earlier field never carries
				// over.
				String strValue = "";
				fieldName = "serviceURL";
				C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
				if ((val != null) && (((C2OString) val).getValue() != null)) {
					strValue = ((C2OString) val).getValue();
				}
				soapParams.setServiceURL(strValue);

				// SOAP HTTP AUTH
				fieldName = "httpAuth";
				val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.BOOLEAN);
				if (val != null) {
					soapParams.setHttpBasedAuth(((C2OBoolean) val).getValue());
				}

				// SOAP UserName
				fieldName = "userName";
				val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
				if ((val != null) && (((C2OString) val).getValue() != null)) {
					strValue = ((C2OString) val).getValue();
				} else {
					strValue = "";
				}
				soapParams.setUserName(strValue);

				// SOAP Password
				fieldName = "password";
				val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.PASSWORD);
				// The password may come back as a C2OPassword or, when stored as plain text, as a
				// C2OString. Both give the same string here.
				if ((val != null) && (val instanceof C2OPassword)) {
					strValue = ((C2OPassword) val).getValue();
				} else if ((val != null) && (((C2OString) val).getValue() != null)) {
					strValue = ((C2OString) val).getValue();
				} else {
					strValue = "";
				}
				soapParams.setPassword(strValue);
				// SOAP SoapVersion
				fieldName = "soapVersion";
				val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
				if ((val != null) && (((C2OString) val).getValue() != null)) {
					strValue = ((C2OString) val).getValue();
				}
				else {
					// A missing or null version falls back to SOAP 1.1.
					strValue = "SOAP_1_1";
				}
				soapParams.setSoapVersion(strValue);

				// The request body source is inline text, left empty here, and no parameter, type
				// or value lists are set.
				soapParams.setInputSource("Inline Text");
				soapParams.setInlineText("");
				soapParams.setParamsList(null);
				soapParams.setValueType(null);
				soapParams.setValues(null);

				soapParams.setExtractToDataset(true);
				soapParams.setExtractLevelsToDataset(false);
			}

		} catch (Exception e) {
			// Rethrows the same exception; the catch adds nothing to it.
			throw e;
		}
	}

	/**
	 * Setting Service Operation specific properties
	 */
	protected void setDefaultServiceOperationProperties() throws Exception {
		// Builds a new itcmParams from configured fields. The result length and session ID are
		// optional and the ITCM URL is required. Username, password and hostname are required only
		// when the session ID is blank. Each missing required field goes through
		// handleITPAMException, which records a SOAP fault as response fields, and a plain
		// C2OException follows it.
		String fieldName = "";
		try {
			super.setPageName();

			itcmParams = new ITCMParameters();

			// ITCM Result Length
			{
				int v = 0;
				fieldName = "resultLength";

				C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.INTEGER);
				if (val != null) {
					v = ((C2OInteger) val).getValue();
				} else {
					// A missing result length and a zero result length both become 1048576, which
					// is 1024 × 1024 characters. handleFault uses this as the cap on the stored
					// reply body. A negative value is kept as given.
					v = 1048576;
				}
				if (v == 0) {
					v = 1048576;
				}

				// This is set before any required-field check because handleITPAMException goes
				// through handleFault, which compares the body against this size.
				itcmParams.setMaxElementSize(v);
			}

			// ITCM Server Session ID
			{
				String strValue = "";
				fieldName = "itcmSessionID";
				C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
				if ((val != null) && (((C2OString) val).getValue() != null)) {
					strValue = ((C2OString) val).getValue();
				}
				// Stores at least an empty string, so the credential check below always sees a
				// non-null ID from this lookup.
				itcmParams.setServerSessionID(strValue);
			}

			// ITCM URL
			{
				String strValue = "";
				fieldName = "itcmURL";
				C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
				// A null URL and an empty URL are both rejected.
				if ((val != null) && (((C2OString) val).getValue() != null) && (!((C2OString) val).getValue().equals(""))) {
					strValue = ((C2OString) val).getValue();
					itcmParams.setServiceURL(strValue);
				} else {
					handleITPAMException("ITCM1000", "Problem in retrieving Service URL field");
					throw new C2OException("Problem in retrieving Service URL field");
				}

			}

			// A session ID that is empty or only spaces means a session must be opened later, so
			// credentials become required. Any other ID skips these three lookups entirely.
			if ((itcmParams.getServerSessionID() != null)
					&& itcmParams.getServerSessionID().trim().equals("")) {
				// ITCM Username
				{
					String strValue = "";
					fieldName = "itcmUsername";
					C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
					if ((val != null) && (((C2OString) val).getValue() != null) && (!((C2OString) val).getValue().equals(""))) {
						strValue = ((C2OString) val).getValue();
						itcmParams.setUsername(strValue);
					} else {
						handleITPAMException("ITCM1001", "Problem in retrieving Username field");
						throw new C2OException("Problem in retrieving Username field");
					}
				}

				// ITCM Password
				{
					String strValue = "";
					fieldName = "itcmPassword";
					C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.PASSWORD);
					// Takes a non-empty C2OPassword first, then a non-empty C2OString; anything
					// else is reported as ITCM1002.
					if ((val != null) && (val instanceof C2OPassword) && !(((C2OPassword) val).getValue().equals(""))) {
						strValue = ((C2OPassword) val).getValue();
					} else {
						if ((val != null) && (val instanceof C2OString) && (((C2OString) val).getValue() != null) && (!((C2OString) val).getValue().equals(""))) {
							strValue = ((C2OString) val).getValue();
						} else {
							handleITPAMException("ITCM1002", "Problem in retrieving Password field");
							throw new C2OException("Problem in retrieving Password field");
						}
					}
					itcmParams.setPassword(strValue);
				}

				// ITCM Hostname
				{
					String strValue = "";
					fieldName = "itcmHostname";
					C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(), C2OValueTypeList.STRING);
					if ((val != null) && (((C2OString) val).getValue() != null) && (!((C2OString) val).getValue().equals(""))) {
						strValue = ((C2OString) val).getValue();
						itcmParams.setHostname(strValue);
					} else {
						handleITPAMException("ITCM1003", "Problem in retrieving Hostname field");
						throw new C2OException("Problem in retrieving Hostname field");
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns the configured session ID as it is, with no SOAP call, when it has at least one
	 * character. Otherwise it logs in through ITCMWrapper and reads the new ID at the
	 * login-response XPath. A reply with no match gives an empty string instead of an error.
	 */
	public String createITCMSession(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException {
		if ((itcmParams.getServerSessionID() != null)
				&& itcmParams.getServerSessionID().length() > 0) {
			return itcmParams.getServerSessionID();
		}
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.createITCMSession(itcmParams, soapParams);

		// Create a new parser
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getLoginResponseXPath(), false);
		String sid = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";

		return sid;
	}

	/*
	 * @return softwarePackageProcedureID
	 */
	protected String findSoftwarePackageProcedure(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		// Sends the find request using the names already on itcmParams. Returns the first match of
		// the procedure XPath, or an empty string when nothing matches. Faults and unreadable
		// replies throw from handleFault.
		String softwarePackageProcedureID = "";
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.findSoftwarePackageProcedure(itcmParams,
				soapParams);
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getFindSoftwarePkgProcReturnResponseXPath(),
				false);

		softwarePackageProcedureID = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";
		return softwarePackageProcedureID;
	}

	/*
	 * @return parentSoftwarePackageGroupID
	 */
	protected String findParentSoftwarePackageGroup(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		String parentSoftwarePackageGroupID = "";
		ITCMWrapper itcmWrapper = new ITCMWrapper();

		// Overwrites the group name on the shared itcmParams with the parent name, so the ordinary
		// group search runs for the parent. The changed name stays on the object after this method
		// returns.
		itcmParams.setSoftwarePackageGroupName(itcmParams
				.getParentSoftwarePackageGroupName());

		String response = itcmWrapper.findSoftwarePackageGroup(itcmParams,
				soapParams);
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getFindSoftwarePkgGroupReturnResponseXPath(),
				false);

		parentSoftwarePackageGroupID = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";

		return parentSoftwarePackageGroupID;
	}

	protected String findParentSoftwarePackageProcedureGroup(
			ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		String parentSoftwarePackageProcedureGroupID = "";
		ITCMWrapper itcmWrapper = new ITCMWrapper();

		// Same trick for procedure groups: the parent name replaces the procedure group name on
		// itcmParams and stays there.
		itcmParams.setSoftwarePackageProcedureGroupName(itcmParams
				.getParentSoftwarePackageProcedureGroupName());

		String response = itcmWrapper.findSoftwarePackageProcedureGroup(
				itcmParams, soapParams);
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage
				.getXMLUserElements(
						itcmParams
								.getFindSoftwarePkgProcedureGroupReturnResponseXPath(),
						false);

		parentSoftwarePackageProcedureGroupID = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";

		return parentSoftwarePackageProcedureGroupID;
	}

	protected String openSoftwarePackageList(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		// Opens a package list and returns its handle, or an empty string when the reply has none.
		// setTotalNoOfSoftwareUnits stores the reported total on the itcmParams field.
		String listHandle = "";
		// Call openSoftwarePackageList Soap OP
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.openSoftwarePackageList(itcmParams,
				soapParams);
		// Create a new parser
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		// parse TotalNoOfSoftwareUnits
		setTotalNoOfSoftwareUnits(
				itcmParams.getTotalNoOfSoftwarePackagesHandleXPath(),
				xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getOpenListHandleResponseXPath(), false);
		listHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		return listHandle;
	}

	protected void closeHandle(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		// Closes a handle through the wrapper. The reply is only checked and recorded by
		// handleFault; nothing is returned.
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.closeHandle(itcmParams, soapParams);
		// Create a new parser
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);
	}

	protected String openSoftwarePackageGroupList(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		// Same flow as openSoftwarePackageList, but the total is read at the package-group count
		// XPath.
		String listHandle = "";
		// Call openSoftwarePackageGroupList Soap OP
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.openSoftwarePackageGroupList(itcmParams,
				soapParams);
		// Create a new parser
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		// parse TotalNoOfSoftwareUnits
		setTotalNoOfSoftwareUnits(
				itcmParams.getTotalNoOfSoftwarePackageGroupsXPath(),
				xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getOpenListHandleResponseXPath(), false);
		listHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		return listHandle;
	}

	protected String openSoftwarePackageProcedureList(
			ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		// Same flow; the total is read at the procedure count XPath.
		String listHandle = "";
		// Call openSoftwarePackageProcedureList Soap OP
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.openSoftwarePackageProcedureList(
				itcmParams, soapParams);
		// Create a new parser
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		// parse TotalNoOfSoftwareUnits
		setTotalNoOfSoftwareUnits(
				itcmParams.getTotalNoOfSoftwarePackageProceduresXPath(),
				xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getOpenListHandleResponseXPath(), false);
		listHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		return listHandle;
	}

	protected String openSoftwarePackageInstallationList(
			ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		// Counts with the same total-packages XPath that openSoftwarePackageList uses.
		String listHandle = "";
		// Call openSoftwarePackageInstallationList Soap OP
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.openSoftwarePackageInstallationList(
				itcmParams, soapParams);
		// Create a new parser
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		// parse TotalNoOfSoftwareUnits
		setTotalNoOfSoftwareUnits(
				itcmParams.getTotalNoOfSoftwarePackagesHandleXPath(),
				xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getOpenListHandleResponseXPath(), false);
		listHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		return listHandle;
	}

	protected void handleResponse(String response) throws C2OException {
		// Checks the reply through handleFault, which already records soapResponseBody. The same
		// body is then added again as a structured XML value in a soapResponseData field on the
		// Operation Results page.
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();
		String responseBodyData = handleFault(response, xmlSoapMessage);
		// Adding the response body into the service data field as Response on
		// UI
		C2OValue xmlv = XmlValueUtil.convertXmlString(responseBodyData);
		C2OField f = new C2OField("soapResponseData", xmlv);
		C2OFieldDisplayInformation displayInfo = new C2OFieldDisplayInformation();

		// Putting up into response fields list
		displayInfo.setPage("Operation Results");
		displayInfo.setLabel("SoapResponseData");
		f.setC2OFieldDisplayInformation(displayInfo);
		addResponseField(f);
	}

	/*
	 * @return softwarePackageGroupID
	 */
	protected String findSoftwarePackageGroup(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		String softwarePackageGroupID = "";
		ITCMWrapper itcmWrapper = new ITCMWrapper();

		// Unlike findParentSoftwarePackageGroup, this sets the SOAP method name before the call
		// and keeps the group name already on itcmParams.
		soapParams.setMethodName(itcmParams
				.getFindSoftwarePackageGroupMethodName());

		String response = itcmWrapper.findSoftwarePackageGroup(itcmParams,
				soapParams);
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getFindSoftwarePkgGroupReturnResponseXPath(),
				false);

		softwarePackageGroupID = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";

		return softwarePackageGroupID;
	}

	/*
	 * @return systemGroupUUID
	 */
	protected String getSystemGroupUUID(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		String systemGroupUUID = "";
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		// Returns the first UUID match, or an empty string when the reply holds none.
		String response = itcmWrapper.getSystemGroupUUID(itcmParams, soapParams);
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage
				.getXMLUserElements(
						itcmParams.getSystemGroupUUIDReturnResponseXPath(),
						false);

		systemGroupUUID = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";
		return systemGroupUUID;
	}

	protected String openUnitGroupUnitMembersList(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		// The total goes to the shared units count, read at the unit-count XPath.
		String listHandle = "";
		// Call openUnitGroupUnitMembersList Soap OP
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.openUnitGroupUnitMembersList(itcmParams,
				soapParams);
		// Create a new parser
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		// parse TotalNoOfSoftwareUnits
		setTotalNoOfSoftwareUnits(itcmParams.getTotalNoOfUnitsXPath(),
				xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getOpenListHandleResponseXPath(), false);
		listHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		return listHandle;
	}

	protected String openUnitGroupUnitGroupMembersList(
			ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {
		// Same as the unit-members list, but counted at the unit-group XPath.
		String listHandle = "";
		// Call openUnitGroupUnitGroupMembersList Soap OP
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		String response = itcmWrapper.openUnitGroupUnitGroupMembersList(
				itcmParams, soapParams);
		// Create a new parser
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		// parse TotalNoOfSoftwareUnits
		setTotalNoOfSoftwareUnits(itcmParams.getTotalNoOfUnitGroupsXPath(),
				xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getOpenListHandleResponseXPath(), false);
		listHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		return listHandle;
	}

	protected String findSoftwareJobContainer(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		ITCMWrapper itcmWrapper = new ITCMWrapper();

		// Sets the method name first, then returns the container ID or an empty string.
		soapParams.setMethodName(itcmParams
				.getFindSoftwareJobContainerMethodName());

		String response = itcmWrapper.findSoftwareJobContainer(itcmParams,
				soapParams);
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		String softwareJobContainerId = "";
		// Parse response and handle SOAP faults
		handleFault(response, xmlSoapMessage);

		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getSoftwareJobContainerReturnResponseXPath(),
				false);
		softwareJobContainerId = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";
		return softwareJobContainerId;
	}

	protected void openQueryList(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		// Returns nothing. It stores both the list handle and the query total on the given
		// itcmParams, and each becomes an empty string when the reply lacks it.
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		soapParams.setMethodName(itcmParams.getOpenQueryListMethodName());

		String soapResponse = itcmWrapper.openQueryList(itcmParams, soapParams);
		handleFault(soapResponse, xmlSoapMessage);
		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getOpenListHandleXPath(), false);
		String openListHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";
		itcmParams.setListHandle(openListHandle);

		xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getTotalNoOfQueriesHandleXPath(), false);
		String totalNoOfQueries = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";
		itcmParams.setTotalNoOfQueries(totalNoOfQueries);
	}

	protected void openSoftwarePackageVolumeList(ITCMParameters itcmParams,
			SOAPParameters soapParams) throws C2OException {
		// OpenSoftwarePackageVolumeList
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		// Same storage pattern as openQueryList, with the total written as the package volume
		// count.
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();

		soapParams.setMethodName(itcmParams
				.getOpenSoftwarePackageVolumeListMethodName());

		String soapResponse = itcmWrapper.openSoftwarePackageVolumeList(
				itcmParams, soapParams);
		handleFault(soapResponse, xmlSoapMessage);
		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(
				itcmParams.getOpenListHandleXPath(), false);
		String openListHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";
		itcmParams.setListHandle(openListHandle);

		xmlval = null;
		xmlval = xmlSoapMessage
				.getXMLUserElements(
						itcmParams.getTotalNoOfSoftwarePackageVolumesHandleXPath(),
						false);
		String totalNoOfSoftwarePackageVolumes = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";
		itcmParams
				.setTotalNoOfSoftwarePackageVolumes(totalNoOfSoftwarePackageVolumes);
	}

	protected String convertArrayOfMachineCredentialsToXML(
			C2OValueArray c2oValueArray) throws C2OException {
		// Turns an array of credential maps into repeated machineCredentialsArray elements with no
		// enclosing root. Each element must be a C2OValueMap holding C2OString fields
		// targetMachine, userName and passWord, and their text is escaped. For one entry h1,
		// admin, p&w the result is
		// <machineCredentialsArray><targetMachine>h1</targetMachine><userName>admin</userName><passWord>p&amp;w</passWord></machineCredentialsArray>.
		StringBuilder sb = new StringBuilder();
		String targetMachine = null;
		String userName = null;
		String passWord = null;
		C2OValue c2oValue = null;
		C2OField targetMachineField = null;
		C2OField userNameField = null;
		C2OField passWordField = null;

		// An empty array is treated as an error, not as an empty fragment.
		if (c2oValueArray.getSize() == 0)
			throw new C2OException(
					"Array of target machine credentials not populated correctly");

		C2OValue[] arrC2OValue = c2oValueArray.getC2OValue();
		for (int i = 0; i < arrC2OValue.length; i++) {
			C2OValueMap c2oValueMap = (C2OValueMap) arrC2OValue[i];

			targetMachineField = c2oValueMap.getC2Ofield("targetMachine");
			c2oValue = targetMachineField.getC2OValue();
			targetMachine = ((C2OString) c2oValue).getValue();

			userNameField = c2oValueMap.getC2Ofield("userName");
			c2oValue = userNameField.getC2OValue();
			userName = ((C2OString) c2oValue).getValue();

			passWordField = c2oValueMap.getC2Ofield("passWord");
			c2oValue = passWordField.getC2OValue();
			passWord = ((C2OString) c2oValue).getValue();

			sb.append("<machineCredentialsArray>");
			sb.append("<targetMachine>");
			sb.append(escapeXmlText(targetMachine));
			sb.append("</targetMachine>");
			sb.append("<userName>");
			sb.append(escapeXmlText(userName));
			sb.append("</userName>");
			sb.append("<passWord>");
			sb.append(escapeXmlText(passWord));
			sb.append("</passWord>");
			sb.append("</machineCredentialsArray>");
		}

		return sb.toString();
	}

	protected String convertArrayOfParameterValuesToXML(
			C2OValueArray c2oValueArray) throws C2OException {
		// Same shape as the credentials converter, producing parameterValueArray elements with
		// paramName and value. The entry x, a<b gives
		// <parameterValueArray><paramName>x</paramName><value>a&lt;b</value></parameterValueArray>.
		StringBuilder sb = new StringBuilder();
		String paramName = null;
		String value = null;

		C2OValue c2oValue = null;
		C2OField paramNameField = null;
		C2OField valueField = null;

		if (c2oValueArray.getSize() == 0)
			throw new C2OException(
					"Array of parameter values not populated correctly");

		C2OValue[] arrC2OValue = c2oValueArray.getC2OValue();
		for (int i = 0; i < arrC2OValue.length; i++) {
			C2OValueMap c2oValueMap = (C2OValueMap) arrC2OValue[i];

			paramNameField = c2oValueMap.getC2Ofield("paramName");
			c2oValue = paramNameField.getC2OValue();
			paramName = ((C2OString) c2oValue).getValue();

			valueField = c2oValueMap.getC2Ofield("value");
			c2oValue = valueField.getC2OValue();
			value = ((C2OString) c2oValue).getValue();

			sb.append("<parameterValueArray>");
			sb.append("<paramName>");
			sb.append(escapeXmlText(paramName));
			sb.append("</paramName>");
			sb.append("<value>");
			sb.append(escapeXmlText(value));
			sb.append("</value>");
			sb.append("</parameterValueArray>");
		}

		return sb.toString();
	}

	/**
	 * Replaces the five XML special characters in a single pass, so a<b & 'c' becomes a&lt;b &amp;
	 * &apos;c&apos;. Because each character is handled once, text that already contains &amp;
	 * becomes &amp;amp;. A null input returns null, and all other characters pass through
	 * unchanged.
	 */
	private static String escapeXmlText(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Writes to the itcmParams field, not to an ITCMParameters that a caller passed in, so the
	 * count always lands on the field. When nothing matches it stores an empty string.
	 */
	private void setTotalNoOfSoftwareUnits(String expression,
			XMLSoapMessage xmlSoapMessage) {
		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(expression, false);
		String totalNoOfSoftwareUnits = (xmlval != null && xmlval.length > 0) ? xmlval[0]
				: "";
		itcmParams.setTotalNoOfSoftwareUnits(totalNoOfSoftwareUnits);
	}

	/**
	 * Central reply check after each wrapper call. It loads the XML and records the SOAP body as a
	 * soapResponseBody field. It then searches for any element whose local name is fault or Fault.
	 * The body is recorded before any fault check, so it appears in the results even when this
	 * method throws. With no fault found it returns the body text.
	 */
	private String handleFault(String response, XMLSoapMessage xmlSoapMessage)
			throws C2OException {
		if (!xmlSoapMessage.loadDocumentString(response)) {
			logger.error("Unable to load Response for XML Xpath parsing:"
					+ xmlSoapMessage.getError());
			throw new C2OException("Unable to load XML Response. Error: "
					+ xmlSoapMessage.getError());
		}

		// Adding the response body data into the response field as well
		String responseBodyData = xmlSoapMessage.getXMLSoapBody(false);
		// With no SOAP body, an empty soapResponseBody field is still added before the exception.
		if (responseBodyData == null) {
			addResponseField(ConnectorOperationUtils.createResponseField(
					"soapResponseBody", "", "", "SoapResponseBody"));
			throw new C2OException("Invalid SOAP Response. Error: "
					+ xmlSoapMessage.getError());
		} else if (responseBodyData.length() < itcmParams.getMaxElementSize())
			addResponseField(ConnectorOperationUtils.createResponseField(
					"soapResponseBody", "", responseBodyData,
					"SoapResponseBody"));
		else {
			// A body at or over the maximum is cut to its first getMaxElementSize characters, and
			// its full length is added as a separate field. With the default 1048576 and a
			// 2,000,000-character body, 1,048,576 characters are kept and soapResponseBodyLength
			// is 2000000. A body of exactly the maximum also lands here: it is kept whole but
			// still gets the length field.
			addResponseField(ConnectorOperationUtils.createResponseField(
					"soapResponseBody", "",
					responseBodyData.substring(0, itcmParams
							.getMaxElementSize()), "SoapResponseBody"));
			addResponseField(ConnectorOperationUtils.createResponseField(
					"soapResponseBodyLength", "", responseBodyData.length(),
					"SoapResponseBodyLength"));
		}

		// Handle Faults
		String[] xmlval = null;
		// Matching on local name ignores namespace prefixes. A match adds a faultMessage field and
		// throws with the fixed message below, even though the call itself completed.
		xmlval = xmlSoapMessage.getXMLUserElements(
				"//*[local-name()='fault' or local-name()='Fault']", false);
		if (xmlval != null && xmlval.length > 0) {
			addFaultResponseField(responseBodyData);
			throw new C2OException("Service Operation succeeded. Fault returned.");
		}

		return responseBodyData;
	}

	private void addFaultResponseField(String responseBodyData) {
		// The whole body, not only the fault element, becomes the faultMessage field on the
		// Operation Results page.
		C2OValue xmlv = XmlValueUtil.convertXmlString(responseBodyData);
		C2OField f = new C2OField("faultMessage", xmlv);
		C2OFieldDisplayInformation displayInfo = new C2OFieldDisplayInformation();

		displayInfo.setPage("Operation Results");
		displayInfo.setLabel("FaultMessage");

		f.setC2OFieldDisplayInformation(displayInfo);
		addResponseField(f);

	}

	/**
	 * @return procedureTask
	 */
	protected int getProcedureTask(String procedureTaskName) {
		// Maps a task name, ignoring case: Install 0, Uninstall 1, Configure 2, Activate 3, and
		// anything else -1. The name must not be null, since equalsIgnoreCase is called on it.
		if (procedureTaskName.equalsIgnoreCase("Install")) {
			return 0;
		}

		if (procedureTaskName.equalsIgnoreCase("Uninstall")) {
			return 1;
		}

		if (procedureTaskName.equalsIgnoreCase("Configure")) {
			return 2;
		}

		if (procedureTaskName.equalsIgnoreCase("Activate")) {
			return 3;
		}

		return -1;
	}

	protected void handleITPAMException(String faultCode, String faultString)
			throws C2OException {
		// Builds a SOAP 1.1 envelope whose body holds only a Fault with the given code and string.
		// Passing it through handleFault records it as soapResponseBody and faultMessage and ends
		// in the fault C2OException, the same way a server fault would.
		String response = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:dsm1=\"urn://www.ca.com/Unicenter/DSM/r11\" xmlns:dsm2=\"urn://www.ca.com/Unicenter/DSM/r11\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<SOAP-ENV:Header/>"
				+ "<SOAP-ENV:Body id=\"_0\">"
				+ "<SOAP-ENV:Fault>"
				+ "<faultcode>"
				+ faultCode
				+ "</faultcode>"
				+ "<faultstring>"
				+ faultString
				+ "</faultstring>"
				+ "</SOAP-ENV:Fault>"
				+ "</SOAP-ENV:Body>"
				+ "</SOAP-ENV:Envelope>";
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();
		handleFault(response, xmlSoapMessage);
	}

	protected void addWarningField(String message) {
		// Adds the message as a warning response field without stopping the operation.
		addResponseField(ConnectorOperationUtils.createResponseField("warning",
				"", message, "Warning"));
	}
	
	protected void parseServerAttributes(String varValue){
		// Turns each attributes/entry element of an XML string into a response field named Attr_
		// plus the key. Null, empty or unparsable input adds nothing. Entries are visited by their
		// 1-based XPath position.
		String xpathExpn="//*[local-name()='attributes']/*[local-name()='entry']";

		if(varValue != null && varValue.length()>0){
			XMLSoapMessage xsm = new XMLSoapMessage();
			if(xsm.loadDocumentString(varValue)){
				int rowCount = xsm.getXMLUserElementsCount(xpathExpn);
				for(int row=0;row<rowCount;row++){

					String[] elems=xsm.getXMLUserElementNames(xpathExpn + "[position()="+(row+1)+"]/*");
					// make sure its going to be a <key></key><value></value> pair which respectively would be the odd 
					// and the even element occurences under the <entry></entry> node of <attributes></attributes> 
					if(elems.length == 2 && elems[0].equalsIgnoreCase(elems[1])) {
						String keyPos = xpathExpn + "[position()="+(row+1)+"]/*[local-name()='"+elems[0].trim()+"'][position()=1]";
						String valPos = xpathExpn + "[position()="+(row+1)+"]/*[local-name()='"+elems[1].trim()+"'][position()=2]";
						String[] elemKey = xsm.getXMLUserElements(keyPos,false);
						String[] elemValue = xsm.getXMLUserElements(valPos,false);
						// Key and value are both trimmed, and an entry missing either one is
						// skipped.
						if(elemKey.length >0 && elemValue.length>0) {
							String fldName = "Attr_"+ elemKey[0].trim();
							String fldValue = elemValue[0].trim();
							addResponseField(ConnectorOperationUtils.createResponseField(fldName, "", fldValue ));
						}
					}
				}
			}				
		}
	}
	
	public void openSoftwarePackageGroupSoftwarePackageListRecursive(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException
	{
		// Stores the handle and the package total on the given itcmParams, as openQueryList does;
		// the method name is set before the call.
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();
		
		soapParams.setMethodName(itcmParams.getOpenSoftwarePackageGroupSoftwarePackageListRecursiveMethodName());
		
		String soapResponse = itcmWrapper.openSoftwarePackageGroupSoftwarePackageListRecursive(itcmParams, soapParams);
		handleFault(soapResponse, xmlSoapMessage);
		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(itcmParams.getOpenListHandleXPath(), false);
		String openListHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		itcmParams.setListHandle(openListHandle);
		
		xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(itcmParams.getTotalNoOfSoftwarePackagesHandleXPath(), false);
		String totalNoOfSoftwarePackages = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		itcmParams.setTotalNoOfSoftwarePackages(totalNoOfSoftwarePackages);
	}
	
	public void openSoftwarePackageGroupSoftwarePackageList(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException
	{
		// Non-recursive counterpart of the method above, with the same storage of handle and
		// package total.
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();
		
		soapParams.setMethodName(itcmParams.getOpenSoftwarePackageGroupSoftwarePackageListMethodName());
		
		String soapResponse = itcmWrapper.openSoftwarePackageGroupSoftwarePackageList(itcmParams, soapParams);
		handleFault(soapResponse, xmlSoapMessage);
		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(itcmParams.getOpenListHandleXPath(), false);
		String openListHandle = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		itcmParams.setListHandle(openListHandle);
		
		xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(itcmParams.getTotalNoOfSoftwarePackagesHandleXPath(), false);
		String totalNoOfSoftwarePackages = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		itcmParams.setTotalNoOfSoftwarePackages(totalNoOfSoftwarePackages);
	}
	
	public String findSoftwarePolicy(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException
	{
		// Sets the policy method name, then returns the first policy ID match or an empty string.
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();
		
		soapParams.setMethodName(itcmParams.getFindSoftwarePolicyMethodName());
		
		String soapResponse = itcmWrapper.findSoftwarePolicy(itcmParams, soapParams);
		handleFault(soapResponse, xmlSoapMessage);
		String[] xmlval = null;
		xmlval = xmlSoapMessage.getXMLUserElements(itcmParams.getFindSoftwarePolicyReturnXPath(), false);
		String softwarePolicyID = (xmlval != null && xmlval.length > 0) ? xmlval[0] : "";
		return softwarePolicyID;
	}
	
	/**
	 * @return racPolicy
	 */
	protected int getRACPolicy(String racPolicyName) {
		// Case-insensitive mapping: RAC_COMMON 0, RAC_AUTOMATIC 1, RAC_DEFERRED 2, RAC_DISABLED 3.
		// Unknown names also give 0, the same code as RAC_COMMON. The name must not be null.
		if (racPolicyName.equalsIgnoreCase("RAC_COMMON")) {
			return 0;
		}

		if (racPolicyName.equalsIgnoreCase("RAC_AUTOMATIC")) {
			return 1;
		}

		if (racPolicyName.equalsIgnoreCase("RAC_DEFERRED")) {
			return 2;
		}

		if (racPolicyName.equalsIgnoreCase("RAC_DISABLED")) {
			return 3;
		}

		return 0;
	}
	
	/**
	 * @return downloadMethod
	 */
	protected int getDownloadMethod(String downloadMethodName) {
		// INTERNAL_NOS 0, INTERNAL_NOSLESS 1, DTS_NOSLESS 2, matched ignoring case. Unknown names
		// fall back to 0, the same as INTERNAL_NOS.
		if (downloadMethodName.equalsIgnoreCase("INTERNAL_NOS")) {
			return 0;
		}
		
		if (downloadMethodName.equalsIgnoreCase("INTERNAL_NOSLESS")) {
			return 1;
		}
		
		if (downloadMethodName.equalsIgnoreCase("DTS_NOSLESS")) {
			return 2;
		}
		
		return 0;
	}
	
	protected String generateDynamicXMLFragment(String xmlTagName, C2OValueArray xmlTagValueArray)
	{
		// Wraps each trimmed, non-blank string of the array in the given tag, in array order. Tag
		// unit with values " A ", "" and "B" gives <unit>A</unit><unit>B</unit>. A null array
		// gives an empty string. Each element must be a C2OString with a non-null value.
		StringBuilder xmlFragment = new StringBuilder();
		if(xmlTagValueArray != null)
		{
			for (int i = 0; i < xmlTagValueArray.getSize(); i++) {
				C2OString c2oString = (C2OString) xmlTagValueArray.getC2OValue(i);
				String xmlTagValues = c2oString.getValue().trim();

				if (!xmlTagValues.equals("")) {
					xmlFragment.append("<" + xmlTagName + ">");
					xmlFragment.append(escapeXmlText(xmlTagValues));
					xmlFragment.append("</" + xmlTagName + ">");
				}
			}
		}
		return xmlFragment.toString();
	}
	
	protected String extractPropertyUUID(String response, String properties, String propName, String UUID) throws C2OException
	{
		// Scans a raw reply for property blocks at the properties XPath, without going through
		// handleFault, so no response fields are recorded. It parses each block as its own
		// document and returns the UUID of the first block whose propName value equals the
		// itcmParams field's group name, ignoring case. Returns null when no block matches, unlike
		// the empty string returned by the find methods.
		XMLSoapMessage xmlSoapMessage = new XMLSoapMessage();
		//Parse Response
		if (!xmlSoapMessage.loadDocumentString(response)) {
			logger.error("Unable to load Response for XML Xpath parsing:" + xmlSoapMessage.getError());
			throw new C2OException("Unable to load XML Response. Error: " + xmlSoapMessage.getError());
		}

		String[] unitGroupProperties = null;
		// Fetched with true, unlike the other lookups, and each result is loaded as an XML
		// document below.
		unitGroupProperties = xmlSoapMessage.getXMLUserElements(properties, true);
		if(unitGroupProperties != null && unitGroupProperties.length > 0)
		{
			for(int i=0 ; i<unitGroupProperties.length ; i++)
			{
				XMLSoapMessage xmlSoapFragment = new XMLSoapMessage();
				// One unparsable block stops the whole search with an exception.
				if(!xmlSoapFragment.loadDocumentString(unitGroupProperties[i]))
				{
					logger.error("Unable to load Response for XML Xpath parsing:" + xmlSoapFragment.getError());
					throw new C2OException("Unable to load XML Fragment. Error: "	+ xmlSoapFragment.getError());
				}
				
				String[] groupNames = null;
				groupNames = xmlSoapFragment.getXMLUserElements(propName, false);
				
				// A block counts only when it has exactly one name match and exactly one UUID
				// match; others are passed over.
				if(groupNames != null && groupNames.length == 1)
				{
					String groupName = groupNames[0];
					if(groupName.equalsIgnoreCase(itcmParams.getGroupName()))
					{
						String[] groupUUID = xmlSoapFragment.getXMLUserElements(UUID, false);
						if(groupUUID != null && groupUUID.length == 1)
							return groupUUID[0];
					}
				}
			}
		}
		return null;
	}
}
