package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

/**
 * This class holds the parameters of an NSM operation: the node an event is sent to,
 * the host whose event log is read, the log's date (yyyyMMdd) and a record ID.
 */
public class NSMParameters {

	private String targetNode;
	private String hostname;
	private String date;
	private String recordId;

	public String getTargetNode() {
		return targetNode;
	}

	public void setTargetNode(String targetNode) {
		this.targetNode = targetNode;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
