package com.lannonix.c2o.service.serviceoperation;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.util.C2OConfigurationHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's base of an operation's runner: the run's state (group name,
 * parameter map, configuration handler, result fields, response code, reason, result, completion).
 */
public abstract class RunnableServiceOperation implements ServiceOperation, Runnable, Serializable {

	private static final long serialVersionUID = 1L;

	/** The request that started the run; this host runs no validate-only requests. */
	public static class ServiceRequest implements Serializable {
		private static final long serialVersionUID = 1L;

		public boolean getValidateOnly() {
			return false;
		}
	}

	/** The state of the run as the host tracks it. */
	public static class SvcState implements Serializable {
		private static final long serialVersionUID = 1L;
		private final ServiceRequest serviceRequest = new ServiceRequest();
		private int state;

		public ServiceRequest getServiceRequest() {
			return serviceRequest;
		}

		public int getState() {
			return state;
		}
	}

	private String groupName;
	private C2OValueMap paramValueMap;
	private C2OConfigurationHandler configurationHandler;
	private final SvcState svcState = new SvcState();
	private final List<C2OField> responseFields = new ArrayList<C2OField>();
	private String responseCode;
	private String reason;
	private long result;
	private boolean completed;

	public abstract String getOperationName();

	/** Reads the operation's parameters; the runners override it. */
	protected void setServiceOperationProperties() throws Exception {
	}

	/** Does the operation's work; the runners override it. */
	public void processRequestedOperation() throws Exception {
	}

	/** The host's editor pages are not kept by this stand-in. */
	protected void setPageName() {
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public C2OValueMap getParamValueMap() {
		return paramValueMap;
	}

	public void setParamValueMap(C2OValueMap paramValueMap) {
		this.paramValueMap = paramValueMap;
	}

	public C2OConfigurationHandler getConfigurationHandler() {
		return configurationHandler;
	}

	public void setConfigurationHandler(C2OConfigurationHandler configurationHandler) {
		this.configurationHandler = configurationHandler;
	}

	public SvcState getSvcState() {
		return svcState;
	}

	protected void updateState(int state) {
		svcState.state = state;
	}

	protected int getDelaySimultnTime() {
		return 0;
	}

	protected String validateAndGenSimltnSvcResponse() {
		return "Completed";
	}

	public void addResponseField(C2OField field) {
		responseFields.add(field);
	}

	public List<C2OField> getResponseFields() {
		return responseFields;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public long getResult() {
		return result;
	}

	public void setResult(long result) {
		this.result = result;
	}

	protected void sendCompletedSvcResponse() {
		completed = true;
	}

	public boolean isCompleted() {
		return completed;
	}
}
