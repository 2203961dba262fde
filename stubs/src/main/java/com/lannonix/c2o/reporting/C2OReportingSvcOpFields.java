package com.lannonix.c2o.reporting;

/** Stand-in for the host's reporting data of a run that is not the operation's own parameters. */
public class C2OReportingSvcOpFields {

	private final String instanceId;
	private final String groupName;
	private final String operationName;
	private final String responseCode;
	private final String reason;

	public C2OReportingSvcOpFields(String instanceId, String groupName, String operationName,
			String responseCode, String reason) {
		this.instanceId = instanceId;
		this.groupName = groupName;
		this.operationName = operationName;
		this.responseCode = responseCode;
		this.reason = reason;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getOperationName() {
		return operationName;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getReason() {
		return reason;
	}
}
