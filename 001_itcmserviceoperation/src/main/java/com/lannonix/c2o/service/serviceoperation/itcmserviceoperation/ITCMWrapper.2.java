package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SoapClient;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.XMLMessage;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Builds ITCM SOAP requests from their parameters and sends them.
 */
public class ITCMWrapper {

    private static Logger logger = Logger.getLogger(ITCMWrapper.class);

	/**
	 * get a list of software package installations
	 */
	public String getSoftwarePackageInstallations(ITCMParameters itcmParams, SOAPParameters soapParams)
			throws C2OException {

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
		SoapClient sc = new SoapClient();
		sc.setSoapCreateEnvelope(true);
		sc.setSoapCreateHeader(true);
		sc.setSoapCreateBody(true);

		try {
			logger.info("Preparing to call [" + itcmParams.getServiceURL() + "]"
					+ " method [" + soapParams.getMethodName() + "].");
			doSoapCall(sc, soapParams, itcmParams.getServiceURL(), soapParams
					.getMethodName(), soapRequestString);

			XMLMessage xm = new XMLMessage();
			if (!xm.loadDocumentString(sc.getSoapResponse())) {
				logger.error("Unable to load Response for XML Xpath parsing:"
						+ xm.getError());
				throw new C2OException("Unable to load XML Response. Error: "
						+ xm.getError());
			}

			return sc.getSoapResponse();

		} catch (C2OException e) {
			logger.warn("SOAP call[" + soapParams.getMethodName() + "] failed: " + e.getLocalizedMessage());
			throw e;
		}

	}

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
		soapRequestString = XMLMessage.replaceMacro("softwarePackageMaskSupplied__",
				soapRequestString, Boolean.toString(itcmParams.isSoftwarePackageMaskSupplied()));
		soapRequestString = XMLMessage.replaceMacro("checksum__",
				soapRequestString, Boolean.toString(itcmParams.isChecksum()));

		return sendSoapRequest(itcmParams, soapParams, soapRequestString);
	}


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
}
