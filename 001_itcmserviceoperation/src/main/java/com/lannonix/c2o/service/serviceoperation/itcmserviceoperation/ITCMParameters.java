/*
 * Holds the per-call values of ITCM web service operations and supplies the fixed text used to
 * talk to the service: method names, SOAP body templates and response XPaths. Callers fill the
 * value fields and their ...Supplied flags through plain setters. The template getters build each
 * body from literal macro lists through request(), mask() and elements(), which are static and
 * read no instance state, so a template is the same text whatever has been set. The fields are the
 * only mutable state and start as null, false or 0, except the four parent defaults, which start
 * as fixed strings and have no setters.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SOAPParameters;

import java.util.Map;

/**
 * This class holds the parameters of the ITCM operations: the values the runners set and the
 * wrapper reads, the request templates of the ITCM web service methods, the method names and
 * the XPaths that read the responses.
 * <p>
 * A template is the SOAP body of one method in the r11 namespace: the method element holds one
 * element per macro that ITCMWrapper replaces for that request, named as the macro without "__";
 * a generated XML fragment (e.g. stringElements__) stands inside the element that holds it.
 * A response holds a single value in its "return" element, a list handle in "listHandle" with
 * the list's size in "total", and properties in one "item" element per object.
 */
public class ITCMParameters {

	/**
	 * A value field followed by a boolean ...Supplied field forms a pair that matches a pair of
	 * macros in the templates, e.g. archiveComment__ and archiveCommentSupplied__ in the
	 * SetSoftwarePackage body. The two fields are independent: setArchiveComment leaves
	 * archiveCommentSupplied false, so a caller filling an optional value sets both. A String
	 * value starts as null and a flag as false.
	 */
	private String archiveComment;
	private boolean archiveCommentSupplied;
	private String basedOnSoftwarePackageId;
	private boolean basedOnSoftwarePackageIdSupplied;
	/**
	 * Held as one String, although the create and set procedure templates build bootAfterMask as
	 * an element of five flag children through mask(). The same holds for bootBeforeMask below.
	 */
	private String bootAfterMask;
	private boolean bootAfterMaskSupplied;
	private String bootBeforeMask;
	private boolean bootBeforeMaskSupplied;
	/**
	 * A plain flag with no Supplied partner; it starts false. Both CreateSoftwarePackage and
	 * SetSoftwarePackage carry a checksum__ macro, and in both it sits beside
	 * softwarePackageMaskSupplied__.
	 */
	private boolean checksum;
	private String comment;
	private boolean commentSupplied;
	private String computerHostName;
	/**
	 * Shares its name with the computerId__ macro, the key of the GetComputer template, which has
	 * no Supplied flag for it. FindComputer searches by computerName__ instead.
	 */
	private String computerId;
	private String computerLabel;
	private boolean computerLabelSupplied;
	private String computerName;
	private String computerPrimaryMACAddress;
	private boolean computerPrimaryMACAddressSupplied;
	private String computerPrimaryNetworkAddress;
	/**
	 * Kept as property name to Boolean entries and null until set. FindComputer and GetComputer
	 * both carry one ...Required__ macro per computer property, such as computerLabelRequired__;
	 * which keys this map holds is not fixed by this class. The other Map fields below have the
	 * same shape and also start as null.
	 */
	private Map<String, Boolean> computerPropertyMap;
	private String computerType;
	private boolean computerTypeSupplied;
	private Map<String, Boolean> createAgentComponentsPropertyMap;
	/**
	 * The SetSoftwareJob and CreateActivateSoftwareJob templates carry deliveryCalendar__ with
	 * deliveryCalendarSupplied__, next to the delivery date macros year_46__ to minute_50__.
	 */
	private String deliveryCalendar;
	private boolean deliveryCalendarSupplied;
	/**
	 * One String, while the job templates split the delivery date into year_46__, month_47__,
	 * dayOfMonth_48__, hour_49__ and minute_50__ plus deliveryDateSupplied__; this class does no
	 * splitting.
	 */
	private String deliveryDate;
	private boolean deliveryDateSupplied;
	/**
	 * Spelled like the dependancyQueryId__ macro of the create and set procedure templates. Its
	 * flag exists twice: dependancyQueryIdSupplied right below and dependencyQueryIdSupplied
	 * further down, each with its own accessors. Setting one leaves the other unchanged, and the
	 * templates name only dependancyQueryIdSupplied__.
	 */
	private String dependancyQueryId;
	private boolean dependancyQueryIdSupplied;
	private String dependancyQueryName;
	private String dependantSoftwarePackageProcedureId;
	private boolean dependantSoftwarePackageProcedureIdSupplied;
	/**
	 * Separate from dependancyQueryIdSupplied above; a value written through either pair of
	 * accessors is not seen by the other.
	 */
	private boolean dependencyQueryIdSupplied;
	private Map<String, Boolean> depJobStatusPropertiesRequired;
	private boolean deploymentPackageFromSS;
	private boolean deploymentPackageFromSSSupplied;
	private Map<String, Boolean> depPackagesPropertiesRequired;
	private String domainName;
	private boolean domainNameSupplied;
	/**
	 * An int, so unlike the String values it is never null and reads 0 until set. The
	 * CreateComputer template carries downloadMethod__ followed by downloadMethodSupplied__.
	 */
	private int downloadMethod;
	private boolean downloadMethodSupplied;
	private String endIPAddress;
	private boolean endIPAddressSupplied;
	private String evaluationCalendar;
	private boolean evaluationCalendarSupplied;
	private String evaluationPeriod;
	private boolean evaluationPeriodSupplied;
	/**
	 * Its flag is named evaluationTypeMaskMapSupplied, while the CreateSoftwarePolicy template
	 * calls it evaluationTypeMaskSupplied__ and places it after the flags once__, periodic__,
	 * enterpriseTime__, adhocCreate__ and adhocUpdate__.
	 */
	private Map<String, Boolean> evaluationTypeMaskMap;
	private boolean evaluationTypeMaskMapSupplied;
	/**
	 * One String, while SetSoftwareJob and CreateActivateSoftwareJob take the execution date as
	 * separate year__, month__, dayOfMonth__, hour__ and minute__ macros plus
	 * executionDateSupplied__; nothing here splits the string into those parts.
	 */
	private String executionDate;
	private boolean executionDateSupplied;
	private String externalProcedure;
	private boolean externalProcedureSupplied;
	private String groupName;
	private String hostname;
	private String jobCalendar;
	private boolean jobCalendarSupplied;
	private String jobId;
	private String jobName;
	private boolean jobNameSupplied;
	private String language;
	private boolean languageSupplied;
	/**
	 * Holds a handle that an Open...List response carries in its listHandle element, read by
	 * getOpenListHandleResponseXPath. Every Get... paging template and the close request from
	 * getCloseHandleRequest carry a listHandle__ macro, so a list has to be opened before it can
	 * be read or closed.
	 */
	private String listHandle;
	private String location;
	private boolean locationSupplied;
	/**
	 * XML text rather than a structured value: the DeployPackage template places the
	 * arrayOfTargetMachineCredentials__ macro inside an arrayOfTargetMachineCredentials element,
	 * so a fragment put in place of that macro becomes the element's content as it stands.
	 */
	private String machineCredentialsArrayAsXML;
	/**
	 * The create and set procedure templates build managementTypeMask through mask() with the two
	 * flags sd__ and sm__, followed by managementTypeMaskSupplied__, which matches the flag field
	 * below.
	 */
	private Map<String, Boolean> managementTypeMaskMap;
	private boolean managementTypeMaskSupplied;
	private int maxElementSize;
	/**
	 * One String, while CreateSoftwarePolicy takes the next evaluation date as year__, month__,
	 * dayOfMonth__, hour__ and minute__ plus nextEvaluationDateSupplied__.
	 */
	private String nextEvaluationDate;
	private boolean nextEvaluationDateSupplied;
	/**
	 * Batch sizes kept as strings. Each Get... template that pages through an open list carries a
	 * count macro after listHandle__, e.g. noOfSoftwarePackages__ in GetSoftwarePackages; as
	 * strings, nothing here checks that they are numbers or positive.
	 */
	private String noOfComputers;
	private String noOfSoftwarePackages;
	private String noOfSoftwarePkgGroups;
	private String noOfSoftwarePkgInstallations;
	private String noOfSoftwarePkgProcedures;
	private String noOfSoftwarePkgs;
	private String noOfUnits;
	private String operatingSystemType;
	private boolean operatingSystemTypeSupplied;
	/**
	 * The operationMask element of the procedure templates is built by mask() from one macro per
	 * option flag, offline__ to renewFailedOnly__ or runAtShutdown__; operationMaskSupplied below
	 * matches the operationMaskSupplied__ macro that follows it.
	 */
	private Map<String, Boolean> operationMaskMap;
	private boolean operationMaskSupplied;
	private String osimBootServerName;
	private boolean osimBootServerNameSupplied;
	private String osimImage;
	private boolean osimImageSupplied;
	private String packageName;
	private boolean packageNameSupplied;
	private String packageVersion;
	private boolean packageVersionSupplied;
	private String parameters;
	private boolean parametersSupplied;
	/**
	 * XML text for the DeployPackage arrayOfParameterValues element, whose content is the
	 * arrayOfParameterValues__ macro. Its flag field is paramValuesSupplied, while the template
	 * calls the flag bParamValuesSupplied__.
	 */
	private String parameterValueArrayAsXML;
	private boolean paramValuesSupplied;
	private String parentSoftwarePackageGroupId;
	private boolean parentSoftwarePackageGroupIdSupplied;
	private String parentSoftwarePackageGroupName;
	private String parentSoftwarePackageProcedureGroupId;
	private String parentSoftwarePackageProcedureGroupName;
	private String password;
	private String phone;
	private boolean phoneSupplied;
	private String platform;
	private boolean platformSupplied;
	private String procToRun;
	private boolean procToRunSupplied;
	private String productName;
	private String promptTimeoutHours;
	private boolean promptTimeoutHoursSupplied;
	private String queryName;
	private boolean queryNameSupplied;
	/**
	 * An int that reads 0 until set. The CreateComputer template spells its macros racPolicy__ and
	 * racPolicySupplied__, and the accessors spell it RACPolicy.
	 */
	private int rACPolicy;
	private boolean rACPolicySupplied;
	private String scalabilityServer;
	private String scalabilityServerName;
	private boolean scalabilityServerNameSupplied;
	private String scalabilityServerPassword;
	private boolean scalabilityServerPasswordSupplied;
	private boolean scalabilityServerSupplied;
	private String scalabilityServerUserName;
	private boolean scalabilityServerUserNameSupplied;
	private boolean scanStagedPackages;
	private boolean scanStagedPackagesSupplied;
	private boolean sdAgentPropertiesSupplied;
	private String searchString;
	private String searchValue;
	/**
	 * Two separate session fields, this one and sessionID, with no link between them; setting one
	 * leaves the other as it was. Every template except Login opens with a sessionId__ macro, and
	 * the Login result is read from its return element through getLoginResponseXPath.
	 */
	private String serverSessionID;
	private String serviceURL;
	private String sessionID;
	private String softwareGroupId;
	private String softwareGroupName;
	private boolean softwareGroupNameSupplied;
	private String softwareJobContainerId;
	private String softwareJobContainerName;
	/**
	 * Kept as name to Boolean entries with its flag below. In the CreateSoftwarePolicy template
	 * the flags linkageNone__ through renewed__ stand as single elements, followed by
	 * softwareJobContainerPropertyMaskSupplied__.
	 */
	private Map<String, Boolean> softwareJobContainerPropertyMaskMap;
	private boolean softwareJobContainerPropertyMaskSupplied;
	private String softwareJobId;
	private boolean softwareJobIdSupplied;
	private String softwareJobName;
	private boolean softwareJobNameSupplied;
	/**
	 * XML text for a list of job ids. SuspendSoftwareJobs and CancelSoftwareJobs each put the
	 * macro stringElements__ inside a softwareJobIds element, so a fragment put there becomes the
	 * children of softwareJobIds.
	 */
	private String softwareJobsIdsXML;
	private String softwareManagedSystem;
	private boolean softwareManagedSystemSupplied;
	/**
	 * Reached through two accessor pairs, getSoftwarePackageGroupId/getSoftwarePackageGroupID and
	 * their setters, which read and write this one field.
	 */
	private String softwarePackageGroupId;
	private String softwarePackageGroupName;
	private boolean softwarePackageGroupNameSupplied;
	private String softwarePackageId;
	private boolean softwarePackageIdSupplied;
	/**
	 * XML text for the softwarePackageInstallationIds element of CreateActivateSoftwareJob, whose
	 * content is the macro stringElements__.
	 */
	private String softwarePackageInstallationIdsXML;
	/**
	 * Reached through both the ...InstallProcedureId and ...InstallProcedureID accessor pairs,
	 * which share this field.
	 */
	private String softwarePackageInstallProcedureId;
	private boolean softwarePackageMaskSupplied;
	private String softwarePackageName;
	private boolean softwarePackageNameSupplied;
	private String softwarePackageProcedureGroupId;
	private String softwarePackageProcedureGroupName;
	private boolean softwarePackageProcedureGroupNameSupplied;
	/**
	 * Reached through both the ...ProcedureId and ...ProcedureID accessor pairs, which share this
	 * field.
	 */
	private String softwarePackageProcedureId;
	private boolean softwarePackageProcedureIdSupplied;
	private String softwarePackageProcedureName;
	private boolean softwarePackageProcedureNameSupplied;
	/**
	 * An int that reads 0 until set; FindSoftwarePackageProcedure carries it as
	 * softwarePackageProcedureTask__, and the create and set procedure templates add
	 * softwarePackageProcedureTaskSupplied__.
	 */
	private int softwarePackageProcedureTask;
	private boolean softwarePackageProcedureTaskSupplied;
	/**
	 * A String type and a type map are kept side by side; the procedure templates have only one
	 * softwarePackageProcedureType__ macro with its Supplied flag.
	 */
	private String softwarePackageProcedureType;
	private Map<String, Boolean> softwarePackageProcedureTypeMap;
	private boolean softwarePackageProcedureTypeSupplied;
	private Map<String, Boolean> softwarePackagePropertiesRequiredMap;
	private String softwarePackageVersion;
	private boolean softwarePackageVersionSupplied;
	private String softwarePackageVolumeId;
	private boolean softwarePackageVolumeIdSupplied;
	private String softwarePackageVolumeName;
	private Map<String, Boolean> softwarePkgGroupPropertyMap;
	private Map<String, Boolean> softwarePkgMaskTypeMap;
	private Map<String, Boolean> softwarePkgProcedureGroupPropertyMap;
	private Map<String, Boolean> softwarePkgProcedurePropertyMap;
	private Map<String, Boolean> softwarePkgPropertyMap;
	private String softwarePolicyEvaluationType;
	private boolean softwarePolicyEvaluationTypeSupplied;
	private String softwarePolicyID;
	private String softwarePolicyName;
	private boolean softwarePolicyNameSupplied;
	private String startIPAddress;
	private boolean startIPAddressSupplied;
	private String startWhen;
	private boolean startWhenSupplied;
	private String subPath;
	private boolean subPathSupplied;
	private String supplier;
	private boolean supplierSupplied;
	private boolean systemGroup;
	private boolean targetMachineCredentialsSupplied;
	private boolean targetMachinesSupplied;
	/**
	 * XML text for the targetMachines element of ScanPackageOnTargetComputers, which holds the
	 * same stringElements__ macro text as the suspend and cancel job templates.
	 */
	private String targetMachineXML;
	private String targetPassword;
	private boolean targetPasswordSupplied;
	private String targetUserName;
	private boolean targetUserNameSupplied;
	private String timeoutHours;
	private boolean timeoutHoursSupplied;
	/**
	 * Counts kept as the strings read through the total XPaths; nothing here parses them.
	 */
	private String totalNoOfQueries;
	private String totalNoOfSoftwarePackages;
	private String totalNoOfSoftwarePackageVolumes;
	private String totalNoOfSoftwareUnits;
	/**
	 * Reached through both getUnitGroupId/getUnitGroupID and their setters, which share this
	 * field.
	 */
	private String unitGroupId;
	private boolean unitGroupIdSupplied;
	/**
	 * XML text for the unitGroupIds element of CreateActivateSoftwareJob, whose macro is
	 * stringElements_54__; unitIdsXML below goes with unitIds and stringElements_55__.
	 */
	private String unitGroupIdsXML;
	private Map<String, Boolean> unitGroupPropertyMap;
	private String unitIdsXML;
	private String unitProperty;
	private Map<String, Boolean> unitSoftwareJobPropertyMap;
	/**
	 * Its accessors are getURI, setURI and isURISupplied; the ScanPackageOnTargetComputers
	 * template carries URI__ and bURISupplied__, so the flag macro has a b prefix that the field
	 * lacks.
	 */
	private String uri;
	private boolean uRISupplied;
	private String user;
	private boolean userDefinedGroup;
	private String username;
	private String userParameters;
	private boolean userParametersSupplied;
	private boolean userSelectable;
	private boolean userSelectableSupplied;
	private boolean userSupplied;

