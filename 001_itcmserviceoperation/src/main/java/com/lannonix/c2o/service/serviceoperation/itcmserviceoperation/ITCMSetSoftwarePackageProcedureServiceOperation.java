/*
 * Prepares a set-software-package-procedure operation for editing. After the inherited adjustment,
 * seventeen pairs of a controlling flag and a governed field go first to setField and then, in the
 * same order, to installListeners, both inherited from SvcOpITCMAll. Flag names do not follow one
 * rule, so each pair is spelled out as literal map keys.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationUI;
import com.lannonix.c2o.util.CustomOperationHandlerInterface;

import java.io.Serializable;

public class ITCMSetSoftwarePackageProcedureServiceOperation extends SvcOpITCMAll implements Serializable {

	private static final long serialVersionUID = 687349745909369698L;
	
	
	public ITCMSetSoftwarePackageProcedureServiceOperation()
	{
		super();
	}
	
	public ITCMSetSoftwarePackageProcedureServiceOperation(SvcOpDescriptor svcOpD)
	{
		super(svcOpD);
	}
	

    
	@Override
	public void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap,
			ServiceOperationUI svcOpUI, CustomOperationHandlerInterface handler) 
	{
		super.adjustValueMapBeforeEditing(c2oValueMap, svcOpUI, handler);
		
		// Flag first, governed field second; most flags are the field name wrapped in is and
		// Supplied, but not all.
		setField(c2oValueMap, "isSoftwarePackageProcedureNameSupplied", "softwarePackageProcedureName");
		setField(c2oValueMap, "isSoftwarePackageProcedureTaskSupplied", "softwarePackageProcedureTask");
		setField(c2oValueMap, "isSoftwarePackageProcedureTypeSupplied", "softwarePackageProcedureType");
		setField(c2oValueMap, "isCommentSupplied", "comment");
		setField(c2oValueMap, "isUserSelectableSupplied", "userSelectable");
		setField(c2oValueMap, "isExternalProcedureSupplied", "externalProcedure");
		setField(c2oValueMap, "isOperatingSystemTypeSupplied", "operatingSystemType");
		setField(c2oValueMap, "isSubPathSupplied", "subPath");
		setField(c2oValueMap, "isProcToRunSupplied", "procToRun");
		setField(c2oValueMap, "isParametersSupplied", "parameters");
		// One flag, isSoftwarePackageVolumeIdSupplied, governs two fields, so it appears in two
		// pairs here and two below.
		setField(c2oValueMap, "isSoftwarePackageVolumeIdSupplied", "softwarePackageVolumeName");
		setField(c2oValueMap, "isSoftwarePackageVolumeIdSupplied", "softwarePackageId");
		// These three mask flags have no is prefix; the strings must stay exactly as the map keys
		// are written.
		setField(c2oValueMap, "operationMaskSupplied", "operationMask");
		setField(c2oValueMap, "bootBeforeMaskSupplied", "bootBeforeMask");
		setField(c2oValueMap, "bootAfterMaskSupplied", "bootAfterMask");
		// The flag ends in Id while the governed field ends in Name, another pair that no naming
		// rule would produce.
		setField(c2oValueMap, "isDependencyQueryIdSupplied", "dependancyQueryName");
		setField(c2oValueMap, "isManagementTypeMaskSupplied", "managementTypeMask");
		
		// The same seventeen pairs as above; a new optional field has to be added to both lists.
		installListeners(c2oValueMap, "isSoftwarePackageProcedureNameSupplied", "softwarePackageProcedureName");
		installListeners(c2oValueMap, "isSoftwarePackageProcedureTaskSupplied", "softwarePackageProcedureTask");
		installListeners(c2oValueMap, "isSoftwarePackageProcedureTypeSupplied", "softwarePackageProcedureType");
		installListeners(c2oValueMap, "isCommentSupplied", "comment");
		installListeners(c2oValueMap, "isUserSelectableSupplied", "userSelectable");
		installListeners(c2oValueMap, "isExternalProcedureSupplied", "externalProcedure");
		installListeners(c2oValueMap, "isOperatingSystemTypeSupplied", "operatingSystemType");
		installListeners(c2oValueMap, "isSubPathSupplied", "subPath");
		installListeners(c2oValueMap, "isProcToRunSupplied", "procToRun");
		installListeners(c2oValueMap, "isParametersSupplied", "parameters");
		// Two installListeners calls name the same flag, one for each field it governs.
		installListeners(c2oValueMap, "isSoftwarePackageVolumeIdSupplied", "softwarePackageVolumeName");
		installListeners(c2oValueMap, "isSoftwarePackageVolumeIdSupplied", "softwarePackageId");
		installListeners(c2oValueMap, "operationMaskSupplied", "operationMask");
		installListeners(c2oValueMap, "bootBeforeMaskSupplied", "bootBeforeMask");
		installListeners(c2oValueMap, "bootAfterMaskSupplied", "bootAfterMask");
		installListeners(c2oValueMap, "isDependencyQueryIdSupplied", "dependancyQueryName");
		installListeners(c2oValueMap, "isManagementTypeMaskSupplied", "managementTypeMask");
		
	}


}
