package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;
import com.lannonix.c2o.util.XMLMessage;
import java.util.Map;

public class ITCMWrapper {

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
        soapRequestString = XMLMessage.replaceMacro("creationdateRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Creation Date")));
        soapRequestString = XMLMessage.replaceMacro("lastUpdatedUserAccountRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Last Updated User Account")));
        soapRequestString = XMLMessage.replaceMacro("lastUpdatedDateRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Last Updated Date")));
        soapRequestString = XMLMessage.replaceMacro("groupVersionNumberRequired__", soapRequestString, Boolean.toString(unitGroupPropertyMap.get("Group Version Number")));

        return soapRequestString;
    }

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
        soapRequestString = XMLMessage.replaceMacro("unitIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("UnitId")));
        soapRequestString = XMLMessage.replaceMacro("unitSoftwareJobIdRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Unit Software JobId")));
        soapRequestString = XMLMessage.replaceMacro("commentRequired__", soapRequestString, Boolean.toString(unitSoftwareJobPropertyMap.get("Comment")));

        return soapRequestString;
    }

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