	// read but never set: the top level
	private String parentSoftwarePolicyId = "";
	/**
	 * Unlike every other field these start non-null: an empty id and the scope string "0". The
	 * first pair shares its names with the parentSoftwarePolicyId__ and
	 * parentSoftwarePolicyScope__ macros of FindSoftwarePolicy.
	 */
	private String parentSoftwarePolicyScope = "0";
	/**
	 * Same starting values as the policy pair above, matching the parentSoftwareJobContainerId__
	 * and parentSoftwareJobContainerScope__ macros of FindSoftwareJobContainer.
	 */
	private String parentSoftwareJobContainerId = "";
	private String parentSoftwareJobContainerScope = "0";

	public String getArchiveComment() {
		return archiveComment;
	}

	public void setArchiveComment(String archiveComment) {
		this.archiveComment = archiveComment;
	}

	public boolean isArchiveCommentSupplied() {
		return archiveCommentSupplied;
	}

	public void setArchiveCommentSupplied(boolean archiveCommentSupplied) {
		this.archiveCommentSupplied = archiveCommentSupplied;
	}

	public String getBasedOnSoftwarePackageId() {
		return basedOnSoftwarePackageId;
	}

	public void setBasedOnSoftwarePackageId(String basedOnSoftwarePackageId) {
		this.basedOnSoftwarePackageId = basedOnSoftwarePackageId;
	}

	public boolean isBasedOnSoftwarePackageIdSupplied() {
		return basedOnSoftwarePackageIdSupplied;
	}

	public void setBasedOnSoftwarePackageIdSupplied(boolean basedOnSoftwarePackageIdSupplied) {
		this.basedOnSoftwarePackageIdSupplied = basedOnSoftwarePackageIdSupplied;
	}

	public String getBootAfterMask() {
		return bootAfterMask;
	}

	public void setBootAfterMask(String bootAfterMask) {
		this.bootAfterMask = bootAfterMask;
	}

	public boolean isBootAfterMaskSupplied() {
		return bootAfterMaskSupplied;
	}

	public void setBootAfterMaskSupplied(boolean bootAfterMaskSupplied) {
		this.bootAfterMaskSupplied = bootAfterMaskSupplied;
	}

	public String getBootBeforeMask() {
		return bootBeforeMask;
	}

	public void setBootBeforeMask(String bootBeforeMask) {
		this.bootBeforeMask = bootBeforeMask;
	}

	public boolean isBootBeforeMaskSupplied() {
		return bootBeforeMaskSupplied;
	}

	public void setBootBeforeMaskSupplied(boolean bootBeforeMaskSupplied) {
		this.bootBeforeMaskSupplied = bootBeforeMaskSupplied;
	}

	public boolean isChecksum() {
		return checksum;
	}

