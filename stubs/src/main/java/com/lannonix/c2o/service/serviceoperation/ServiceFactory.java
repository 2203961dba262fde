package com.lannonix.c2o.service.serviceoperation;

import com.lannonix.c2o.util.C2OException;

import java.util.ServiceLoader;

/** Stand-in for the host's registry of service groups: the groups named in META-INF/services. */
public class ServiceFactory {

	public static ServiceGroupInterface getServiceGroupByOperation(String operationName) throws C2OException {
		for (ServiceGroupInterface group : ServiceLoader.load(ServiceGroupInterface.class)) {
			if (group.getServiceOperationNames().contains(operationName)) {
				return group;
			}
		}
		throw new C2OException("No service group holds the operation " + operationName);
	}
}
