/*
 * Prepares the value map of a scan-package-on-target-computers operation for editing. After the
 * inherited adjustment runs, each optional input field is paired by name with a companion field
 * ending in Supplied. Every pair is passed first to setField and then to installListeners, both
 * inherited from SvcOpITCMAll.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationUI;
import com.lannonix.c2o.util.CustomOperationHandlerInterface;

import java.io.Serializable;

public class ITCMScanPackageOnTargetComputersSvcOp extends SvcOpITCMAll implements Serializable{


	private static final long serialVersionUID = -7330807638202413345L;
    
    public ITCMScanPackageOnTargetComputersSvcOp()
    {
    	super();
    }
	
	/**
	 * Hands the descriptor straight to SvcOpITCMAll; this class keeps no state of its own.
	 */
	public ITCMScanPackageOnTargetComputersSvcOp(SvcOpDescriptor svcOpD)
	{
		super(svcOpD);
	}

	
	@Override
	public void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap,
			ServiceOperationUI svcOpUI, CustomOperationHandlerInterface handler) 
	{
		super.adjustValueMapBeforeEditing(c2oValueMap, svcOpUI, handler);
		// The first name is the controlling Supplied field and the second is the field it governs;
		// both are literal map keys, so they must match the value map exactly.
		setField(c2oValueMap, "targetMachinesSupplied", "arrayOfTargetMachines");
		setField(c2oValueMap, "domainNameSupplied", "domainName");
		setField(c2oValueMap, "startIPAddressSupplied", "startIPAddress");
		setField(c2oValueMap, "endIPAddressSupplied", "endIPAddress");
		setField(c2oValueMap, "queryNameSupplied", "queryName");
		setField(c2oValueMap, "URISupplied", "URI");
		setField(c2oValueMap, "deploymentPackageFromSSSupplied", "deploymentPackageFromSS");
		setField(c2oValueMap, "scanStagedPackagesSupplied", "scanStagedPackages");
		setField(c2oValueMap, "packageVersionSupplied", "packageVersion");
		setField(c2oValueMap, "platformSupplied", "platform");
		setField(c2oValueMap, "languageSupplied", "language");
		
		// The same eleven pairs are repeated here in the same order, so adding an optional field
		// means adding it to both lists.
		installListeners(c2oValueMap, "targetMachinesSupplied", "arrayOfTargetMachines");
		installListeners(c2oValueMap, "domainNameSupplied", "domainName");
		installListeners(c2oValueMap, "startIPAddressSupplied", "startIPAddress");
		installListeners(c2oValueMap, "endIPAddressSupplied", "endIPAddress");
		installListeners(c2oValueMap, "queryNameSupplied", "queryName");
		installListeners(c2oValueMap, "URISupplied", "URI");
		installListeners(c2oValueMap, "deploymentPackageFromSSSupplied", "deploymentPackageFromSS");
		installListeners(c2oValueMap, "scanStagedPackagesSupplied", "scanStagedPackages");
		installListeners(c2oValueMap, "packageVersionSupplied", "packageVersion");
		installListeners(c2oValueMap, "platformSupplied", "platform");
		installListeners(c2oValueMap, "languageSupplied", "language");
		
	}
}