	public void setChecksum(boolean checksum) {
		this.checksum = checksum;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isCommentSupplied() {
		return commentSupplied;
	}

	public void setCommentSupplied(boolean commentSupplied) {
		this.commentSupplied = commentSupplied;
	}

	public String getComputerHostName() {
		return computerHostName;
	}

	public void setComputerHostName(String computerHostName) {
		this.computerHostName = computerHostName;
	}

	public String getComputerId() {
		return computerId;
	}

	public void setComputerId(String computerId) {
		this.computerId = computerId;
	}

	public String getComputerLabel() {
		return computerLabel;
	}

	public void setComputerLabel(String computerLabel) {
		this.computerLabel = computerLabel;
	}

	public boolean isComputerLabelSupplied() {
		return computerLabelSupplied;
	}

	public void setComputerLabelSupplied(boolean computerLabelSupplied) {
		this.computerLabelSupplied = computerLabelSupplied;
	}

	public String getComputerName() {
		return computerName;
	}

	public void setComputerName(String computerName) {
		this.computerName = computerName;
	}

	public String getComputerPrimaryMACAddress() {
		return computerPrimaryMACAddress;
	}

	public void setComputerPrimaryMACAddress(String computerPrimaryMACAddress) {
		this.computerPrimaryMACAddress = computerPrimaryMACAddress;
	}

	public boolean isComputerPrimaryMACAddressSupplied() {
		return computerPrimaryMACAddressSupplied;
	}

	public void setComputerPrimaryMACAddressSupplied(boolean computerPrimaryMACAddressSupplied) {
		this.computerPrimaryMACAddressSupplied = computerPrimaryMACAddressSupplied;
	}

	public String getComputerPrimaryNetworkAddress() {
		return computerPrimaryNetworkAddress;
	}

	public void setComputerPrimaryNetworkAddress(String computerPrimaryNetworkAddress) {
		this.computerPrimaryNetworkAddress = computerPrimaryNetworkAddress;
	}

	public Map<String, Boolean> getComputerPropertyMap() {
		return computerPropertyMap;
	}

	/**
	 * Stores the caller's map object itself, not a copy, so later changes the caller makes to it
	 * show here, and whoever calls the getter can change it in place. Every Map setter in this
	 * class works the same way.
	 */
	public void setComputerPropertyMap(Map<String, Boolean> computerPropertyMap) {
		this.computerPropertyMap = computerPropertyMap;
	}

	public String getComputerType() {
		return computerType;
	}

	public void setComputerType(String computerType) {
		this.computerType = computerType;
	}

	public boolean isComputerTypeSupplied() {
		return computerTypeSupplied;
	}

	public void setComputerTypeSupplied(boolean computerTypeSupplied) {
		this.computerTypeSupplied = computerTypeSupplied;
	}

	public Map<String, Boolean> getCreateAgentComponentsPropertyMap() {
		return createAgentComponentsPropertyMap;
	}

	public void setCreateAgentComponentsPropertyMap(Map<String, Boolean> createAgentComponentsPropertyMap) {
		this.createAgentComponentsPropertyMap = createAgentComponentsPropertyMap;
	}

	public String getDeliveryCalendar() {
		return deliveryCalendar;
	}

	public void setDeliveryCalendar(String deliveryCalendar) {
		this.deliveryCalendar = deliveryCalendar;
	}

	public boolean isDeliveryCalendarSupplied() {
		return deliveryCalendarSupplied;
	}

	public void setDeliveryCalendarSupplied(boolean deliveryCalendarSupplied) {
		this.deliveryCalendarSupplied = deliveryCalendarSupplied;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public boolean isDeliveryDateSupplied() {
		return deliveryDateSupplied;
	}

	public void setDeliveryDateSupplied(boolean deliveryDateSupplied) {
		this.deliveryDateSupplied = deliveryDateSupplied;
	}

	public String getDependancyQueryId() {
		return dependancyQueryId;
	}

	public void setDependancyQueryId(String dependancyQueryId) {
		this.dependancyQueryId = dependancyQueryId;
	}

	public boolean isDependancyQueryIdSupplied() {
		return dependancyQueryIdSupplied;
	}

	public void setDependancyQueryIdSupplied(boolean dependancyQueryIdSupplied) {
		this.dependancyQueryIdSupplied = dependancyQueryIdSupplied;
	}

	public String getDependancyQueryName() {
		return dependancyQueryName;
	}

	public void setDependancyQueryName(String dependancyQueryName) {
		this.dependancyQueryName = dependancyQueryName;
	}

	public String getDependantSoftwarePackageProcedureId() {
		return dependantSoftwarePackageProcedureId;
	}

	public void setDependantSoftwarePackageProcedureId(String dependantSoftwarePackageProcedureId) {
		this.dependantSoftwarePackageProcedureId = dependantSoftwarePackageProcedureId;
	}

	public boolean isDependantSoftwarePackageProcedureIdSupplied() {
		return dependantSoftwarePackageProcedureIdSupplied;
	}

	public void setDependantSoftwarePackageProcedureIdSupplied(boolean dependantSoftwarePackageProcedureIdSupplied) {
		this.dependantSoftwarePackageProcedureIdSupplied = dependantSoftwarePackageProcedureIdSupplied;
	}

	public boolean isDependencyQueryIdSupplied() {
		return dependencyQueryIdSupplied;
	}

	public void setDependencyQueryIdSupplied(boolean dependencyQueryIdSupplied) {
		this.dependencyQueryIdSupplied = dependencyQueryIdSupplied;
	}

	public Map<String, Boolean> getDepJobStatusPropertiesRequired() {
		return depJobStatusPropertiesRequired;
	}

	public void setDepJobStatusPropertiesRequired(Map<String, Boolean> depJobStatusPropertiesRequired) {
		this.depJobStatusPropertiesRequired = depJobStatusPropertiesRequired;
	}

	public boolean isDeploymentPackageFromSS() {
		return deploymentPackageFromSS;
	}

	public void setDeploymentPackageFromSS(boolean deploymentPackageFromSS) {
		this.deploymentPackageFromSS = deploymentPackageFromSS;
	}

	public boolean isDeploymentPackageFromSSSupplied() {
		return deploymentPackageFromSSSupplied;
	}

	public void setDeploymentPackageFromSSSupplied(boolean deploymentPackageFromSSSupplied) {
		this.deploymentPackageFromSSSupplied = deploymentPackageFromSSSupplied;
	}

	public Map<String, Boolean> getDepPackagesPropertiesRequired() {
		return depPackagesPropertiesRequired;
	}

	public void setDepPackagesPropertiesRequired(Map<String, Boolean> depPackagesPropertiesRequired) {
		this.depPackagesPropertiesRequired = depPackagesPropertiesRequired;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public boolean isDomainNameSupplied() {
		return domainNameSupplied;
	}

	public void setDomainNameSupplied(boolean domainNameSupplied) {
		this.domainNameSupplied = domainNameSupplied;
	}

	/**
	 * Returns 0 when never set, which cannot be told apart from an explicit 0 by this getter
	 * alone; isDownloadMethodSupplied is the separate flag for that.
	 */
	public int getDownloadMethod() {
		return downloadMethod;
	}

	public void setDownloadMethod(int downloadMethod) {
		this.downloadMethod = downloadMethod;
	}

	public boolean isDownloadMethodSupplied() {
		return downloadMethodSupplied;
	}

	public void setDownloadMethodSupplied(boolean downloadMethodSupplied) {
		this.downloadMethodSupplied = downloadMethodSupplied;
	}

	public String getEndIPAddress() {
		return endIPAddress;
	}

	public void setEndIPAddress(String endIPAddress) {
		this.endIPAddress = endIPAddress;
	}

	public boolean isEndIPAddressSupplied() {
		return endIPAddressSupplied;
	}

	public void setEndIPAddressSupplied(boolean endIPAddressSupplied) {
		this.endIPAddressSupplied = endIPAddressSupplied;
	}

	public String getEvaluationCalendar() {
		return evaluationCalendar;
	}

	public void setEvaluationCalendar(String evaluationCalendar) {
		this.evaluationCalendar = evaluationCalendar;
	}

	public boolean isEvaluationCalendarSupplied() {
		return evaluationCalendarSupplied;
	}

	public void setEvaluationCalendarSupplied(boolean evaluationCalendarSupplied) {
		this.evaluationCalendarSupplied = evaluationCalendarSupplied;
	}

	public String getEvaluationPeriod() {
		return evaluationPeriod;
	}

	public void setEvaluationPeriod(String evaluationPeriod) {
		this.evaluationPeriod = evaluationPeriod;
	}

	public boolean isEvaluationPeriodSupplied() {
		return evaluationPeriodSupplied;
	}

	public void setEvaluationPeriodSupplied(boolean evaluationPeriodSupplied) {
		this.evaluationPeriodSupplied = evaluationPeriodSupplied;
	}

	public Map<String, Boolean> getEvaluationTypeMaskMap() {
		return evaluationTypeMaskMap;
	}

	public void setEvaluationTypeMaskMap(Map<String, Boolean> evaluationTypeMaskMap) {
		this.evaluationTypeMaskMap = evaluationTypeMaskMap;
	}

	public boolean isEvaluationTypeMaskMapSupplied() {
		return evaluationTypeMaskMapSupplied;
	}

	public void setEvaluationTypeMaskMapSupplied(boolean evaluationTypeMaskMapSupplied) {
		this.evaluationTypeMaskMapSupplied = evaluationTypeMaskMapSupplied;
	}

	public String getExecutionDate() {
		return executionDate;
	}

	public void setExecutionDate(String executionDate) {
		this.executionDate = executionDate;
	}

	public boolean isExecutionDateSupplied() {
		return executionDateSupplied;
	}

	public void setExecutionDateSupplied(boolean executionDateSupplied) {
		this.executionDateSupplied = executionDateSupplied;
	}

	public String getExternalProcedure() {
		return externalProcedure;
	}

	public void setExternalProcedure(String externalProcedure) {
		this.externalProcedure = externalProcedure;
	}

	public boolean isExternalProcedureSupplied() {
		return externalProcedureSupplied;
	}

	public void setExternalProcedureSupplied(boolean externalProcedureSupplied) {
		this.externalProcedureSupplied = externalProcedureSupplied;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getJobCalendar() {
		return jobCalendar;
	}

	public void setJobCalendar(String jobCalendar) {
		this.jobCalendar = jobCalendar;
	}

	public boolean isJobCalendarSupplied() {
		return jobCalendarSupplied;
	}

	public void setJobCalendarSupplied(boolean jobCalendarSupplied) {
		this.jobCalendarSupplied = jobCalendarSupplied;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public boolean isJobNameSupplied() {
		return jobNameSupplied;
	}

	public void setJobNameSupplied(boolean jobNameSupplied) {
		this.jobNameSupplied = jobNameSupplied;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public boolean isLanguageSupplied() {
		return languageSupplied;
	}

	public void setLanguageSupplied(boolean languageSupplied) {
		this.languageSupplied = languageSupplied;
	}

	public String getListHandle() {
		return listHandle;
	}

	public void setListHandle(String listHandle) {
		this.listHandle = listHandle;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public boolean isLocationSupplied() {
		return locationSupplied;
	}

	public void setLocationSupplied(boolean locationSupplied) {
		this.locationSupplied = locationSupplied;
	}

	public String getMachineCredentialsArrayAsXML() {
		return machineCredentialsArrayAsXML;
	}

	public void setMachineCredentialsArrayAsXML(String machineCredentialsArrayAsXML) {
		this.machineCredentialsArrayAsXML = machineCredentialsArrayAsXML;
	}

	public Map<String, Boolean> getManagementTypeMaskMap() {
		return managementTypeMaskMap;
	}

	public void setManagementTypeMaskMap(Map<String, Boolean> managementTypeMaskMap) {
		this.managementTypeMaskMap = managementTypeMaskMap;
	}

	public boolean isManagementTypeMaskSupplied() {
		return managementTypeMaskSupplied;
	}

	public void setManagementTypeMaskSupplied(boolean managementTypeMaskSupplied) {
		this.managementTypeMaskSupplied = managementTypeMaskSupplied;
	}

	public int getMaxElementSize() {
		return maxElementSize;
	}

	public void setMaxElementSize(int maxElementSize) {
		this.maxElementSize = maxElementSize;
	}

	public String getNextEvaluationDate() {
		return nextEvaluationDate;
	}

	public void setNextEvaluationDate(String nextEvaluationDate) {
		this.nextEvaluationDate = nextEvaluationDate;
	}

	public boolean isNextEvaluationDateSupplied() {
		return nextEvaluationDateSupplied;
	}

	public void setNextEvaluationDateSupplied(boolean nextEvaluationDateSupplied) {
		this.nextEvaluationDateSupplied = nextEvaluationDateSupplied;
	}

	public String getNoOfComputers() {
		return noOfComputers;
	}

	public void setNoOfComputers(String noOfComputers) {
		this.noOfComputers = noOfComputers;
	}

	public String getNoOfSoftwarePackages() {
		return noOfSoftwarePackages;
	}

	public void setNoOfSoftwarePackages(String noOfSoftwarePackages) {
		this.noOfSoftwarePackages = noOfSoftwarePackages;
	}

	public String getNoOfSoftwarePkgGroups() {
		return noOfSoftwarePkgGroups;
	}

	public void setNoOfSoftwarePkgGroups(String noOfSoftwarePkgGroups) {
		this.noOfSoftwarePkgGroups = noOfSoftwarePkgGroups;
	}

	public String getNoOfSoftwarePkgInstallations() {
		return noOfSoftwarePkgInstallations;
	}

	public void setNoOfSoftwarePkgInstallations(String noOfSoftwarePkgInstallations) {
		this.noOfSoftwarePkgInstallations = noOfSoftwarePkgInstallations;
	}

	public String getNoOfSoftwarePkgProcedures() {
		return noOfSoftwarePkgProcedures;
	}

	public void setNoOfSoftwarePkgProcedures(String noOfSoftwarePkgProcedures) {
		this.noOfSoftwarePkgProcedures = noOfSoftwarePkgProcedures;
	}

	public String getNoOfSoftwarePkgs() {
		return noOfSoftwarePkgs;
	}

	public void setNoOfSoftwarePkgs(String noOfSoftwarePkgs) {
		this.noOfSoftwarePkgs = noOfSoftwarePkgs;
	}

	public String getNoOfUnits() {
		return noOfUnits;
	}

	public void setNoOfUnits(String noOfUnits) {
		this.noOfUnits = noOfUnits;
	}

	public String getOperatingSystemType() {
		return operatingSystemType;
	}

	public void setOperatingSystemType(String operatingSystemType) {
		this.operatingSystemType = operatingSystemType;
	}

	public boolean isOperatingSystemTypeSupplied() {
		return operatingSystemTypeSupplied;
	}

	public void setOperatingSystemTypeSupplied(boolean operatingSystemTypeSupplied) {
		this.operatingSystemTypeSupplied = operatingSystemTypeSupplied;
	}

	public Map<String, Boolean> getOperationMaskMap() {
		return operationMaskMap;
	}

	public void setOperationMaskMap(Map<String, Boolean> operationMaskMap) {
		this.operationMaskMap = operationMaskMap;
	}

	public boolean isOperationMaskSupplied() {
		return operationMaskSupplied;
	}

	public void setOperationMaskSupplied(boolean operationMaskSupplied) {
		this.operationMaskSupplied = operationMaskSupplied;
	}

	public String getOsimBootServerName() {
		return osimBootServerName;
	}

	public void setOsimBootServerName(String osimBootServerName) {
		this.osimBootServerName = osimBootServerName;
	}

	public boolean isOsimBootServerNameSupplied() {
		return osimBootServerNameSupplied;
	}

	public void setOsimBootServerNameSupplied(boolean osimBootServerNameSupplied) {
		this.osimBootServerNameSupplied = osimBootServerNameSupplied;
	}

	public String getOsimImage() {
		return osimImage;
	}

	public void setOsimImage(String osimImage) {
		this.osimImage = osimImage;
	}

	public boolean isOsimImageSupplied() {
		return osimImageSupplied;
	}

	public void setOsimImageSupplied(boolean osimImageSupplied) {
		this.osimImageSupplied = osimImageSupplied;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPackageNameSupplied(boolean packageNameSupplied) {
		this.packageNameSupplied = packageNameSupplied;
	}

	public String getPackageVersion() {
		return packageVersion;
	}

	public void setPackageVersion(String packageVersion) {
		this.packageVersion = packageVersion;
	}

	public boolean isPackageVersionSupplied() {
		return packageVersionSupplied;
	}

	public void setPackageVersionSupplied(boolean packageVersionSupplied) {
		this.packageVersionSupplied = packageVersionSupplied;
	}

	public String getParameters() {
		return parameters;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

	public boolean isParametersSupplied() {
		return parametersSupplied;
	}

	public void setParametersSupplied(boolean parametersSupplied) {
		this.parametersSupplied = parametersSupplied;
	}

	public String getParameterValueArrayAsXML() {
		return parameterValueArrayAsXML;
	}

	public void setParameterValueArrayAsXML(String parameterValueArrayAsXML) {
		this.parameterValueArrayAsXML = parameterValueArrayAsXML;
	}

	public boolean isParamValuesSupplied() {
		return paramValuesSupplied;
	}

	public void setParamValuesSupplied(boolean paramValuesSupplied) {
		this.paramValuesSupplied = paramValuesSupplied;
	}

	public String getParentSoftwarePackageGroupId() {
		return parentSoftwarePackageGroupId;
	}

	public void setParentSoftwarePackageGroupId(String parentSoftwarePackageGroupId) {
		this.parentSoftwarePackageGroupId = parentSoftwarePackageGroupId;
	}

	public boolean isParentSoftwarePackageGroupIdSupplied() {
		return parentSoftwarePackageGroupIdSupplied;
	}

	public void setParentSoftwarePackageGroupIdSupplied(boolean parentSoftwarePackageGroupIdSupplied) {
		this.parentSoftwarePackageGroupIdSupplied = parentSoftwarePackageGroupIdSupplied;
	}

	public String getParentSoftwarePackageGroupName() {
		return parentSoftwarePackageGroupName;
	}

	public void setParentSoftwarePackageGroupName(String parentSoftwarePackageGroupName) {
		this.parentSoftwarePackageGroupName = parentSoftwarePackageGroupName;
	}

	public String getParentSoftwarePackageProcedureGroupId() {
		return parentSoftwarePackageProcedureGroupId;
	}

	public void setParentSoftwarePackageProcedureGroupId(String parentSoftwarePackageProcedureGroupId) {
		this.parentSoftwarePackageProcedureGroupId = parentSoftwarePackageProcedureGroupId;
	}

	public String getParentSoftwarePackageProcedureGroupName() {
		return parentSoftwarePackageProcedureGroupName;
	}

	public void setParentSoftwarePackageProcedureGroupName(String parentSoftwarePackageProcedureGroupName) {
		this.parentSoftwarePackageProcedureGroupName = parentSoftwarePackageProcedureGroupName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public boolean isPhoneSupplied() {
		return phoneSupplied;
	}

	public void setPhoneSupplied(boolean phoneSupplied) {
		this.phoneSupplied = phoneSupplied;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public boolean isPlatformSupplied() {
		return platformSupplied;
	}

	public void setPlatformSupplied(boolean platformSupplied) {
		this.platformSupplied = platformSupplied;
	}

	public String getProcToRun() {
		return procToRun;
	}

	public void setProcToRun(String procToRun) {
		this.procToRun = procToRun;
	}

	public boolean isProcToRunSupplied() {
		return procToRunSupplied;
	}

	public void setProcToRunSupplied(boolean procToRunSupplied) {
		this.procToRunSupplied = procToRunSupplied;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPromptTimeoutHours() {
		return promptTimeoutHours;
	}

	public void setPromptTimeoutHours(String promptTimeoutHours) {
		this.promptTimeoutHours = promptTimeoutHours;
	}

	public boolean isPromptTimeoutHoursSupplied() {
		return promptTimeoutHoursSupplied;
	}

	public void setPromptTimeoutHoursSupplied(boolean promptTimeoutHoursSupplied) {
		this.promptTimeoutHoursSupplied = promptTimeoutHoursSupplied;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public boolean isQueryNameSupplied() {
		return queryNameSupplied;
	}

	public void setQueryNameSupplied(boolean queryNameSupplied) {
		this.queryNameSupplied = queryNameSupplied;
	}

	/**
	 * The accessor capitalizes the field as RACPolicy; like downloadMethod it reads 0 until set.
	 */
	public int getRACPolicy() {
		return rACPolicy;
	}

	public void setRACPolicy(int rACPolicy) {
		this.rACPolicy = rACPolicy;
	}

	public boolean isRACPolicySupplied() {
		return rACPolicySupplied;
	}

	public void setRACPolicySupplied(boolean rACPolicySupplied) {
		this.rACPolicySupplied = rACPolicySupplied;
	}

	public String getScalabilityServer() {
		return scalabilityServer;
	}

	public void setScalabilityServer(String scalabilityServer) {
		this.scalabilityServer = scalabilityServer;
	}

	public String getScalabilityServerName() {
		return scalabilityServerName;
	}

	public void setScalabilityServerName(String scalabilityServerName) {
		this.scalabilityServerName = scalabilityServerName;
	}

	public boolean isScalabilityServerNameSupplied() {
		return scalabilityServerNameSupplied;
	}

	public void setScalabilityServerNameSupplied(boolean scalabilityServerNameSupplied) {
		this.scalabilityServerNameSupplied = scalabilityServerNameSupplied;
	}

	public String getScalabilityServerPassword() {
		return scalabilityServerPassword;
	}

	public void setScalabilityServerPassword(String scalabilityServerPassword) {
		this.scalabilityServerPassword = scalabilityServerPassword;
	}

	public boolean isScalabilityServerPasswordSupplied() {
		return scalabilityServerPasswordSupplied;
	}

	public void setScalabilityServerPasswordSupplied(boolean scalabilityServerPasswordSupplied) {
		this.scalabilityServerPasswordSupplied = scalabilityServerPasswordSupplied;
	}

	public boolean isScalabilityServerSupplied() {
		return scalabilityServerSupplied;
	}

	public void setScalabilityServerSupplied(boolean scalabilityServerSupplied) {
		this.scalabilityServerSupplied = scalabilityServerSupplied;
	}

	public String getScalabilityServerUserName() {
		return scalabilityServerUserName;
	}

	public void setScalabilityServerUserName(String scalabilityServerUserName) {
		this.scalabilityServerUserName = scalabilityServerUserName;
	}

	public boolean isScalabilityServerUserNameSupplied() {
		return scalabilityServerUserNameSupplied;
	}

	public void setScalabilityServerUserNameSupplied(boolean scalabilityServerUserNameSupplied) {
		this.scalabilityServerUserNameSupplied = scalabilityServerUserNameSupplied;
	}

	public boolean isScanStagedPackages() {
		return scanStagedPackages;
	}

	public void setScanStagedPackages(boolean scanStagedPackages) {
		this.scanStagedPackages = scanStagedPackages;
	}

	public boolean isScanStagedPackagesSupplied() {
		return scanStagedPackagesSupplied;
	}

	public void setScanStagedPackagesSupplied(boolean scanStagedPackagesSupplied) {
		this.scanStagedPackagesSupplied = scanStagedPackagesSupplied;
	}

	public boolean isSdAgentPropertiesSupplied() {
		return sdAgentPropertiesSupplied;
	}

	public void setSdAgentPropertiesSupplied(boolean sdAgentPropertiesSupplied) {
		this.sdAgentPropertiesSupplied = sdAgentPropertiesSupplied;
	}

	public String getSearchString() {
		return searchString;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	public String getServerSessionID() {
		return serverSessionID;
	}

	public void setServerSessionID(String serverSessionID) {
		this.serverSessionID = serverSessionID;
	}

	public String getServiceURL() {
		return serviceURL;
	}

	public void setServiceURL(String serviceURL) {
		this.serviceURL = serviceURL;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public String getSoftwareGroupId() {
		return softwareGroupId;
	}

	public void setSoftwareGroupId(String softwareGroupId) {
		this.softwareGroupId = softwareGroupId;
	}

	public String getSoftwareGroupName() {
		return softwareGroupName;
	}

	public void setSoftwareGroupName(String softwareGroupName) {
		this.softwareGroupName = softwareGroupName;
	}

	public boolean isSoftwareGroupNameSupplied() {
		return softwareGroupNameSupplied;
	}

	public void setSoftwareGroupNameSupplied(boolean softwareGroupNameSupplied) {
		this.softwareGroupNameSupplied = softwareGroupNameSupplied;
	}

	public String getSoftwareJobContainerId() {
		return softwareJobContainerId;
	}

	public void setSoftwareJobContainerId(String softwareJobContainerId) {
		this.softwareJobContainerId = softwareJobContainerId;
	}

	public String getSoftwareJobContainerName() {
		return softwareJobContainerName;
	}

	public void setSoftwareJobContainerName(String softwareJobContainerName) {
		this.softwareJobContainerName = softwareJobContainerName;
	}

	public Map<String, Boolean> getSoftwareJobContainerPropertyMaskMap() {
		return softwareJobContainerPropertyMaskMap;
	}

	public void setSoftwareJobContainerPropertyMaskMap(Map<String, Boolean> softwareJobContainerPropertyMaskMap) {
		this.softwareJobContainerPropertyMaskMap = softwareJobContainerPropertyMaskMap;
	}

	public boolean isSoftwareJobContainerPropertyMaskSupplied() {
		return softwareJobContainerPropertyMaskSupplied;
	}

	public void setSoftwareJobContainerPropertyMaskSupplied(boolean softwareJobContainerPropertyMaskSupplied) {
		this.softwareJobContainerPropertyMaskSupplied = softwareJobContainerPropertyMaskSupplied;
	}

	public String getSoftwareJobId() {
		return softwareJobId;
	}

	public void setSoftwareJobId(String softwareJobId) {
		this.softwareJobId = softwareJobId;
	}

	public boolean isSoftwareJobIdSupplied() {
		return softwareJobIdSupplied;
	}

	public void setSoftwareJobIdSupplied(boolean softwareJobIdSupplied) {
		this.softwareJobIdSupplied = softwareJobIdSupplied;
	}

	public String getSoftwareJobName() {
		return softwareJobName;
	}

	public void setSoftwareJobName(String softwareJobName) {
		this.softwareJobName = softwareJobName;
	}

	public boolean isSoftwareJobNameSupplied() {
		return softwareJobNameSupplied;
	}

	public void setSoftwareJobNameSupplied(boolean softwareJobNameSupplied) {
		this.softwareJobNameSupplied = softwareJobNameSupplied;
	}

	public String getSoftwareJobsIdsXML() {
		return softwareJobsIdsXML;
	}

	public void setSoftwareJobsIdsXML(String softwareJobsIdsXML) {
		this.softwareJobsIdsXML = softwareJobsIdsXML;
	}

	public String getSoftwareManagedSystem() {
		return softwareManagedSystem;
	}

	public void setSoftwareManagedSystem(String softwareManagedSystem) {
		this.softwareManagedSystem = softwareManagedSystem;
	}

	public boolean isSoftwareManagedSystemSupplied() {
		return softwareManagedSystemSupplied;
	}

	public void setSoftwareManagedSystemSupplied(boolean softwareManagedSystemSupplied) {
		this.softwareManagedSystemSupplied = softwareManagedSystemSupplied;
	}

	/**
	 * Shares its field with getSoftwarePackageGroupId further down, so the ID and Id spellings are
	 * interchangeable.
	 */
	public String getSoftwarePackageGroupID() {
		return softwarePackageGroupId;
	}

	/**
	 * Writes the same field as setSoftwarePackageGroupId; whichever setter runs last wins.
	 */
	public void setSoftwarePackageGroupID(String softwarePackageGroupId) {
		this.softwarePackageGroupId = softwarePackageGroupId;
	}

	public String getSoftwarePackageGroupId() {
		return softwarePackageGroupId;
	}

	public void setSoftwarePackageGroupId(String softwarePackageGroupId) {
		this.softwarePackageGroupId = softwarePackageGroupId;
	}

	public String getSoftwarePackageGroupName() {
		return softwarePackageGroupName;
	}

	public void setSoftwarePackageGroupName(String softwarePackageGroupName) {
		this.softwarePackageGroupName = softwarePackageGroupName;
	}

	public boolean isSoftwarePackageGroupNameSupplied() {
		return softwarePackageGroupNameSupplied;
	}

	public void setSoftwarePackageGroupNameSupplied(boolean softwarePackageGroupNameSupplied) {
		this.softwarePackageGroupNameSupplied = softwarePackageGroupNameSupplied;
	}

	public String getSoftwarePackageId() {
		return softwarePackageId;
	}

	public void setSoftwarePackageId(String softwarePackageId) {
		this.softwarePackageId = softwarePackageId;
	}

	public boolean isSoftwarePackageIdSupplied() {
		return softwarePackageIdSupplied;
	}

	public void setSoftwarePackageIdSupplied(boolean softwarePackageIdSupplied) {
		this.softwarePackageIdSupplied = softwarePackageIdSupplied;
	}

	public String getSoftwarePackageInstallationIdsXML() {
		return softwarePackageInstallationIdsXML;
	}

	public void setSoftwarePackageInstallationIdsXML(String softwarePackageInstallationIdsXML) {
		this.softwarePackageInstallationIdsXML = softwarePackageInstallationIdsXML;
	}

	public String getSoftwarePackageInstallProcedureId() {
		return softwarePackageInstallProcedureId;
	}

	public void setSoftwarePackageInstallProcedureId(String softwarePackageInstallProcedureId) {
		this.softwarePackageInstallProcedureId = softwarePackageInstallProcedureId;
	}

	/**
	 * Returns the same field as getSoftwarePackageInstallProcedureId above.
	 */
	public String getSoftwarePackageInstallProcedureID() {
		return softwarePackageInstallProcedureId;
	}

	public void setSoftwarePackageInstallProcedureID(String softwarePackageInstallProcedureId) {
		this.softwarePackageInstallProcedureId = softwarePackageInstallProcedureId;
	}

	public boolean isSoftwarePackageMaskSupplied() {
		return softwarePackageMaskSupplied;
	}

	public void setSoftwarePackageMaskSupplied(boolean softwarePackageMaskSupplied) {
		this.softwarePackageMaskSupplied = softwarePackageMaskSupplied;
	}

	public String getSoftwarePackageName() {
		return softwarePackageName;
	}

	public void setSoftwarePackageName(String softwarePackageName) {
		this.softwarePackageName = softwarePackageName;
	}

	public boolean isSoftwarePackageNameSupplied() {
		return softwarePackageNameSupplied;
	}

	public void setSoftwarePackageNameSupplied(boolean softwarePackageNameSupplied) {
		this.softwarePackageNameSupplied = softwarePackageNameSupplied;
	}

	public String getSoftwarePackageProcedureGroupId() {
		return softwarePackageProcedureGroupId;
	}

	public void setSoftwarePackageProcedureGroupId(String softwarePackageProcedureGroupId) {
		this.softwarePackageProcedureGroupId = softwarePackageProcedureGroupId;
	}

	public String getSoftwarePackageProcedureGroupName() {
		return softwarePackageProcedureGroupName;
	}

	public void setSoftwarePackageProcedureGroupName(String softwarePackageProcedureGroupName) {
		this.softwarePackageProcedureGroupName = softwarePackageProcedureGroupName;
	}

	public boolean isSoftwarePackageProcedureGroupNameSupplied() {
		return softwarePackageProcedureGroupNameSupplied;
	}

	public void setSoftwarePackageProcedureGroupNameSupplied(boolean softwarePackageProcedureGroupNameSupplied) {
		this.softwarePackageProcedureGroupNameSupplied = softwarePackageProcedureGroupNameSupplied;
	}

	public String getSoftwarePackageProcedureId() {
		return softwarePackageProcedureId;
	}

	public void setSoftwarePackageProcedureId(String softwarePackageProcedureId) {
		this.softwarePackageProcedureId = softwarePackageProcedureId;
	}

	/**
	 * Returns the same field as getSoftwarePackageProcedureId above.
	 */
	public String getSoftwarePackageProcedureID() {
		return softwarePackageProcedureId;
	}

	public void setSoftwarePackageProcedureID(String softwarePackageProcedureId) {
		this.softwarePackageProcedureId = softwarePackageProcedureId;
	}

	public boolean isSoftwarePackageProcedureIdSupplied() {
		return softwarePackageProcedureIdSupplied;
	}

	public void setSoftwarePackageProcedureIdSupplied(boolean softwarePackageProcedureIdSupplied) {
		this.softwarePackageProcedureIdSupplied = softwarePackageProcedureIdSupplied;
	}

	public String getSoftwarePackageProcedureName() {
		return softwarePackageProcedureName;
	}

	public void setSoftwarePackageProcedureName(String softwarePackageProcedureName) {
		this.softwarePackageProcedureName = softwarePackageProcedureName;
	}

	public boolean isSoftwarePackageProcedureNameSupplied() {
		return softwarePackageProcedureNameSupplied;
	}

	public void setSoftwarePackageProcedureNameSupplied(boolean softwarePackageProcedureNameSupplied) {
		this.softwarePackageProcedureNameSupplied = softwarePackageProcedureNameSupplied;
	}

	public int getSoftwarePackageProcedureTask() {
		return softwarePackageProcedureTask;
	}

	public void setSoftwarePackageProcedureTask(int softwarePackageProcedureTask) {
		this.softwarePackageProcedureTask = softwarePackageProcedureTask;
	}

	public boolean isSoftwarePackageProcedureTaskSupplied() {
		return softwarePackageProcedureTaskSupplied;
	}

	public void setSoftwarePackageProcedureTaskSupplied(boolean softwarePackageProcedureTaskSupplied) {
		this.softwarePackageProcedureTaskSupplied = softwarePackageProcedureTaskSupplied;
	}

	public String getSoftwarePackageProcedureType() {
		return softwarePackageProcedureType;
	}

	public void setSoftwarePackageProcedureType(String softwarePackageProcedureType) {
		this.softwarePackageProcedureType = softwarePackageProcedureType;
	}

	public Map<String, Boolean> getSoftwarePackageProcedureTypeMap() {
		return softwarePackageProcedureTypeMap;
	}

	public void setSoftwarePackageProcedureTypeMap(Map<String, Boolean> softwarePackageProcedureTypeMap) {
		this.softwarePackageProcedureTypeMap = softwarePackageProcedureTypeMap;
	}

	public boolean isSoftwarePackageProcedureTypeSupplied() {
		return softwarePackageProcedureTypeSupplied;
	}

	public void setSoftwarePackageProcedureTypeSupplied(boolean softwarePackageProcedureTypeSupplied) {
		this.softwarePackageProcedureTypeSupplied = softwarePackageProcedureTypeSupplied;
	}

	public Map<String, Boolean> getSoftwarePackagePropertiesRequiredMap() {
		return softwarePackagePropertiesRequiredMap;
	}

	public void setSoftwarePackagePropertiesRequiredMap(Map<String, Boolean> softwarePackagePropertiesRequiredMap) {
		this.softwarePackagePropertiesRequiredMap = softwarePackagePropertiesRequiredMap;
	}

	public String getSoftwarePackageVersion() {
		return softwarePackageVersion;
	}

	public void setSoftwarePackageVersion(String softwarePackageVersion) {
		this.softwarePackageVersion = softwarePackageVersion;
	}

	public boolean isSoftwarePackageVersionSupplied() {
		return softwarePackageVersionSupplied;
	}

	public void setSoftwarePackageVersionSupplied(boolean softwarePackageVersionSupplied) {
		this.softwarePackageVersionSupplied = softwarePackageVersionSupplied;
	}

	public String getSoftwarePackageVolumeId() {
		return softwarePackageVolumeId;
	}

	public void setSoftwarePackageVolumeId(String softwarePackageVolumeId) {
		this.softwarePackageVolumeId = softwarePackageVolumeId;
	}

	public boolean isSoftwarePackageVolumeIdSupplied() {
		return softwarePackageVolumeIdSupplied;
	}

	public void setSoftwarePackageVolumeIdSupplied(boolean softwarePackageVolumeIdSupplied) {
		this.softwarePackageVolumeIdSupplied = softwarePackageVolumeIdSupplied;
	}

	public String getSoftwarePackageVolumeName() {
		return softwarePackageVolumeName;
	}

	public void setSoftwarePackageVolumeName(String softwarePackageVolumeName) {
		this.softwarePackageVolumeName = softwarePackageVolumeName;
	}

	public Map<String, Boolean> getSoftwarePkgGroupPropertyMap() {
		return softwarePkgGroupPropertyMap;
	}

	public void setSoftwarePkgGroupPropertyMap(Map<String, Boolean> softwarePkgGroupPropertyMap) {
		this.softwarePkgGroupPropertyMap = softwarePkgGroupPropertyMap;
	}

	public Map<String, Boolean> getSoftwarePkgMaskTypeMap() {
		return softwarePkgMaskTypeMap;
	}

	public void setSoftwarePkgMaskTypeMap(Map<String, Boolean> softwarePkgMaskTypeMap) {
		this.softwarePkgMaskTypeMap = softwarePkgMaskTypeMap;
	}

	public Map<String, Boolean> getSoftwarePkgProcedureGroupPropertyMap() {
		return softwarePkgProcedureGroupPropertyMap;
	}

	public void setSoftwarePkgProcedureGroupPropertyMap(Map<String, Boolean> softwarePkgProcedureGroupPropertyMap) {
		this.softwarePkgProcedureGroupPropertyMap = softwarePkgProcedureGroupPropertyMap;
	}

	public Map<String, Boolean> getSoftwarePkgProcedurePropertyMap() {
		return softwarePkgProcedurePropertyMap;
	}

	public void setSoftwarePkgProcedurePropertyMap(Map<String, Boolean> softwarePkgProcedurePropertyMap) {
		this.softwarePkgProcedurePropertyMap = softwarePkgProcedurePropertyMap;
	}

	public Map<String, Boolean> getSoftwarePkgPropertyMap() {
		return softwarePkgPropertyMap;
	}

	public void setSoftwarePkgPropertyMap(Map<String, Boolean> softwarePkgPropertyMap) {
		this.softwarePkgPropertyMap = softwarePkgPropertyMap;
	}

	public String getSoftwarePolicyEvaluationType() {
		return softwarePolicyEvaluationType;
	}

	public void setSoftwarePolicyEvaluationType(String softwarePolicyEvaluationType) {
		this.softwarePolicyEvaluationType = softwarePolicyEvaluationType;
	}

	public boolean isSoftwarePolicyEvaluationTypeSupplied() {
		return softwarePolicyEvaluationTypeSupplied;
	}

	public void setSoftwarePolicyEvaluationTypeSupplied(boolean softwarePolicyEvaluationTypeSupplied) {
		this.softwarePolicyEvaluationTypeSupplied = softwarePolicyEvaluationTypeSupplied;
	}

	public String getSoftwarePolicyID() {
		return softwarePolicyID;
	}

	public void setSoftwarePolicyID(String softwarePolicyID) {
		this.softwarePolicyID = softwarePolicyID;
	}

	public String getSoftwarePolicyName() {
		return softwarePolicyName;
	}

	public void setSoftwarePolicyName(String softwarePolicyName) {
		this.softwarePolicyName = softwarePolicyName;
	}

	public boolean isSoftwarePolicyNameSupplied() {
		return softwarePolicyNameSupplied;
	}

	public void setSoftwarePolicyNameSupplied(boolean softwarePolicyNameSupplied) {
		this.softwarePolicyNameSupplied = softwarePolicyNameSupplied;
	}

	public String getStartIPAddress() {
		return startIPAddress;
	}

	public void setStartIPAddress(String startIPAddress) {
		this.startIPAddress = startIPAddress;
	}

	public boolean isStartIPAddressSupplied() {
		return startIPAddressSupplied;
	}

	public void setStartIPAddressSupplied(boolean startIPAddressSupplied) {
		this.startIPAddressSupplied = startIPAddressSupplied;
	}

	public String getStartWhen() {
		return startWhen;
	}

	public void setStartWhen(String startWhen) {
		this.startWhen = startWhen;
	}

	public boolean isStartWhenSupplied() {
		return startWhenSupplied;
	}

	public void setStartWhenSupplied(boolean startWhenSupplied) {
		this.startWhenSupplied = startWhenSupplied;
	}

	public String getSubPath() {
		return subPath;
	}

	public void setSubPath(String subPath) {
		this.subPath = subPath;
	}

	public boolean isSubPathSupplied() {
		return subPathSupplied;
	}

	public void setSubPathSupplied(boolean subPathSupplied) {
		this.subPathSupplied = subPathSupplied;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public boolean isSupplierSupplied() {
		return supplierSupplied;
	}

	public void setSupplierSupplied(boolean supplierSupplied) {
		this.supplierSupplied = supplierSupplied;
	}

	public boolean isSystemGroup() {
		return systemGroup;
	}

	public void setSystemGroup(boolean systemGroup) {
		this.systemGroup = systemGroup;
	}

	public boolean isTargetMachineCredentialsSupplied() {
		return targetMachineCredentialsSupplied;
	}

	public void setTargetMachineCredentialsSupplied(boolean targetMachineCredentialsSupplied) {
		this.targetMachineCredentialsSupplied = targetMachineCredentialsSupplied;
	}

	public boolean isTargetMachinesSupplied() {
		return targetMachinesSupplied;
	}

	public void setTargetMachinesSupplied(boolean targetMachinesSupplied) {
		this.targetMachinesSupplied = targetMachinesSupplied;
	}

	public String getTargetMachineXML() {
		return targetMachineXML;
	}

	public void setTargetMachineXML(String targetMachineXML) {
		this.targetMachineXML = targetMachineXML;
	}

	public String getTargetPassword() {
		return targetPassword;
	}

	public void setTargetPassword(String targetPassword) {
		this.targetPassword = targetPassword;
	}

	public boolean isTargetPasswordSupplied() {
		return targetPasswordSupplied;
	}

	public void setTargetPasswordSupplied(boolean targetPasswordSupplied) {
		this.targetPasswordSupplied = targetPasswordSupplied;
	}

	public String getTargetUserName() {
		return targetUserName;
	}

	public void setTargetUserName(String targetUserName) {
		this.targetUserName = targetUserName;
	}

	public boolean isTargetUserNameSupplied() {
		return targetUserNameSupplied;
	}

	public void setTargetUserNameSupplied(boolean targetUserNameSupplied) {
		this.targetUserNameSupplied = targetUserNameSupplied;
	}

	public String getTimeoutHours() {
		return timeoutHours;
	}

	public void setTimeoutHours(String timeoutHours) {
		this.timeoutHours = timeoutHours;
	}

	public boolean isTimeoutHoursSupplied() {
		return timeoutHoursSupplied;
	}

	public void setTimeoutHoursSupplied(boolean timeoutHoursSupplied) {
		this.timeoutHoursSupplied = timeoutHoursSupplied;
	}

	public String getTotalNoOfQueries() {
		return totalNoOfQueries;
	}

	public void setTotalNoOfQueries(String totalNoOfQueries) {
		this.totalNoOfQueries = totalNoOfQueries;
	}

	public String getTotalNoOfSoftwarePackages() {
		return totalNoOfSoftwarePackages;
	}

	public void setTotalNoOfSoftwarePackages(String totalNoOfSoftwarePackages) {
		this.totalNoOfSoftwarePackages = totalNoOfSoftwarePackages;
	}

	public String getTotalNoOfSoftwarePackageVolumes() {
		return totalNoOfSoftwarePackageVolumes;
	}

	public void setTotalNoOfSoftwarePackageVolumes(String totalNoOfSoftwarePackageVolumes) {
		this.totalNoOfSoftwarePackageVolumes = totalNoOfSoftwarePackageVolumes;
	}

	public String getTotalNoOfSoftwareUnits() {
		return totalNoOfSoftwareUnits;
	}

	public void setTotalNoOfSoftwareUnits(String totalNoOfSoftwareUnits) {
		this.totalNoOfSoftwareUnits = totalNoOfSoftwareUnits;
	}

	/**
	 * Shares its field with getUnitGroupId below; the ID and Id spellings are interchangeable.
	 */
	public String getUnitGroupID() {
		return unitGroupId;
	}

	public void setUnitGroupID(String unitGroupId) {
		this.unitGroupId = unitGroupId;
	}

	public String getUnitGroupId() {
		return unitGroupId;
	}

	public void setUnitGroupId(String unitGroupId) {
		this.unitGroupId = unitGroupId;
	}

	public boolean isUnitGroupIdSupplied() {
		return unitGroupIdSupplied;
	}

	public void setUnitGroupIdSupplied(boolean unitGroupIdSupplied) {
		this.unitGroupIdSupplied = unitGroupIdSupplied;
	}

	public String getUnitGroupIdsXML() {
		return unitGroupIdsXML;
	}

	public void setUnitGroupIdsXML(String unitGroupIdsXML) {
		this.unitGroupIdsXML = unitGroupIdsXML;
	}

	public Map<String, Boolean> getUnitGroupPropertyMap() {
		return unitGroupPropertyMap;
	}

	public void setUnitGroupPropertyMap(Map<String, Boolean> unitGroupPropertyMap) {
		this.unitGroupPropertyMap = unitGroupPropertyMap;
	}

	public String getUnitIdsXML() {
		return unitIdsXML;
	}

	public void setUnitIdsXML(String unitIdsXML) {
		this.unitIdsXML = unitIdsXML;
	}

	public String getUnitProperty() {
		return unitProperty;
	}

	public void setUnitProperty(String unitProperty) {
		this.unitProperty = unitProperty;
	}

	public Map<String, Boolean> getUnitSoftwareJobPropertyMap() {
		return unitSoftwareJobPropertyMap;
	}

	public void setUnitSoftwareJobPropertyMap(Map<String, Boolean> unitSoftwareJobPropertyMap) {
		this.unitSoftwareJobPropertyMap = unitSoftwareJobPropertyMap;
	}

	/**
	 * Spelled URI in upper case, while the field is named uri.
	 */
	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}

	public boolean isURISupplied() {
		return uRISupplied;
	}

	public void setURISupplied(boolean uRISupplied) {
		this.uRISupplied = uRISupplied;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public boolean isUserDefinedGroup() {
		return userDefinedGroup;
	}

	public void setUserDefinedGroup(boolean userDefinedGroup) {
		this.userDefinedGroup = userDefinedGroup;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserParameters() {
		return userParameters;
	}

	public void setUserParameters(String userParameters) {
		this.userParameters = userParameters;
	}

	public boolean isUserParametersSupplied() {
		return userParametersSupplied;
	}

	public void setUserParametersSupplied(boolean userParametersSupplied) {
		this.userParametersSupplied = userParametersSupplied;
	}

	public boolean isUserSelectable() {
		return userSelectable;
	}

	public void setUserSelectable(boolean userSelectable) {
		this.userSelectable = userSelectable;
	}

	public boolean isUserSelectableSupplied() {
		return userSelectableSupplied;
	}

	public void setUserSelectableSupplied(boolean userSelectableSupplied) {
		this.userSelectableSupplied = userSelectableSupplied;
	}

	public boolean isUserSupplied() {
		return userSupplied;
	}

	public void setUserSupplied(boolean userSupplied) {
		this.userSupplied = userSupplied;
	}

	/**
	 * Returns the empty string, never null, since the field is set inline and no code here changes
	 * it.
	 */
	public String getParentSoftwarePolicyId() {
		return parentSoftwarePolicyId;
	}

	/**
	 * Returns "0" for every call, for the same reason.
	 */
	public String getParentSoftwarePolicyScope() {
		return parentSoftwarePolicyScope;
	}

	/**
	 * Returns the empty string, as with the policy parent id.
	 */
	public String getParentSoftwareJobContainerId() {
		return parentSoftwareJobContainerId;
	}

	/**
	 * Returns "0" for every call, as with the policy parent scope.
	 */
	public String getParentSoftwareJobContainerScope() {
		return parentSoftwareJobContainerScope;
	}

	// method names

	public String getAbortDeploymentJobMethodName() {
		// Each method-name getter returns a fixed literal. The same text appears again as a
		// separate literal as the r11 element name in the matching request template, and for
		// Login, GetSystemGroupUUID and several Find calls also inside the XPath built by
		// returnOf. Changing a name here changes neither of those, so they must be edited
		// together.
		return "AbortDeploymentJob";
	}

	public String getCancelSoftwareJobsMethodName() {
		return "CancelSoftwareJobs";
	}

	/**
	 * The Close... names have no template getter of their own; getCloseHandleRequest builds their
	 * body from the method name that soapParams holds, e.g. CloseQueryList gives an
	 * r11:CloseQueryList element holding sessionId and listHandle children.
	 */
	public String getCloseQueryListMethodName() {
		return "CloseQueryList";
	}

	public String getCloseSoftwarePackageGroupListMethodName() {
		return "CloseSoftwarePackageGroupList";
	}

	public String getCloseSoftwarePackageGroupSoftwarePackageListMethodName() {
		return "CloseSoftwarePackageGroupSoftwarePackageList";
	}

	public String getCloseSoftwarePackageGroupSoftwarePackageListRecursiveMethodName() {
		return "CloseSoftwarePackageGroupSoftwarePackageListRecursive";
	}

	public String getCloseSoftwarePackageInstallationListMethodName() {
		return "CloseSoftwarePackageInstallationList";
	}

	public String getCloseSoftwarePackageListMethodName() {
		return "CloseSoftwarePackageList";
	}

	public String getCloseSoftwarePackageProcedureListMethodName() {
		return "CloseSoftwarePackageProcedureList";
	}

	public String getCloseSoftwarePackageVolumeListMethodName() {
		return "CloseSoftwarePackageVolumeList";
	}

	public String getCloseUnitGroupUnitGroupMembersListMethodName() {
		return "CloseUnitGroupUnitGroupMembersList";
	}

	public String getCloseUnitGroupUnitMembersListMethodName() {
		return "CloseUnitGroupUnitMembersList";
	}

	/**
	 * The getter drops the Get prefix that the returned name keeps;
	 * getDeploymentJobStatusMethodName and others follow the same pattern.
	 */
	public String getComputerMethodName() {
		return "GetComputer";
	}

	public String getCreateActivateSoftwareJobMethodName() {
		return "CreateActivateSoftwareJob";
	}

	public String getCreateComputerMethodName() {
		return "CreateComputer";
	}

	public String getCreateSoftwarePackageGroupMethodName() {
		return "CreateSoftwarePackageGroup";
	}

	public String getCreateSoftwarePackageMethodName() {
		return "CreateSoftwarePackage";
	}

	public String getCreateSoftwarePackageProcedureDependencyMethodName() {
		return "CreateSoftwarePackageProcedureDependency";
	}

	public String getCreateSoftwarePackageProcedureGroupMethodName() {
		return "CreateSoftwarePackageProcedureGroup";
	}

	public String getCreateSoftwarePackageProcedureMethodName() {
		return "CreateSoftwarePackageProcedure";
	}

	public String getCreateSoftwarePolicyMethodName() {
		return "CreateSoftwarePolicy";
	}

	public String getDeployPackageMethodName() {
		return "DeployPackage";
	}

	public String getDeploymentJobStatusMethodName() {
		return "GetDeploymentJobStatus";
	}

	public String getDeploymentPackagesMethodName() {
		return "GetDeploymentPackages";
	}

	public String getEvaluateSoftwarePolicyMethodName() {
		return "EvaluateSoftwarePolicy";
	}

	public String getFindComputerMethodName() {
		return "FindComputer";
	}

	public String getFindSoftwareJobContainerMethodName() {
		return "FindSoftwareJobContainer";
	}

	public String getFindSoftwarePackageGroupMethodName() {
		return "FindSoftwarePackageGroup";
	}

	/**
	 * Returns the same text as getFindSoftwarePackageGroupMethodName, so either getter names the
	 * one FindSoftwarePackageGroup call.
	 */
	public String getFindSoftwarePkgGroupMethodName() {
		return "FindSoftwarePackageGroup";
	}

	public String getFindSoftwarePkgMethodName() {
		return "FindSoftwarePackage";
	}

	public String getFindSoftwareJobMethodName() {
		return "FindSoftwareJob";
	}

	public String getFindSoftwarePkgProcMethodName() {
		return "FindSoftwarePackageProcedure";
	}

	public String getFindSoftwarePkgProcedureGroupMethodName() {
		return "FindSoftwarePackageProcedureGroup";
	}

	public String getFindSoftwarePolicyMethodName() {
		return "FindSoftwarePolicy";
	}

	/**
	 * Here the Get prefix is kept in the getter name as well, giving getGetQueriesMethodName;
	 * compare getComputerMethodName.
	 */
	public String getGetQueriesMethodName() {
		return "GetQueries";
	}

	public String getGetSoftwarePackageVolumesMethodName() {
		return "GetSoftwarePackageVolumes";
	}

	public String getGetUnitGroupUnitMembersMethodName() {
		return "GetUnitGroupUnitMembers";
	}

	/**
	 * Login is the one call whose template has no sessionId__ macro; its result comes back through
	 * getLoginResponseXPath.
	 */
	public String getLoginMethodName() {
		return "Login";
	}

	public String getLogoutMethodName() {
		return "Logout";
	}

	public String getOpenQueryListMethodName() {
		return "OpenQueryList";
	}

	public String getOpenSoftwarePackageGroupListMethodName() {
		return "OpenSoftwarePackageGroupList";
	}

	public String getOpenSoftwarePackageGroupSoftwarePackageListMethodName() {
		return "OpenSoftwarePackageGroupSoftwarePackageList";
	}

	public String getOpenSoftwarePackageGroupSoftwarePackageListRecursiveMethodName() {
		return "OpenSoftwarePackageGroupSoftwarePackageListRecursive";
	}

	public String getOpenSoftwarePackageInstallationListMethodName() {
		return "OpenSoftwarePackageInstallationList";
	}

	public String getOpenSoftwarePackageListMethodName() {
		return "OpenSoftwarePackageList";
	}

	public String getOpenSoftwarePackageProcedureListMethodName() {
		return "OpenSoftwarePackageProcedureList";
	}

	public String getOpenSoftwarePackageVolumeListMethodName() {
		return "OpenSoftwarePackageVolumeList";
	}

	public String getOpenUnitGroupUnitGroupMembersListMethodName() {
		return "OpenUnitGroupUnitGroupMembersList";
	}

	public String getOpenUnitGroupUnitMembersListMethodName() {
		return "OpenUnitGroupUnitMembersList";
	}

	public String getScanPackageOnTargetComputersMethodName() {
		return "ScanPackageOnTargetComputers";
	}

	/**
	 * The getter says SoftwareGroup but returns SetSoftwarePackageGroup, the same element name
	 * that getSetSoftwareGroupRequest builds.
	 */
	public String getSetSoftwareGroupMethodName() {
		return "SetSoftwarePackageGroup";
	}

	public String getSetSoftwareJobMethodName() {
		return "SetSoftwareJob";
	}

	public String getSetSoftwarePackageMethodName() {
		return "SetSoftwarePackage";
	}

	public String getSetSoftwarePackageProcedureGroupMethodName() {
		return "SetSoftwarePackageProcedureGroup";
	}

	public String getSetSoftwarePackageProcedureMethodName() {
		return "SetSoftwarePackageProcedure";
	}

	public String getSoftwarePackageGroupMethodName() {
		return "GetSoftwarePackageGroup";
	}

	public String getSoftwarePackageGroupSoftwarePackagesMethodName() {
		return "GetSoftwarePackageGroupSoftwarePackages";
	}

	public String getSoftwarePackageGroupSoftwarePackagesRecursiveMethodName() {
		return "GetSoftwarePackageGroupSoftwarePackagesRecursive";
	}

	public String getSoftwarePackageGroupsMethodName() {
		return "GetSoftwarePackageGroups";
	}

	public String getSoftwarePackageInstallationsMethodName() {
		return "GetSoftwarePackageInstallations";
	}

	public String getSoftwarePackageMethodName() {
		return "GetSoftwarePackage";
	}

	public String getSoftwarePackageProcedureGroupMethodName() {
		return "GetSoftwarePackageProcedureGroup";
	}

	public String getSoftwarePackageProcedureMethodName() {
		return "GetSoftwarePackageProcedure";
	}

	public String getSoftwarePackageProceduresMethodName() {
		return "GetSoftwarePackageProcedures";
	}

	public String getSoftwarePackagesMethodName() {
		return "GetSoftwarePackages";
	}

	public String getSuspendDeploymentJobMethodName() {
		return "SuspendDeploymentJob";
	}

	public String getSuspendSoftwareJobsMethodName() {
		return "SuspendSoftwareJobs";
	}

	public String getSystemGroupUUIDMethodName() {
		return "GetSystemGroupUUID";
	}

	public String getUnitGroupMethodName() {
		return "GetUnitGroup";
	}

	public String getUnitGroupUnitGroupMembersMethodName() {
		return "GetUnitGroupUnitGroupMembers";
	}

	// request templates

	/** The close request of the list method now set in soapParams. */
	public String getCloseHandleRequest(SOAPParameters soapParams) {
		// The element name is whatever soapParams.getMethodName() returns at the time of the call,
		// so the close name has to be set there first. With CloseSoftwarePackageList the result is
		// <r11:CloseSoftwarePackageList><sessionId>sessionId__</sessionId><listHandle>listHandle__</listHandle></r11:CloseSoftwarePackageList>.
		return request(soapParams.getMethodName(), "sessionId__", "listHandle__");
	}

	/**
	 * Built like every template from element-named macros; the result is
	 * <r11:Login><userName>userName__</userName><password>password__</password><manager>manager__</manager></r11:Login>.
	 */
	public String getLoginRequest() {
		return request("Login", "userName__", "password__", "manager__");
	}

	public String getLogoutRequest() {
		return request("Logout", "sessionId__");
	}

	/**
	 * Searches by name: computerName__ and noOfComputers__ come before a run of ...Required__
	 * macros, one per computer property, each becoming its own element in the listed order. The
	 * same run, in the same order, follows computerId__ in the GetComputer template.
	 */
	public String getFindComputerRequest() {
		return request("FindComputer", "sessionId__", "computerName__", "noOfComputers__", "computerUUIDRequired__",
				"computerLabelRequired__", "computerDomainUUIDRequired__",
				"computerPrimaryNetworkAddressRequired__", "computerHostUUIDRequired__",
				"computerAssetSourceUUIDRequired__", "computerHostNameRequired__", "computerSerialNumberRequired__",
				"computerDiscSerialNumberRequired__", "computerPrimaryMACAddressRequired__",
				"computerAssetTagRequired__", "computerClassIDRequired__", "computerUsageListRequired__",
				"computerURIRequired__", "computerSystemIDRequired__", "computerVendorNameRequired__",
				"computerDomainLabelRequired__", "computerCreationUserRequired__", "computerCreationDateRequired__",
				"computerLastUpdatedUserRequired__", "computerLastUpdatedDateRequired__",
				"computerVersionNumberRequired__");
	}

	/**
	 * Identifies a procedure by package name and version plus procedure name and task; the answer
	 * is read from the return element of FindSoftwarePackageProcedureResponse through
	 * getFindSoftwarePkgProcReturnResponseXPath.
	 */
	public String getFindSoftwarePackageProcedureRequest() {
		return request("FindSoftwarePackageProcedure", "sessionId__", "softwarePackageName__", "softwarePackageVersion__",
				"softwarePackageProcedureName__", "softwarePackageProcedureTask__");
	}

	/**
	 * Looks a job up by two ids whose macros share their names with
	 * softwarePackageInstallProcedureId and softwarePackageProcedureId, each of which has both Id
	 * and ID accessors.
	 */
	public String getFindSoftwareJobRequest() {
		return request("FindSoftwareJob", "sessionId__", "softwarePackageInstallProcedureId__",
				"softwarePackageProcedureId__");
	}

	public String getFindSoftwarePackageRequest() {
		return request("FindSoftwarePackage", "sessionId__", "softwarePackageName__", "softwarePackageVersion__");
	}

	/**
	 * Takes a parent group id and a group name; the answer is read through
	 * getFindSoftwarePkgProcedureGroupReturnResponseXPath.
	 */
	public String getFindSoftwarePackageProcedureGroupRequest() {
		return request("FindSoftwarePackageProcedureGroup", "sessionId__", "parentSoftwarePackageProcedureGroupId__",
				"softwarePackageProcedureGroupName__");
	}

	public String getComputerRequest() {
		return request("GetComputer", "sessionId__", "computerId__", "computerUUIDRequired__", "computerLabelRequired__",
				"computerDomainUUIDRequired__", "computerPrimaryNetworkAddressRequired__",
				"computerHostUUIDRequired__", "computerAssetSourceUUIDRequired__", "computerHostNameRequired__",
				"computerSerialNumberRequired__", "computerDiscSerialNumberRequired__",
				"computerPrimaryMACAddressRequired__", "computerAssetTagRequired__", "computerClassIDRequired__",
				"computerUsageListRequired__", "computerURIRequired__", "computerSystemIDRequired__",
				"computerVendorNameRequired__", "computerDomainLabelRequired__", "computerCreationUserRequired__",
				"computerCreationDateRequired__", "computerLastUpdatedUserRequired__",
				"computerLastUpdatedDateRequired__", "computerVersionNumberRequired__");
	}

	/**
	 * One package by softwarePackageId__, followed by the package ...Required__ run from
	 * softwarePackageIdRequired__ to flagsRequired__. The same run recurs, in the same order, in
	 * OpenSoftwarePackageList, GetSoftwarePackages and both
	 * OpenSoftwarePackageGroupSoftwarePackageList templates, so a change to the package properties
	 * has to touch each copy.
	 */
	public String getSoftwarePackageRequest() {
		return request("GetSoftwarePackage", "sessionId__", "softwarePackageId__", "softwarePackageIdRequired__",
				"softwarePackageNameRequired__", "softwarePackageVersionRequired__",
				"basedOnSoftwarePackageIdRequired__", "basedOnSoftwarePackageNameRequired__",
				"basedOnSoftwarePackageVersionRequired__", "supplierRequired__", "commentRequired__",
				"sourcePathRequired__", "softwarePackageTypeRequired__", "userSelectableRequired__",
				"softwarePackageDataSourceRequired__", "softwarePackageFiledByRequired__",
				"registrationDateTimeRequired__", "changeDateTimeRequired__", "packageTypeRequired__",
				"packetSizeRequired__", "buildOnSizeRequired__", "archivePathRequired__",
				"archiveCommentRequired__", "archivedByRequired__", "archiveFlagRequired__",
				"archDateTimeRequired__", "flagsRequired__");
	}

	/**
	 * Opens a list rather than returning packages: the filter macros all__, pgm__, swd__,
	 * userSelectable__ and sdsoftware__ come before the Required run. The handle and total in the
	 * response then serve GetSoftwarePackages and the close request.
	 */
	public String getOpenSoftwarePackageListRequest() {
		return request("OpenSoftwarePackageList", "sessionId__", "all__", "pgm__", "swd__", "userSelectable__",
				"sdsoftware__", "softwarePackageIdRequired__", "softwarePackageNameRequired__",
				"softwarePackageVersionRequired__", "basedOnSoftwarePackageIdRequired__",
				"basedOnSoftwarePackageNameRequired__", "basedOnSoftwarePackageVersionRequired__",
				"supplierRequired__", "commentRequired__", "sourcePathRequired__", "softwarePackageTypeRequired__",
				"userSelectableRequired__", "softwarePackageDataSourceRequired__",
				"softwarePackageFiledByRequired__", "registrationDateTimeRequired__", "changeDateTimeRequired__",
				"packageTypeRequired__", "packetSizeRequired__", "buildOnSizeRequired__", "archivePathRequired__",
				"archiveCommentRequired__", "archivedByRequired__", "archiveFlagRequired__",
				"archDateTimeRequired__", "flagsRequired__");
	}

	/**
	 * Pages through an open handle: listHandle__ and noOfSoftwarePackages__ come first, and the
	 * Required run is repeated here, not only in the open call.
	 */
	public String getSoftwarePackagesRequest() {
		return request("GetSoftwarePackages", "sessionId__", "listHandle__", "noOfSoftwarePackages__",
				"softwarePackageIdRequired__", "softwarePackageNameRequired__", "softwarePackageVersionRequired__",
				"basedOnSoftwarePackageIdRequired__", "basedOnSoftwarePackageNameRequired__",
				"basedOnSoftwarePackageVersionRequired__", "supplierRequired__", "commentRequired__",
				"sourcePathRequired__", "softwarePackageTypeRequired__", "userSelectableRequired__",
				"softwarePackageDataSourceRequired__", "softwarePackageFiledByRequired__",
				"registrationDateTimeRequired__", "changeDateTimeRequired__", "packageTypeRequired__",
				"packetSizeRequired__", "buildOnSizeRequired__", "archivePathRequired__",
				"archiveCommentRequired__", "archivedByRequired__", "archiveFlagRequired__",
				"archDateTimeRequired__", "flagsRequired__");
	}

	/**
	 * Carries exactly the same macros as OpenSoftwarePackageGroupList below,
	 * softwarePackageGroupId__ included; only the r11 element name differs.
	 */
	public String getSoftwarePackageGroupRequest() {
		return request("GetSoftwarePackageGroup", "sessionId__", "softwarePackageGroupId__",
				"softwarePackageGroupIdRequired__", "noOfParentSoftwarePackageGroupsRequired__",
				"noOfChildSoftwarePackageGroupsRequired__", "noOfSoftwarePackagesRequired__", "nameRequired__",
				"commentRequired__", "creationDateRequired__", "changeDateRequired__", "attribMaskRequired__",
				"softwarePackageGroupPropertyRequired__");
	}

	public String getOpenSoftwarePackageGroupListRequest() {
		return request("OpenSoftwarePackageGroupList", "sessionId__", "softwarePackageGroupId__",
				"softwarePackageGroupIdRequired__", "noOfParentSoftwarePackageGroupsRequired__",
				"noOfChildSoftwarePackageGroupsRequired__", "noOfSoftwarePackagesRequired__", "nameRequired__",
				"commentRequired__", "creationDateRequired__", "changeDateRequired__", "attribMaskRequired__",
				"softwarePackageGroupPropertyRequired__");
	}

	/**
	 * Unlike GetSoftwarePackages, this page request has no Required macros; any such choices are
	 * carried only by the open request that made the handle.
	 */
	public String getSoftwarePackageGroupsRequest() {
		return request("GetSoftwarePackageGroups", "sessionId__", "listHandle__", "noOfSoftwarePackageGroups__");
	}

	/**
	 * Its Required run asks among other things for operationMask, bootBeforeMask, bootAfterMask
	 * and managementTypeMask, the four values that the create and set procedure templates build
	 * with mask().
	 */
	public String getSoftwarePackageProcedureRequest() {
		return request("GetSoftwarePackageProcedure", "sessionId__", "softwarePackageProcedureId__",
				"softwarePackageProcedureIdRequired__", "softwarePackageProcedureNameRequired__",
				"softwarePackageProcedureTaskRequired__", "softwarePackageProcedureTypeRequired__",
				"commentRequired__", "userSelectableRequired__", "externalProcedureRequired__", "filedByRequired__",
				"operatingSystemTypeRequired__", "subPathRequired__", "procToRunRequired__", "parametersRequired__",
				"procedureRelationRequired__", "activatedByRequired__", "activatedDateTimeRequired__",
				"softwarePackageIdRequired__", "softwarePackageNameRequired__", "softwarePackageVersionRequired__",
				"softwarePackageTypeRequired__", "softwarePackageVolumeIdRequired__",
				"softwarePackageVolumeNameRequired__", "operationMaskRequired__", "bootBeforeMaskRequired__",
				"bootAfterMaskRequired__", "dependancyQueryIdRequired__", "managementTypeMaskRequired__");
	}

	/**
	 * Named without the Request suffix that the other template getters carry. The flags from
	 * userSelectable__ through all__ come before the same procedure Required run as in
	 * GetSoftwarePackageProcedure, keyed by a package id rather than a procedure id.
	 */
	public String getOpenSoftwarePackageProcedureList() {
		return request("OpenSoftwarePackageProcedureList", "sessionId__", "softwarePackageId__", "userSelectable__",
				"embedded__", "added__", "converted__", "detected__", "uninstall__", "install__", "configure__",
				"activate__", "all__", "softwarePackageProcedureIdRequired__",
				"softwarePackageProcedureNameRequired__", "softwarePackageProcedureTaskRequired__",
				"softwarePackageProcedureTypeRequired__", "commentRequired__", "userSelectableRequired__",
				"externalProcedureRequired__", "filedByRequired__", "operatingSystemTypeRequired__",
				"subPathRequired__", "procToRunRequired__", "parametersRequired__", "procedureRelationRequired__",
				"activatedByRequired__", "activatedDateTimeRequired__", "softwarePackageIdRequired__",
				"softwarePackageNameRequired__", "softwarePackageVersionRequired__",
				"softwarePackageTypeRequired__", "softwarePackageVolumeIdRequired__",
				"softwarePackageVolumeNameRequired__", "operationMaskRequired__", "bootBeforeMaskRequired__",
				"bootAfterMaskRequired__", "dependancyQueryIdRequired__", "managementTypeMaskRequired__");
	}

	/**
	 * Page request for the handle that the procedure list template opens; only the handle and a
	 * count are sent.
	 */
	public String getSoftwarePackageProceduresRequest() {
		return request("GetSoftwarePackageProcedures", "sessionId__", "listHandle__", "noOfSoftwarePackageProcedures__");
	}

	public String getSoftwarePackageProcedureGroupRequest() {
		return request("GetSoftwarePackageProcedureGroup", "sessionId__", "softwarePackageProcedureGroupId__",
				"softwarePackageProcedureGroupIdRequired__", "noOfParentSoftwarePackageProcedureGroupsRequired__",
				"noOfSoftwarePackageProceduresRequired__", "nameRequired__", "commentRequired__",
				"creationDateRequired__", "changeDateRequired__", "attribMaskRequired__");
	}

	/**
	 * The systemGroup__ macro shares its name with the boolean systemGroup field; the UUID is read
	 * back through getSystemGroupUUIDReturnResponseXPath.
	 */
	public String getSystemGroupUUIDRequest() {
		return request("GetSystemGroupUUID", "sessionId__", "systemGroup__");
	}

	/**
	 * Asks for one unit group by unitGroupId__, followed by one ...Required__ macro per group
	 * property, from groupUUIDRequired__ to groupVersionNumberRequired__.
	 */
	public String getUnitGroupRequest() {
		return request("GetUnitGroup", "sessionId__", "unitGroupId__", "groupUUIDRequired__", "domainUUIDRequired__",
				"groupLabelRequired__", "groupInheritanceRequired__", "groupSystemRequired__",
				"groupFlagRequired__", "evaluationUUIDRequired__", "evaluationFrequenceRequired__",
				"lastEvaluationDateTimeRequired__", "queryUUIDRequired__", "memberTypeRequired__",
				"groupDescriptionRequired__", "securityGroupRequired__", "queryLabelRequired__",
				"queryTypeRequired__", "engineLabelRequired__", "engineHostnameRequired__",
				"engineDescriptionRequired__", "creationUserAccountRequired__", "creationdateRequired__",
				"lastUpdatedUserAccountRequired__", "lastUpdatedDateRequired__", "groupVersionNumberRequired__");
	}

	/**
	 * Both softwarePackageId__ and unitGroupId__ come before the installation Required run; the
	 * handle it opens is paged by GetSoftwarePackageInstallations with
	 * noOfSoftwarePackageInstallations__.
	 */
	public String getOpenSoftwarePackageInstallationListRequest() {
		return request("OpenSoftwarePackageInstallationList", "sessionId__", "softwarePackageId__", "unitGroupId__",
				"unitHostUUIDRequired__", "userParamsRequired__", "softwarePackagingTypeRequired__",
				"percentSentRequired__", "softwareJobTaskRequired__",
				"unitInstallationSoftwarePackageProcedureNameRequired__",
				"unitInstallationSoftwarePackageProcedureIdRequired__", "unitInstallationSoftwareJobIdRequired__",
				"userDefinedNameRequired__", "errorCodeRequired__", "errorMessageRequired__",
				"unitSoftwareJobPermissionMaskRequired__", "unitSoftwareJobRenewStateRequired__",
				"unitSoftwareJobStateRequired__", "orderedByRequired__", "softwareJobTypeRequired__",
				"completionDateTimeRequired__", "creationDateTimeRequired__", "activationDateTimeRequired__",
				"softwarePackageIdRequired__", "softwarePackageNameRequired__", "softwarePackageVersionRequired__",
				"softwarePackageTypeRequired__", "softwarePackageProcedureIdRequired__",
				"softwarePackageProcedureNameRequired__", "softwareJobOrderNumberRequired__",
				"softwareJobStateRequired__", "softwareJobNameRequired__", "softwareJobIdRequired__",
				"unitNetAddressRequired__", "unitTypeRequired__", "unitNameRequired__", "unitIdRequired__",
				"unitSoftwareJobIdRequired__", "commentRequired__");
	}

	public String getSoftwarePackageInstallationsRequest() {
		return request("GetSoftwarePackageInstallations", "sessionId__", "listHandle__",
				"noOfSoftwarePackageInstallations__");
	}

	/**
	 * The recursive and non-recursive page requests carry the same macros and differ only in the
	 * r11 element name, which pairs with the open template of the same stem.
	 */
	public String getSoftwarePackageGroupSoftwarePackagesRequest() {
		return request("GetSoftwarePackageGroupSoftwarePackages", "sessionId__", "listHandle__", "noOfSoftwarePackages__");
	}

	public String getSoftwarePackageGroupSoftwarePackagesRecursiveRequest() {
		return request("GetSoftwarePackageGroupSoftwarePackagesRecursive", "sessionId__", "listHandle__",
				"noOfSoftwarePackages__");
	}

	/**
	 * Same macros as the non-recursive open template below; only the element name differs.
	 */
	public String getOpenSoftwarePackageGroupSoftwarePackageListRecursiveRequest() {
		return request("OpenSoftwarePackageGroupSoftwarePackageListRecursive", "sessionId__", "softwarePackageGroupId__",
				"softwarePackageIdRequired__", "softwarePackageNameRequired__", "softwarePackageVersionRequired__",
				"basedOnSoftwarePackageIdRequired__", "basedOnSoftwarePackageNameRequired__",
				"basedOnSoftwarePackageVersionRequired__", "supplierRequired__", "commentRequired__",
				"sourcePathRequired__", "softwarePackageTypeRequired__", "userSelectableRequired__",
				"softwarePackageDataSourceRequired__", "softwarePackageFiledByRequired__",
				"registrationDateTimeRequired__", "changeDateTimeRequired__", "packageTypeRequired__",
				"packetSizeRequired__", "buildOnSizeRequired__", "archivePathRequired__",
				"archiveCommentRequired__", "archivedByRequired__", "archiveFlagRequired__",
				"archDateTimeRequired__", "flagsRequired__");
	}

	public String getOpenSoftwarePackageGroupSoftwarePackageListRequest() {
		return request("OpenSoftwarePackageGroupSoftwarePackageList", "sessionId__", "softwarePackageGroupId__",
				"softwarePackageIdRequired__", "softwarePackageNameRequired__", "softwarePackageVersionRequired__",
				"basedOnSoftwarePackageIdRequired__", "basedOnSoftwarePackageNameRequired__",
				"basedOnSoftwarePackageVersionRequired__", "supplierRequired__", "commentRequired__",
				"sourcePathRequired__", "softwarePackageTypeRequired__", "userSelectableRequired__",
				"softwarePackageDataSourceRequired__", "softwarePackageFiledByRequired__",
				"registrationDateTimeRequired__", "changeDateTimeRequired__", "packageTypeRequired__",
				"packetSizeRequired__", "buildOnSizeRequired__", "archivePathRequired__",
				"archiveCommentRequired__", "archivedByRequired__", "archiveFlagRequired__",
				"archDateTimeRequired__", "flagsRequired__");
	}

	/**
	 * The answer is read through getFindSoftwarePkgGroupReturnResponseXPath; both method-name
	 * getters for this call return FindSoftwarePackageGroup.
	 */
	public String getFindSoftwarePackageGroupRequest() {
		return request("FindSoftwarePackageGroup", "sessionId__", "parentSoftwarePackageGroupId__",
				"softwarePackageGroupName__");
	}

	/**
	 * The parent id and scope macros share their names with the fields that start as "" and "0"
	 * and have no setters; only softwarePolicyName__ has a settable field of the same name.
	 */
	public String getFindSoftwarePolicyRequest() {
		return request("FindSoftwarePolicy", "sessionId__", "parentSoftwarePolicyId__", "parentSoftwarePolicyScope__",
				"softwarePolicyName__");
	}

	/**
	 * The macro is evaluateType__, while the field of the same meaning here is named
	 * softwarePolicyEvaluationType, so the names do not line up.
	 */
	public String getEvaluateSoftwarePolicyRequest() {
		return request("EvaluateSoftwarePolicy", "sessionId__", "softwarePolicyId__", "evaluateType__");
	}

	/**
	 * Each optional value has its Supplied macro before it here, unlike SetSoftwarePackage, where
	 * the flag follows the value. softwarePackageMaskSupplied__ sits just before checksum__ rather
	 * than next to a mask element.
	 */
	public String getCreateSoftwarePackageRequest() {
		return request("CreateSoftwarePackage", "sessionId__", "softwarePackageNameSupplied__", "softwarePackageName__",
				"softwarePackageVersionSupplied__", "softwarePackageVersion__", "supplierSupplied__", "supplier__",
				"commentSupplied__", "comment__", "basedOnSoftwarePackageIdSupplied__",
				"basedOnSoftwarePackageId__", "softwarePackageMaskSupplied__", "checksum__");
	}

	public String getCreateSoftwarePackageGroupRequest() {
		return request("CreateSoftwarePackageGroup", "sessionId__", "parentSoftwarePackageGroupId__",
				"parentSoftwarePackageGroupIdSupplied__", "name__", "nameSupplied__", "comment__",
				"commentSupplied__");
	}

	/**
	 * Same macro list as CreateSoftwarePackageGroup, parentSoftwarePackageGroupId__ included; only
	 * the element name differs.
	 */
	public String getCreateSoftwarePackageProcedureGroupRequest() {
		return request("CreateSoftwarePackageProcedureGroup", "sessionId__", "parentSoftwarePackageGroupId__",
				"parentSoftwarePackageGroupIdSupplied__", "name__", "nameSupplied__", "comment__",
				"commentSupplied__");
	}

	/**
	 * The id and name macros share their names with the softwareGroupId and softwareGroupName
	 * fields, not with the softwarePackageGroup ones.
	 */
	public String getSetSoftwareGroupRequest() {
		return request("SetSoftwarePackageGroup", "sessionId__", "softwareGroupId__", "softwareGroupName__",
				"softwareGroupNameSupplied__", "comment__", "commentSupplied__");
	}

	/**
	 * Both procedure ids come with their own Supplied macro, matching the two id and flag field
	 * pairs of the same names.
	 */
	public String getCreateSoftwarePackageProcedureDependencyRequest() {
		return request("CreateSoftwarePackageProcedureDependency", "sessionId__", "softwarePackageProcedureId__",
				"softwarePackageProcedureIdSupplied__", "dependantSoftwarePackageProcedureId__",
				"dependantSoftwarePackageProcedureIdSupplied__");
	}

	/**
	 * The agent macros from amAgent__ to rcAgent__ stand without Supplied partners, while many
	 * other values are followed by their own flag, e.g. computerType__ then
	 * computerTypeSupplied__. computerHostName__, computerPrimaryNetworkAddress__ and
	 * operatingSystemType__ have no flag here.
	 */
	public String getCreateComputerRequest() {
		return request("CreateComputer", "sessionId__", "computerHostName__", "computerPrimaryNetworkAddress__",
				"operatingSystemType__", "computerType__", "computerTypeSupplied__", "computerLabel__",
				"computerLabelSupplied__", "scalabilityServerName__", "scalabilityServerNameSupplied__",
				"amAgent__", "amSWUsageAgent__", "amPerformanceAgent__", "sdAgent__", "dtsAgent__", "rcAgent__",
				"jobCalendar__", "jobCalendarSupplied__", "softwareManagedSystem__",
				"softwareManagedSystemSupplied__", "racPolicy__", "racPolicySupplied__", "downloadMethod__",
				"downloadMethodSupplied__", "sdAgentPropertiesSupplied__", "user__", "userSupplied__", "phone__",
				"phoneSupplied__", "location__", "locationSupplied__", "comment__", "commentSupplied__",
				"computerPrimaryMACAddress__", "computerPrimaryMACAddressSupplied__", "osimImage__",
				"osimImageSupplied__", "osimBootServerName__", "osimBootServerNameSupplied__");
	}

	/**
	 * A colon keeps element name and macro apart: softwareJobIds:stringElements__ gives
	 * <softwareJobIds>stringElements__</softwareJobIds>, so the fragment put in place of the macro
	 * becomes the children of softwareJobIds. CancelSoftwareJobs has the same shape.
	 */
	public String getSuspendSoftwareJobsRequest() {
		return request("SuspendSoftwareJobs", "sessionId__", "softwareJobIds:stringElements__");
	}

	public String getCancelSoftwareJobsRequest() {
		return request("CancelSoftwareJobs", "sessionId__", "softwareJobIds:stringElements__");
	}

	/**
	 * All job flags sit flat under SetSoftwareJob, with no mask wrapper elements, unlike the
	 * procedure templates that use mask(). Suffixed macros have no colon, so the suffix stays in
	 * the element name: noReboot_21__ gives <noReboot_21>noReboot_21__</noReboot_21>, and
	 * year_46__ to minute_50__ give the delivery date parts elements of their own beside year__ to
	 * minute__.
	 */
	public String getSetSoftwareJobRequest() {
		return request("SetSoftwareJob", "sessionId__", "softwareJobId__", "softwareJobIdSupplied__", "softwareJobName__",
				"softwareJobNameSupplied__", "year__", "month__", "dayOfMonth__", "hour__", "minute__",
				"executionDateSupplied__", "timeoutHours__", "timeoutHoursSupplied__", "startWhen__",
				"startWhenSupplied__", "noReboot__", "reboot__", "logoff__", "rebootAfterLast__",
				"logoffAfterLast__", "bootBeforeMaskSupplied__", "noReboot_21__", "reboot_22__", "logoff_23__",
				"rebootAfterLast_24__", "logoffAfterLast_25__", "bootAfterMaskSupplied__", "offline__", "prompt__",
				"calendarControl__", "shield__", "lock__", "noPromptCancel__", "background__", "rerun__",
				"permActArea__", "execPromptTimeout__", "resolveQueryGroups__", "autoDeliverItem__",
				"defaultItemProc__", "renewFailedOnly__", "runAtShutdown__", "operationMaskSupplied__",
				"userParameters__", "userParametersSupplied__", "promptTimeoutHours__",
				"promptTimeoutHoursSupplied__", "deliveryCalendar__", "deliveryCalendarSupplied__", "year_46__",
				"month_47__", "dayOfMonth_48__", "hour_49__", "minute_50__", "deliveryDateSupplied__");
	}

	/**
	 * The next evaluation date comes as year__ to minute__ and nextEvaluationDateSupplied__. The
	 * linkage and job flags and the evaluation type flags stand as single elements, each group
	 * followed by one Supplied macro, e.g. once__ to adhocUpdate__ then
	 * evaluationTypeMaskSupplied__.
	 */
	public String getCreateSoftwarePolicyRequest() {
		return request("CreateSoftwarePolicy", "sessionId__", "unitGroupId__", "unitGroupIdSupplied__", "name__",
				"nameSupplied__", "comment__", "commentSupplied__", "softwarePolicyEvaluationType__",
				"softwarePolicyEvaluationTypeSupplied__", "linkageNone__", "linkageSequence__", "linkageBatch__",
				"rollback__", "cascade__", "buildOnly__", "renewed__", "softwareJobContainerPropertyMaskSupplied__",
				"once__", "periodic__", "enterpriseTime__", "adhocCreate__", "adhocUpdate__",
				"evaluationTypeMaskSupplied__", "evaluationCalendarSupplied__", "evaluationCalendar__",
				"evaluationPeriod__", "evaluationPeriodSupplied__", "year__", "month__", "dayOfMonth__", "hour__",
				"minute__", "nextEvaluationDateSupplied__");
	}

	/**
	 * The four masks are built with mask(). Example: mask("bootAfterMask",
	 * "noReboot:noReboot_21__", ...) first yields
	 * bootAfterMask:<noReboot>noReboot_21__</noReboot>..., then request() wraps it as
	 * <bootAfterMask><noReboot>noReboot_21__</noReboot>...</bootAfterMask>. The children reuse the
	 * bootBeforeMask element names, while the suffixed macros keep their replacement text apart.
	 */
	public String getCreateSoftwarePackageProcedureRequest() {
		return request("CreateSoftwarePackageProcedure", "sessionId__", "softwarePackageId__",
				"softwarePackageIdSupplied__", "softwarePackageProcedureName__",
				"softwarePackageProcedureNameSupplied__", "softwarePackageProcedureTask__",
				"softwarePackageProcedureTaskSupplied__", "softwarePackageProcedureType__",
				"softwarePackageProcedureTypeSupplied__", "comment__", "commentSupplied__", "userSelectable__",
				"userSelectableSupplied__", "externalProcedure__", "externalProcedureSupplied__",
				"operatingSystemType__", "operatingSystemTypeSupplied__", "subPath__", "subPathSupplied__",
				"procToRun__", "procToRunSupplied__", "parameters__", "parametersSupplied__",
				"softwarePackageVolumeId__", "softwarePackageVolumeIdSupplied__", mask("operationMask", "offline__",
				"prompt__", "calendarControl__", "shield__", "lock__", "noPromptCancel__", "background__",
				"rerun__", "permActArea__", "execPromptTimeout__", "resolveQueryGroups__", "autoDeliverItem__",
				"defaultItemProc__", "renewFailedOnly__", "runAtShutdown__"), "operationMaskSupplied__",
				mask("bootBeforeMask", "noReboot__", "reboot__", "logoff__", "rebootAfterLast__", "logoffAfterLast__"),
				"bootBeforeMaskSupplied__", mask("bootAfterMask", "noReboot:noReboot_21__", "reboot:reboot_22__",
				"logoff:logoff_23__", "rebootAfterLast:rebootAfterLast_24__", "logoffAfterLast:logoffAfterLast_25__"),
				"bootAfterMaskSupplied__", "dependancyQueryId__", "dependancyQueryIdSupplied__",
				mask("managementTypeMask", "sd__", "sm__"), "managementTypeMaskSupplied__");
	}

	/**
	 * Here each flag follows its value, e.g. softwarePackageName__ then
	 * softwarePackageNameSupplied__, and archiveComment__ appears, which the create template
	 * lacks.
	 */
	public String getSetSoftwarePackageRequest() {
		return request("SetSoftwarePackage", "sessionId__", "softwarePackageId__", "softwarePackageIdSupplied__",
				"softwarePackageName__", "softwarePackageNameSupplied__", "softwarePackageVersion__",
				"softwarePackageVersionSupplied__", "supplier__", "supplierSupplied__", "comment__",
				"commentSupplied__", "archiveComment__", "archiveCommentSupplied__", "checksum__",
				"softwarePackageMaskSupplied__");
	}

	/**
	 * Same layout as the create template except that it is keyed by softwarePackageProcedureId__,
	 * and its operationMask stops at renewFailedOnly__, with no runAtShutdown element.
	 */
	public String getSetSoftwarePackageProcedureRequest() {
		return request("SetSoftwarePackageProcedure", "sessionId__", "softwarePackageProcedureId__",
				"softwarePackageProcedureIdSupplied__", "softwarePackageProcedureName__",
				"softwarePackageProcedureNameSupplied__", "softwarePackageProcedureTask__",
				"softwarePackageProcedureTaskSupplied__", "softwarePackageProcedureType__",
				"softwarePackageProcedureTypeSupplied__", "comment__", "commentSupplied__", "userSelectable__",
				"userSelectableSupplied__", "externalProcedure__", "externalProcedureSupplied__",
				"operatingSystemType__", "operatingSystemTypeSupplied__", "subPath__", "subPathSupplied__",
				"procToRun__", "procToRunSupplied__", "parameters__", "parametersSupplied__",
				"softwarePackageVolumeId__", "softwarePackageVolumeIdSupplied__", mask("operationMask", "offline__",
				"prompt__", "calendarControl__", "shield__", "lock__", "noPromptCancel__", "background__",
				"rerun__", "permActArea__", "execPromptTimeout__", "resolveQueryGroups__", "autoDeliverItem__",
				"defaultItemProc__", "renewFailedOnly__"), "operationMaskSupplied__", mask("bootBeforeMask",
				"noReboot__", "reboot__", "logoff__", "rebootAfterLast__", "logoffAfterLast__"),
				"bootBeforeMaskSupplied__", mask("bootAfterMask", "noReboot:noReboot_21__", "reboot:reboot_22__",
				"logoff:logoff_23__", "rebootAfterLast:rebootAfterLast_24__", "logoffAfterLast:logoffAfterLast_25__"),
				"bootAfterMaskSupplied__", "dependancyQueryId__", "dependancyQueryIdSupplied__",
				mask("managementTypeMask", "sd__", "sm__"), "managementTypeMaskSupplied__");
	}

	public String getSetSoftwarePackageProcedureGroupRequest() {
		return request("SetSoftwarePackageProcedureGroup", "sessionId__", "softwarePackageProcedureGroupId__",
				"softwarePackageProcedureGroupIdSupplied__", "name__", "nameSupplied__", "comment__",
				"commentSupplied__");
	}

	/**
	 * The b-prefixed macros here and in GetDeploymentJobStatus mark each property wanted in the
	 * reply; no Supplied flags are involved.
	 */
	public String getDeploymentPackagesRequest() {
		return request("GetDeploymentPackages", "sessionId__", "bProductNameRequired__", "bPackageNameRequired__",
				"bPackageVersionRequired__", "bProductDisplayNameRequired__", "bPackageDisplayNameRequired__",
				"bPackageVersionExtRequired__", "bDisplaySortOrderRequired__", "bPlatformRequired__",
				"bLanguageRequired__", "bDescriptionRequired__", "bWindowsCommandRequired__",
				"bUnixCommandRequired__", "bOperatingSystemTypeRequired__", "bMSIProductCodeRequired__",
				"bPIFProductCodeRequired__", "bParameterInfoRequired__");
	}

	/**
	 * Keyed by jobId__, followed by one b...Required__ macro per computer property of the job
	 * status.
	 */
	public String getDeploymentJobStatusRequest() {
		return request("GetDeploymentJobStatus", "sessionId__", "jobId__", "bComputerNameRequired__",
				"bComputerTypeRequired__", "bComputerDescRequired__", "bIPAddressRequired__",
				"bComputerStatusCodeRequired__", "bComputerStatusCodeExRequired__", "bComputerStatusMsgRequired__",
				"bPrimerExistsRequired__", "bCredentialsNecessaryRequired__");
	}

	/**
	 * URI__ gives an element named URI. The flag macros carry a b prefix, e.g. bURISupplied__ and
	 * bDomainNameSupplied__, while the matching fields do not; targetMachines:stringElements__
	 * nests its macro inside a targetMachines element.
	 */
	public String getScanPackageOnTargetComputersRequest() {
		return request("ScanPackageOnTargetComputers", "sessionId__", "targetMachines:stringElements__",
				"bTargetMachinesSupplied__", "domainName__", "bDomainNameSupplied__", "startIPAddress__",
				"bStartIPAddressSupplied__", "endIPAddress__", "bEndIPAddressSupplied__", "queryName__",
				"bQueryNameSupplied__", "URI__", "bURISupplied__", "bDeploymentPackageFromSS__",
				"bDeploymentPackageFromSSSupplied__", "bScanStagedPackages__", "bScanStagedPackagesSupplied__",
				"productName__", "packageName__", "packageVersion__", "bPackageVersionSupplied__", "platform__",
				"bPlatformSupplied__", "language__", "bLanguageSupplied__", "jobName__");
	}

	/**
	 * Besides the group id, takes unitProperty__, searchString__ and searchValue__, all three
	 * sharing names with String fields here.
	 */
	public String getOpenUnitGroupUnitMembersListRequest() {
		return request("OpenUnitGroupUnitMembersList", "sessionId__", "unitGroupId__", "unitProperty__", "searchString__",
				"searchValue__");
	}

	public String getOpenUnitGroupUnitGroupMembersListRequest() {
		return request("OpenUnitGroupUnitGroupMembersList", "sessionId__", "unitGroupId__");
	}

	/**
	 * The suspend and abort templates differ only in their element name; both take just the
	 * session and jobId__.
	 */
	public String getSuspendDeploymentJobRequest() {
		return request("SuspendDeploymentJob", "sessionId__", "jobId__");
	}

	public String getAbortDeploymentJobRequest() {
		return request("AbortDeploymentJob", "sessionId__", "jobId__");
	}

	/**
	 * Like FindSoftwarePolicy, the parent id and scope macros share their names with the fields
	 * that start as "" and "0".
	 */
	public String getFindSoftwareJobContainerRequest() {
		return request("FindSoftwareJobContainer", "sessionId__", "parentSoftwareJobContainerId__",
				"parentSoftwareJobContainerScope__", "softwareJobContainerName__");
	}

	/**
	 * Three id lists use stringElements__, stringElements_54__ and stringElements_55__; the
	 * suffixes keep the three macro texts distinct, and none is a substring of another, so each
	 * one's text occurs once in the body.
	 */
	public String getCreateActivateSoftwareJobRequest() {
		return request("CreateActivateSoftwareJob", "sessionId__", "softwarePackageProcedureId__",
				"softwarePackageInstallProcedureId__", "year__", "month__", "dayOfMonth__", "hour__", "minute__",
				"executionDateSupplied__", "timeoutHours__", "timeoutHoursSupplied__", "startWhen__",
				"startWhenSupplied__", "noReboot__", "reboot__", "logoff__", "rebootAfterLast__",
				"logoffAfterLast__", "jobName__", "jobNameSupplied__", "bootBeforeMaskSupplied__", "noReboot_21__",
				"reboot_22__", "logoff_23__", "rebootAfterLast_24__", "logoffAfterLast_25__",
				"bootAfterMaskSupplied__", "offline__", "prompt__", "calendarControl__", "shield__", "lock__",
				"noPromptCancel__", "background__", "rerun__", "permActArea__", "execPromptTimeout__",
				"resolveQueryGroups__", "autoDeliverItem__", "defaultItemProc__", "renewFailedOnly__",
				"runAtShutdown__", "operationMaskSupplied__", "userParameters__", "userParametersSupplied__",
				"promptTimeoutHours__", "promptTimeoutHoursSupplied__", "deliveryCalendar__",
				"deliveryCalendarSupplied__", "year_46__", "month_47__", "dayOfMonth_48__", "hour_49__",
				"minute_50__", "deliveryDateSupplied__", "softwareJobContainerId__",
				"softwarePackageInstallationIds:stringElements__",
				"unitGroupIds:stringElements_54__", "unitIds:stringElements_55__");
	}

	/**
	 * The two colon macros name the same element before and after the colon, so
	 * arrayOfTargetMachineCredentials:arrayOfTargetMachineCredentials__ gives the same text that
	 * the plain macro arrayOfTargetMachineCredentials__ would.
	 */
	public String getDeployPackageRequest() {
		return request("DeployPackage", "sessionId__", "jobId__", "targetUserName__", "bTargetUserSupplied__",
				"targetPassword__", "bTargetPwdSupplied__", "scalabilityServer__", "bScalabilityServerSupplied__",
				"scalabilityServerUserName__", "bSSUserNameSupplied__", "scalabilityServerPassword__",
				"bSSPasswordSupplied__", "arrayOfTargetMachineCredentials:arrayOfTargetMachineCredentials__",
				"bTargetMachCredentialsSupplied__", "productName__", "packageName__", "packageVersion__",
				"bPackageVersionSupplied__", "platform__", "bPlatformSupplied__", "language__",
				"bLanguageSupplied__", "arrayOfParameterValues:arrayOfParameterValues__", "bParamValuesSupplied__");
	}

	/**
	 * The query list is opened with only the session macro; GetQueries below pages it with
	 * noOfQueries__.
	 */
	public String getOpenQueryListRequest() {
		return request("OpenQueryList", "sessionId__");
	}

	public String getQueriesRequest() {
		return request("GetQueries", "sessionId__", "listHandle__", "noOfQueries__");
	}

	public String getOpenSoftwarePackageVolumeListRequest() {
		return request("OpenSoftwarePackageVolumeList", "sessionId__", "softwarePackageId__");
	}

	/**
	 * Page request for the handle opened by OpenSoftwarePackageVolumeList.
	 */
	public String getSoftwarePackageVolumesRequest() {
		return request("GetSoftwarePackageVolumes", "sessionId__", "listHandle__", "noOfSoftwarePackageVolumes__");
	}

	/**
	 * Both unit member page requests take their size from a noOfUnits__ macro.
	 */
	public String getUnitGroupUnitMembersRequest() {
		return request("GetUnitGroupUnitMembers", "sessionId__", "listHandle__", "noOfUnits__");
	}

	public String getUnitGroupUnitGroupMembersRequest() {
		return request("GetUnitGroupUnitGroupMembers", "sessionId__", "listHandle__", "noOfUnits__");
	}

	/**
	 * Wraps the generated children in an r11-prefixed element. The r11 prefix is not declared
	 * here, so the text is only well-formed XML inside an envelope that binds it. Example:
	 * request("Logout", "sessionId__") gives
	 * <r11:Logout><sessionId>sessionId__</sessionId></r11:Logout>.
	 */
	private static String request(String method, String... macros) {
		return "<r11:" + method + ">" + elements(macros) + "</r11:" + method + ">";
	}

	/** A mask element holding one element per flag macro, as a macro of request() takes it. */
	private static String mask(String name, String... flags) {
		// Renders the flag elements first and puts the mask name and a colon in front, so that the
		// elements() pass in request() turns the result into one wrapper element.
		// mask("managementTypeMask", "sd__", "sm__") gives
		// managementTypeMask:<sd>sd__</sd><sm>sm__</sm>, later
		// <managementTypeMask><sd>sd__</sd><sm>sm__</sm></managementTypeMask>; the split works
		// because the first colon is the one after the name.
		return name + ":" + elements(flags);
	}

	/**
	 * Turns each macro into one element, in the given order; with no macros the result is the
	 * empty string.
	 */
	private static String elements(String... macros) {
		StringBuilder body = new StringBuilder();
		for (String macro : macros) {
			// Only the first colon counts; any text after it, colons included, becomes content.
			int colon = macro.indexOf(':');
			// Without a colon the last two characters are dropped to form the element name, so
			// every plain macro must end in two characters to remove, and one shorter than two
			// would make substring throw. With a colon the name is everything before it, e.g.
			// "bootAfterMask".
			String element = colon < 0 ? macro.substring(0, macro.length() - 2) : macro.substring(0, colon);
			// For a plain macro colon is -1, so substring(0) is the whole macro and the element
			// holds the macro itself; for a colon macro it holds the part after the colon. Content
			// is appended without escaping, which is what lets mask() pass finished child markup
			// through.
			body.append('<').append(element).append('>').append(macro.substring(colon + 1)).append("</").append(element).append('>');
		}
		return body.toString();
	}

	// response XPaths

	public String getRequestSIDXPath() {
		// A bare element name rather than a local-name() path, matching the sessionId element that
		// every template except Login opens with.
		return "sessionId";
	}

	public String getLoginResponseXPath() {
		return returnOf("Login");
	}

	/**
	 * The local-name() tests ignore namespace prefixes, so the path finds a SOAP Fault's faultcode
	 * child whatever prefix the envelope uses; the leading // searches the whole document.
	 */
	public String getFaultCodeResponseXPath() {
		return "//*[local-name()='Fault']/*[local-name()='faultcode']";
	}

	/**
	 * Same search as the fault code path, reading the faultstring child instead.
	 */
	public String getFaultStringResponseXPath() {
		return "//*[local-name()='Fault']/*[local-name()='faultstring']";
	}

	public String getFindSoftwarePkgGroupReturnResponseXPath() {
		return returnOf("FindSoftwarePackageGroup");
	}

	public String getFindSoftwarePkgProcReturnResponseXPath() {
		return returnOf("FindSoftwarePackageProcedure");
	}

	public String getFindSoftwarePkgProcedureGroupReturnResponseXPath() {
		return returnOf("FindSoftwarePackageProcedureGroup");
	}

	public String getFindSoftwarePolicyReturnXPath() {
		return returnOf("FindSoftwarePolicy");
	}

	public String getSoftwareJobContainerReturnResponseXPath() {
		return returnOf("FindSoftwareJobContainer");
	}

	public String getSystemGroupUUIDReturnResponseXPath() {
		return returnOf("GetSystemGroupUUID");
	}

	/**
	 * Returns the same text as getOpenListHandleXPath below; either finds a listHandle element
	 * anywhere in the response.
	 */
	public String getOpenListHandleResponseXPath() {
		return "//*[local-name()='listHandle']";
	}

	public String getOpenListHandleXPath() {
		return "//*[local-name()='listHandle']";
	}

	/**
	 * Every total getter returns this same path. Evaluated as a string, XPath takes the first
	 * matching node in document order, so a reply holding more than one total element yields the
	 * first.
	 */
	public String getTotalNoOfQueriesHandleXPath() {
		return "//*[local-name()='total']";
	}

	public String getTotalNoOfSoftwarePackageGroupsXPath() {
		return "//*[local-name()='total']";
	}

	public String getTotalNoOfSoftwarePackageProceduresXPath() {
		return "//*[local-name()='total']";
	}

	public String getTotalNoOfSoftwarePackageVolumesHandleXPath() {
		return "//*[local-name()='total']";
	}

	public String getTotalNoOfSoftwarePackagesHandleXPath() {
		return "//*[local-name()='total']";
	}

	public String getTotalNoOfUnitGroupsXPath() {
		return "//*[local-name()='total']";
	}

	public String getTotalNoOfUnitsXPath() {
		return "//*[local-name()='total']";
	}

	/**
	 * Matches every item element anywhere in the response, one per returned object; the queries,
	 * volumes and unit groups getters return the same path.
	 */
	public String getQueryPropertiesArrayXPath() {
		return "//*[local-name()='item']";
	}

	public String getSoftwarePackageVolumePropertiesArrayXPath() {
		return "//*[local-name()='item']";
	}

	public String getUnitGroupPropertiesArrayXPath() {
		return "//*[local-name()='item']";
	}

	/**
	 * Starts at the document root: the first step matches the root element and the second its
	 * queryName child, so it finds a value only when evaluated on a document whose root is a
	 * single item, not on the whole response, where item sits deeper.
	 */
	public String getQueryNameXPath() {
		return "/*/*[local-name()='queryName']";
	}

	public String getQueryIdXPath() {
		return "/*/*[local-name()='queryId']";
	}

	public String getVolumeNameXPath() {
		return "/*/*[local-name()='softwarePackageVolumeName']";
	}

	public String getVolumeIdXPath() {
		return "/*/*[local-name()='softwarePackageVolumeId']";
	}

	public String getGroupLabelXPath() {
		return "/*/*[local-name()='groupLabel']";
	}

	/**
	 * Despite the UUID in its name, the path reads the unitGroupId child, with the same
	 * root-anchored form as the other property paths.
	 */
	public String getGroupUUIDXPath() {
		return "/*/*[local-name()='unitGroupId']";
	}

	private static String returnOf(String method) {
		return "//*[local-name()='" + method + "Response']/*[local-name()='return']";
	}
}
