package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;
import com.lannonix.c2o.util.XMLMessage;
import java.util.Map;

// This file shows only part of the class ITCMWrapper. This part holds private helpers that
// replace flag macros in a SOAP request string with "true" or "false" values taken from
// property maps for software job containers, evaluation types, management types, software
// packages, package groups and package procedures.
public class ITCMWrapper {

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

  private String replaceEvaluationTypeMaskMacro(String soapRequestString, Map<String, Boolean> evaluationTypeMask) {
    soapRequestString = XMLMessage.replaceMacro("once__", soapRequestString, Boolean.toString(evaluationTypeMask.get("once")));
    soapRequestString = XMLMessage.replaceMacro("periodic__", soapRequestString, Boolean.toString(evaluationTypeMask.get("periodic")));
    soapRequestString = XMLMessage.replaceMacro("enterpriseTime__", soapRequestString, Boolean.toString(evaluationTypeMask.get("enterpriseTime")));
    soapRequestString = XMLMessage.replaceMacro("adhocCreate__", soapRequestString, Boolean.toString(evaluationTypeMask.get("adhocCreate")));
    soapRequestString = XMLMessage.replaceMacro("adhocUpdate__", soapRequestString, Boolean.toString(evaluationTypeMask.get("adhocUpdate")));
    return soapRequestString;
  }

  private String replaceManagementTypeMaskMacro(String soapRequestString, Map<String, Boolean> evaluationTypeMask) {
    soapRequestString = XMLMessage.replaceMacro("sd__", soapRequestString, Boolean.toString(evaluationTypeMask.get("sd")));
    soapRequestString = XMLMessage.replaceMacro("sm__", soapRequestString, Boolean.toString(evaluationTypeMask.get("sm")));
    return soapRequestString;
  }

  /* Same macros as replaceManagementTypeMaskMacro, but read from the upper-case keys "SD" and "SM" */
  private String replaceManagementTypeMaskMacroSet(String soapRequestString, Map<String, Boolean> evaluationTypeMask) {
    soapRequestString = XMLMessage.replaceMacro("sd__", soapRequestString, Boolean.toString(evaluationTypeMask.get("SD")));
    soapRequestString = XMLMessage.replaceMacro("sm__", soapRequestString, Boolean.toString(evaluationTypeMask.get("SM")));
    return soapRequestString;
  }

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

  private String replaceSoftwarePkgMaskTypeMacro(String soapRequestString, Map<String, Boolean> softwarePkgPropertyMap) {
    soapRequestString = XMLMessage.replaceMacro("all__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("All")));
    soapRequestString = XMLMessage.replaceMacro("pgm__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Ordinary Software")));
    soapRequestString = XMLMessage.replaceMacro("swd__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("Detected Software")));
    soapRequestString = XMLMessage.replaceMacro("userSelectable__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("User Selectable")));
    soapRequestString = XMLMessage.replaceMacro("sdsoftware__", soapRequestString, Boolean.toString(softwarePkgPropertyMap.get("CA ITCM Software")));
    return soapRequestString;
  }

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
    soapRequestString = XMLMessage.replaceMacro("all__", soapRequestString, Boolean.toString(softwarePkgProcTypeMap.get("All")));
    return soapRequestString;
  }

}
