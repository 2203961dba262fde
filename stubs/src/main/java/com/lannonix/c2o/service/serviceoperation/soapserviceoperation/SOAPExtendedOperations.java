package com.lannonix.c2o.service.serviceoperation.soapserviceoperation;

import com.lannonix.c2o.util.C2OException;

/** Stand-in for the host's hook of a SOAP call operation that sends its request itself. */
public interface SOAPExtendedOperations {

	void processExtendedOperations(String opName, String soapRequestString, SOAPParameters soapParams)
			throws C2OException;
}
