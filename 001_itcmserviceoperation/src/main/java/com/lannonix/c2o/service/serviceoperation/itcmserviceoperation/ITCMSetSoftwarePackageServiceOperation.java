/*
 * Prepares a set-software-package operation for editing. After the inherited adjustment, six
 * optional fields are each paired with a Supplied flag and passed to the inherited setField and
 * then, in the same order, to installListeners.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationUI;
import com.lannonix.c2o.util.CustomOperationHandlerInterface;

import java.io.Serializable;

public class ITCMSetSoftwarePackageServiceOperation extends SvcOpITCMAll implements Serializable {

	private static final long serialVersionUID = 7300493889778731230L;
	
	
	public ITCMSetSoftwarePackageServiceOperation()
	{
		super();
	}
	
	public ITCMSetSoftwarePackageServiceOperation(SvcOpDescriptor svcOpD)
	{
		super(svcOpD);
	}
	

    
	@Override
	public void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap,
			ServiceOperationUI svcOpUI, CustomOperationHandlerInterface handler) 
	{
		super.adjustValueMapBeforeEditing(c2oValueMap, svcOpUI, handler);
		
		// Flag first, governed field second; the names are literal map keys and must match the
		// value map exactly.
		setField(c2oValueMap, "isSoftwarePackageNameSupplied", "softwarePackageName");
		setField(c2oValueMap, "isSoftwarePackageVersionSupplied", "softwarePackageVersion");
		setField(c2oValueMap, "isSupplierSupplied", "supplier");
		setField(c2oValueMap, "isCommentSupplied", "comment");
		setField(c2oValueMap, "isArchiveCommentSupplied", "archiveComment");
		// The flag for checksum is isSoftwarePackageMaskSupplied, so this pairing cannot be
		// derived from the field name.
		setField(c2oValueMap, "isSoftwarePackageMaskSupplied", "checksum");
		
		// Mirrors the six pairs above; keep both lists in step when adding a field.
		installListeners(c2oValueMap, "isSoftwarePackageNameSupplied", "softwarePackageName");
		installListeners(c2oValueMap, "isSoftwarePackageVersionSupplied", "softwarePackageVersion");
		installListeners(c2oValueMap, "isSupplierSupplied", "supplier");
		installListeners(c2oValueMap, "isCommentSupplied", "comment");
		installListeners(c2oValueMap, "isArchiveCommentSupplied", "archiveComment");
		installListeners(c2oValueMap, "isSoftwarePackageMaskSupplied", "checksum");
		
	}


}
