package com.lannonix.c2o.service.serviceoperation;

import com.lannonix.c2o.reporting.C2OReportingSvcOpFields;

import java.util.HashMap;
import java.util.Set;

/** Stand-in for the host's interface of a service group (registered in META-INF/services). */
public interface ServiceGroupInterface {

	String getGroupName();

	Set<String> getServiceOperationNames();

	ServiceOperationDescriptor getServiceOperation(String serviceOpName);

	HashMap<Integer, String> getListOfSQLStatements(ServiceOperation svcOp, C2OReportingSvcOpFields svcOpFields);
}
