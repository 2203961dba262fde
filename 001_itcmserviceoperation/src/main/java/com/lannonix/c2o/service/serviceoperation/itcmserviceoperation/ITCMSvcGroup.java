/*
 * Maps each service operation name in the ITCM group to the descriptor class that will run it, and
 * builds the reporting SQL for a finished operation. The constructor gives the XML-backed base
 * class a resource name, and getServiceOperation reads the inherited operations store. It picks a
 * class by exact name match and wraps the SvcOpDescriptor stored under that name.
 * getListOfSQLStatements starts a map with the insert statement for the operation record, then
 * asks the group that owns the operation to add its own statements. A failure in that second step
 * is logged, and the map built so far is returned.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.reporting.C2OReportingSvcOpFields;
import com.lannonix.c2o.reporting.C2OReportingUtil;
import com.lannonix.c2o.service.serviceoperation.ServiceFactory;
import com.lannonix.c2o.service.serviceoperation.ServiceGroupInterface;
import com.lannonix.c2o.service.serviceoperation.ServiceGroupXmlImpl;
import com.lannonix.c2o.service.serviceoperation.ServiceOpXmlImpl;
import com.lannonix.c2o.service.serviceoperation.ServiceOperation;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationDescriptor;

import java.util.HashMap;

public class ITCMSvcGroup extends ServiceGroupXmlImpl implements ServiceGroupInterface {

	/**
	 * Declared to throw InstantiationException, so any code that creates the group must handle a
	 * failure raised while the base class loads its XML definition.
	 */
	public ITCMSvcGroup() throws InstantiationException {
		super("ITCMSvcGroup.xml");
	}
	
	/**
	 * Matching uses case-sensitive equals, tested top to bottom, so a null name throws
	 * NullPointerException at the first test. Any name not listed falls through to the plain
	 * ServiceOpXmlImpl at the end of the chain.
	 */
	public ServiceOperationDescriptor getServiceOperation(String serviceOpName) {
		if(serviceOpName.equals("ITCMBaseServiceOperation")) {
			// Only the base operation is wrapped in SvcOpITCMBase; all the other named operations
			// get either the shared SvcOpITCMAll or a class of their own.
			return new SvcOpITCMBase((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMLoginServiceOperation")) {
			// Most names in the chain map to the same SvcOpITCMAll class, so adding another
			// operation of that kind means adding one more branch like this one.
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName)); 
		}else if(serviceOpName.equals("ITCMLogoutServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSWPkgGrpSWPkgsRecursiveServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSWPkgGrpSWPkgsServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCreateSoftwarePackageServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCreateSoftwarePackageGroupServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMEvaluateSoftwarePolicyServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCreateSoftwarePackageProcedureGroupServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMSetSoftwareGroupServiceOperation")) {
			// Operations with their own class here and below (the set operations, unit-group
			// lookup and package scan) keep behaviour that SvcOpITCMAll does not provide.
			return new ITCMSetSoftwareGroupServiceOperation((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCreateSoftwarePackageProcedureDependencyServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCreateComputerServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));			
		}else if(serviceOpName.equals("ITCMSuspendSoftwareJobsServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCancelSoftwareJobsServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMSetSoftwareJobServiceOperation")) {
			return new ITCMSetSoftwareJobServiceOperation((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCreateSoftwarePolicyServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCreateSoftwarePackageProcedureServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMFindComputerServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMFindSoftwareJobServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMFindSoftwarePackageServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMFindSoftwarePackageGroupServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMFindSoftwarePackageProcedureServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMFindSoftwarePackageProcedureGroupServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetComputerServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSoftwarePackageServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSoftwarePackagesServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSoftwarePackageGroupServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSoftwarePackageGroupsServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSoftwarePackageProcedureServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSoftwarePackageProceduresServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSoftwarePackageProcedureGroupServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));		
		}else if(serviceOpName.equals("ITCMGetUnitGroupServiceOperation")) {
			return new ITCMGetUnitGroupServiceOperation((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetSoftwarePackageInstallationsServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMSetSoftwarePackageServiceOperation")) {
			return new ITCMSetSoftwarePackageServiceOperation((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMSetSoftwarePackageProcedureServiceOperation")) {
			return new ITCMSetSoftwarePackageProcedureServiceOperation((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMSetSoftwarePackageProcedureGroupServiceOperation")) {
			return new ITCMSetSoftwarePackageProcedureGroupSvcOp((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetDeploymentPackagesServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetDeploymentJobStatusServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMScanPackageOnTargetComputersServiceOperation")) {
			return new ITCMScanPackageOnTargetComputersSvcOp((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMGetUnitIDServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMSuspendDeploymentJobServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMAbortDeploymentJobServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMCreateActivateSoftwareJobServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}else if(serviceOpName.equals("ITCMDeployPackageServiceOperation")) {
			return new SvcOpITCMAll((SvcOpDescriptor) operations.get(serviceOpName));
		}
		else {
			// For a name unknown to the chain, a generic ServiceOpXmlImpl is built from whatever
			// descriptor is stored under that name.
			return new ServiceOpXmlImpl((SvcOpDescriptor) operations.get(serviceOpName));
		}
	}
	
	/**
	 * Builds the statements to record one service operation run. The result holds the
	 * operation-record insert, plus any rows the operation's descriptor adds. For example, if
	 * ITCMGetUnitGroupServiceOperation is owned by this group, the lookup below returns an
	 * ITCMGetUnitGroupServiceOperation, and that object adds its own statements to the same map.
	 */
	public HashMap<Integer, String> getListOfSQLStatements(ServiceOperation svcOp, C2OReportingSvcOpFields svcOpFields) { 
		ServiceOperationDescriptor descriptor;
		ServiceGroupInterface svcGrp;
		HashMap<Integer, String> mapOfSQLStatements = new HashMap<Integer, String>();

		// Added before the try block, so the operation-record insert stays in the result even if
		// the group lookup or the descriptor's own statements fail.
		C2OReportingUtil.getInsertSvcOpStatement(svcOpFields, mapOfSQLStatements);
		try {
			// The owning group is looked up through ServiceFactory instead of assuming this group,
			// so the descriptor comes from whichever group the factory maps the name to.
			svcGrp = ServiceFactory.getServiceGroupByOperation(
					svcOp.getOperationName());
			descriptor = svcGrp.getServiceOperation(svcOp.getOperationName());
			
			// The descriptor adds its statements to the shared map, built from the parameter
			// values of this run and the reporting fields.
			descriptor.getInsertServiceOperationSQLStatement(svcOp.getParamValueMap(), svcOpFields, mapOfSQLStatements);

		} catch (Exception ex) {

			// Errors are logged and swallowed, not rethrown. The operation name and the exception
			// message are joined with no separator.
			logger.error("Error in generating insert statement for " + 
					svcOp.getOperationName() + ex.getMessage());
		}
		return mapOfSQLStatements;
	}

}
