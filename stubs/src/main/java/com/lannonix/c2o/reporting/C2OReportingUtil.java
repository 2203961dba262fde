package com.lannonix.c2o.reporting;

import java.util.HashMap;

/** Stand-in for the host's reporting helper: the SQL that records a run and its parameter values. */
public class C2OReportingUtil {

	/** Adds the statement that records the run itself. */
	public static void getInsertSvcOpStatement(C2OReportingSvcOpFields svcOpFields, HashMap<Integer, String> statements) {
		statements.put(statements.size(), "INSERT INTO C2O_SVCOP (INSTANCE_ID, GROUP_NAME, OPERATION_NAME, RESPONSE_CODE, REASON) VALUES ("
				+ quote(svcOpFields.getInstanceId()) + ", " + quote(svcOpFields.getGroupName()) + ", "
				+ quote(svcOpFields.getOperationName()) + ", " + quote(svcOpFields.getResponseCode()) + ", "
				+ quote(svcOpFields.getReason()) + ")");
	}

	/** Adds the statement that records one parameter value of the run. */
	public static void getInsertSvcOpParamStatement(C2OReportingSvcOpFields svcOpFields, String operationName,
			String paramName, String paramValue, HashMap<Integer, String> statements) {
		statements.put(statements.size(), "INSERT INTO C2O_SVCOP_PARAM (INSTANCE_ID, OPERATION_NAME, PARAM_NAME, PARAM_VALUE) VALUES ("
				+ quote(svcOpFields.getInstanceId()) + ", " + quote(operationName) + ", " + quote(paramName) + ", "
				+ quote(paramValue) + ")");
	}

	private static String quote(String value) {
		return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
	}
}
