package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.XMLMessage;
import java.util.Map;

public class ITCMWrapper
{

  /**
   * This method is used to Create a Software Package Procedure
   * @param itcmParams Required parameters to set request and fetch response
   * @param soapParams Required parameters to post SOAP requests
   * @return the response of the SOAP request.
   */

  public String createSoftwarePackageProcedure(ITCMParameters itcmParams , SOAPParameters soapParams)
                                                                                  throws C2OException
  {
    String soapRequestString = itcmParams.getCreateSoftwarePackageProcedureRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageId__", soapRequestString , itcmParams.getSoftwarePackageId());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageIdSupplied__", soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageIdSupplied()));
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureName__", soapRequestString , itcmParams.getSoftwarePackageProcedureName());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureNameSupplied__" , soapRequestString , Boolean.toString(itcmParams.isSoftwarePackageProcedureNameSupplied()));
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
    soapRequestString = replaceOperationMaskMacro(soapRequestString, itcmParams.getOperationMaskMap());
    soapRequestString = XMLMessage.replaceMacro("operationMaskSupplied__", soapRequestString , Boolean.toString(itcmParams.isOperationMaskSupplied()));
    soapRequestString = replaceBootBeforeMaskMacro(soapRequestString, itcmParams.getBootBeforeMask());
    soapRequestString = XMLMessage.replaceMacro("bootBeforeMaskSupplied__", soapRequestString , Boolean.toString(itcmParams.isBootBeforeMaskSupplied()));
    soapRequestString = replaceBootAfterMaskMacro(soapRequestString, itcmParams.getBootAfterMask());
    soapRequestString = XMLMessage.replaceMacro("bootAfterMaskSupplied__", soapRequestString , Boolean.toString(itcmParams.isBootAfterMaskSupplied()));
    soapRequestString = XMLMessage.replaceMacro("dependancyQueryId__" , soapRequestString , itcmParams.getDependancyQueryId());
    soapRequestString = XMLMessage.replaceMacro("dependancyQueryIdSupplied__" , soapRequestString , Boolean.toString(itcmParams.isDependancyQueryIdSupplied()));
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
    String soapRequestString = itcmParams.getSetSoftwarePackageRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString ,itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageId__" , soapRequestString , itcmParams.getSoftwarePackageId());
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
    String soapRequestString = itcmParams.getSetSoftwarePackageProcedureRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__" , soapRequestString , itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__" , soapRequestString , itcmParams.getSoftwarePackageProcedureId());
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
    soapRequestString = replaceOpMaskMacroSetSoftProc(soapRequestString, itcmParams.getOperationMaskMap());
    soapRequestString = XMLMessage.replaceMacro("operationMaskSupplied__" , soapRequestString , Boolean.toString(itcmParams.isOperationMaskSupplied()));
    soapRequestString = replaceBootBeforeMaskMacro(soapRequestString, itcmParams.getBootBeforeMask());
    soapRequestString = XMLMessage.replaceMacro("bootBeforeMaskSupplied__" ,  soapRequestString , Boolean.toString(itcmParams.isBootBeforeMaskSupplied()));
    soapRequestString = replaceBootAfterMaskMacro(soapRequestString, itcmParams.getBootAfterMask());
    soapRequestString = XMLMessage.replaceMacro("bootAfterMaskSupplied__"  , soapRequestString , Boolean.toString(itcmParams.isBootAfterMaskSupplied()));
    soapRequestString = XMLMessage.replaceMacro("dependancyQueryId__" , soapRequestString , itcmParams.getDependancyQueryId());
    soapRequestString = XMLMessage.replaceMacro("dependancyQueryIdSupplied__" , soapRequestString , Boolean.toString(itcmParams.isDependencyQueryIdSupplied()));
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
    String soapRequestString = itcmParams.getDeploymentPackagesRequest();
    soapRequestString = XMLMessage.replaceMacro("sessionId__" , soapRequestString , itcmParams.getSessionID());

    Map<String, Boolean> depPackagesMap = itcmParams.getDepPackagesPropertiesRequired();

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
    String soapRequestString = itcmParams.getDeploymentJobStatusRequest();

    soapRequestString = XMLMessage.replaceMacro("sessionId__" , soapRequestString , itcmParams.getSessionID());
    soapRequestString = XMLMessage.replaceMacro("jobId__" , soapRequestString , itcmParams.getJobId());

    Map<String, Boolean> depJobStatusMap = itcmParams.getDepJobStatusPropertiesRequired();

    soapRequestString = replaceDeploymentJobStatusMacro(soapRequestString , depJobStatusMap);

    return sendSoapRequest(itcmParams,soapParams,soapRequestString);
  }

}
