/*
 * Prepares a set-software-package-procedure-group operation for editing. After the inherited
 * adjustment, the name and comment fields are each paired with an is...Supplied flag and passed to
 * the inherited setField and then to installListeners.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationUI;
import com.lannonix.c2o.util.CustomOperationHandlerInterface;

import java.io.Serializable;

public class ITCMSetSoftwarePackageProcedureGroupSvcOp extends SvcOpITCMAll implements Serializable {

	private static final long serialVersionUID = -1580233803603201843L;
	
	
	public ITCMSetSoftwarePackageProcedureGroupSvcOp()
	{
		super();
	}
	
	public ITCMSetSoftwarePackageProcedureGroupSvcOp(SvcOpDescriptor svcOpD)
	{
		super(svcOpD);
	}
	

    
	@Override
	public void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap,
			ServiceOperationUI svcOpUI, CustomOperationHandlerInterface handler) 
	{
		super.adjustValueMapBeforeEditing(c2oValueMap, svcOpUI, handler);
		
		// Here the flags carry an is prefix, and the flag for name is isNameSupplied, not a name
		// built from the field.
		setField(c2oValueMap, "isNameSupplied", "name");
		setField(c2oValueMap, "isCommentSupplied", "comment");
		
		installListeners(c2oValueMap, "isNameSupplied", "name");
		installListeners(c2oValueMap, "isCommentSupplied", "comment");
		
		
	}


}
