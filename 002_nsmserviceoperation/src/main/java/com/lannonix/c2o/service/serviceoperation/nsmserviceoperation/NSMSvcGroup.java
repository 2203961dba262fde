package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.reporting.C2OReportingSvcOpFields;
import com.lannonix.c2o.reporting.C2OReportingUtil;
import com.lannonix.c2o.service.serviceoperation.ServiceFactory;
import com.lannonix.c2o.service.serviceoperation.ServiceGroupInterface;
import com.lannonix.c2o.service.serviceoperation.ServiceGroupXmlImpl;
import com.lannonix.c2o.service.serviceoperation.ServiceOperation;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationDescriptor;

import java.util.HashMap;

/**
 * This class is for obtaining instances of NSM Service Operations, based on XML.
 * 
 */
public class NSMSvcGroup extends ServiceGroupXmlImpl implements
		ServiceGroupInterface {

	public NSMSvcGroup() throws InstantiationException {
		super("NSMSvcGroup.xml");
	}
	
	@Override
	public ServiceOperationDescriptor getServiceOperation(String serviceOpName) {
		if(serviceOpName.equals("NSMCreateEventServiceOperation")) {
			return new CreateEventServiceOperation((SvcOpDescriptor)operations.get(serviceOpName));
		} else if(serviceOpName.equals("NSMGetEventServiceOperation")) {
			return new GetEventServiceOperation((SvcOpDescriptor)operations.get(serviceOpName));
		} else {
			return new   GetEventListServiceOperation((SvcOpDescriptor)operations.get(serviceOpName));
		}
	}

	/**
	 * Method to get complete list of SQL statements. The map is keyed 
	 * by the index of each statement. All the entries in the map are fully 
	 * formed, executable SQL statements.
	 * <P>
	 * 
	 * @param svcOp ServiceOperation object that refers to the Service operation to execute
	 * @param svcOpFields C2OReportingSvcOpFields object containing data that is does not belong to the service operation
	 * @return HashMap<Integer,String> returns a HashMap with the index for the SQL statement as the key and value is the SQL statement.
	 * 
	 */
	public HashMap<Integer,String> getListOfSQLStatements(ServiceOperation svcOp,
			C2OReportingSvcOpFields svcOpFields){

		HashMap<Integer,String> mapOfSQLStatements = new HashMap<Integer,String>();
		
		// Get the insert statement for the service operation
		C2OReportingUtil.getInsertSvcOpStatement(svcOpFields, mapOfSQLStatements);

		try {
			// Get the service group the service operation belongs to
		    ServiceGroupInterface svcGrp = ServiceFactory.getServiceGroupByOperation(svcOp.getOperationName());
			
			// Get the service operation object
		    ServiceOperationDescriptor descriptor = svcGrp.getServiceOperation(svcOp.getOperationName());
		    
		    // Get the SQL statements for the service operation
		    descriptor.getInsertServiceOperationSQLStatement(svcOp.getParamValueMap(), svcOpFields, mapOfSQLStatements);

		}catch (Exception ex){
			/*
			 * There is some problem, continue
			 */
			logger.error("Error in generating insert statement for "+svcOp.getOperationName() + ex.getMessage());
		}

		// Return Map
		return mapOfSQLStatements;
	}
	
	
}
