package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.DateUtil;
import com.lannonix.c2o.util.XMLMessage;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ITCMWrapper {
    /**
     * Scan for a software package (identified by product name, package name, version, platform and language)
     * on the targeted computers. The targets can be given as target machines, a domain name, an IP address range
     * (start and end IP address) or a query with its URI.
     * @param itcmParams Parameters required for execution of this operation in ITCM Server.
     * @param soapParams Parameters required for initiating SOAP Service.
     * @return Response of the ITCM Server to the request.
     */
    public String scanPackageOnTargetComputers(ITCMParameters itcmParams, SOAPParameters soapParams) throws C2OException{
        String soapRequestString = itcmParams.getScanPackageOnTargetComputersRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("stringElements__", soapRequestString, itcmParams.getTargetMachineXML());
        soapRequestString = XMLMessage.replaceMacro("bTargetMachinesSupplied__", soapRequestString, Boolean.toString(itcmParams.isTargetMachinesSupplied()));
        soapRequestString = XMLMessage.replaceMacro("domainName__", soapRequestString, itcmParams.getDomainName());
        soapRequestString = XMLMessage.replaceMacro("bDomainNameSupplied__", soapRequestString, Boolean.toString(itcmParams.isDomainNameSupplied()));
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
        String soapRequestString = itcmParams.getCreateActivateSoftwareJobRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("softwarePackageProcedureId__", soapRequestString, itcmParams.getSoftwarePackageProcedureId());
        soapRequestString = XMLMessage.replaceMacro("softwarePackageInstallProcedureId__", soapRequestString, itcmParams.getSoftwarePackageInstallProcedureId());

        GregorianCalendar calDate = new GregorianCalendar();
        String year = "", month = "", dayOfMonth = "", hour = "", minute = "";
        try{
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
            throw new C2OException("Invalid format for 'Execution Date' field. Error: " + e.getMessage());
        }
        soapRequestString = XMLMessage.replaceMacro("executionDateSupplied__", soapRequestString, Boolean.toString(itcmParams.isExecutionDateSupplied()));
        soapRequestString = XMLMessage.replaceMacro("timeoutHours__", soapRequestString, itcmParams.getTimeoutHours());
        soapRequestString = XMLMessage.replaceMacro("timeoutHoursSupplied__", soapRequestString, Boolean.toString(itcmParams.isTimeoutHoursSupplied()));
        soapRequestString = XMLMessage.replaceMacro("startWhen__", soapRequestString, itcmParams.getStartWhen());
        soapRequestString = XMLMessage.replaceMacro("startWhenSupplied__", soapRequestString, Boolean.toString(itcmParams.isStartWhenSupplied()));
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

            soapRequestString = XMLMessage.replaceMacro("year_46__", soapRequestString, year);
            soapRequestString = XMLMessage.replaceMacro("month_47__", soapRequestString, month);
            soapRequestString = XMLMessage.replaceMacro("dayOfMonth_48__", soapRequestString, dayOfMonth);
            soapRequestString = XMLMessage.replaceMacro("hour_49__", soapRequestString, hour);
            soapRequestString = XMLMessage.replaceMacro("minute_50__", soapRequestString, minute);
        }catch(ParseException e){
            throw new C2OException("Invalid format for 'Delivery Date' field. Error: " + e.getMessage());
        }

        soapRequestString = XMLMessage.replaceMacro("deliveryCalendarSupplied__", soapRequestString, Boolean.toString(itcmParams.isDeliveryDateSupplied()));
        soapRequestString = XMLMessage.replaceMacro("softwareJobContainerId__", soapRequestString, itcmParams.getSoftwareJobContainerId());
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
        String soapRequestString = itcmParams.getSoftwarePackageVolumesRequest();

        soapRequestString = XMLMessage.replaceMacro("sessionId__", soapRequestString, itcmParams.getSessionID());
        soapRequestString = XMLMessage.replaceMacro("listHandle__", soapRequestString, itcmParams.getListHandle());
        soapRequestString = XMLMessage.replaceMacro("noOfSoftwarePackageVolumes__", soapRequestString, itcmParams.getTotalNoOfSoftwarePackageVolumes());

        return sendSoapRequest(itcmParams, soapParams, soapRequestString);
    }

}
