package com.lannonix.c2o.service.serviceoperation.soapserviceoperation;

import java.io.Serializable;

/** Stand-in for the host's settings of a SOAP call. */
public class SOAPParameters implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serviceURL = "";
	private String methodName = "";
	private String userName = "";
	private String password = "";
	private String soapVersion = "SOAP_1_1";
	private boolean httpBasedAuth;
	private String inputSource;
	private String inlineText;
	private String[] additionalExtractedData;
	private String[] addExtractedVarNames;
	private String[] addExtractedDataTypes;
	private String[] paramsList;
	private String[] valueType;
	private String[] values;
	private boolean extractToDataset;
	private boolean extractLevelsToDataset;

	public String getServiceURL() {
		return serviceURL;
	}

	public void setServiceURL(String serviceURL) {
		this.serviceURL = serviceURL;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSoapVersion() {
		return soapVersion;
	}

	public void setSoapVersion(String soapVersion) {
		this.soapVersion = soapVersion;
	}

	public boolean isHttpBasedAuth() {
		return httpBasedAuth;
	}

	public void setHttpBasedAuth(boolean httpBasedAuth) {
		this.httpBasedAuth = httpBasedAuth;
	}

	public String getInputSource() {
		return inputSource;
	}

	public void setInputSource(String inputSource) {
		this.inputSource = inputSource;
	}

	public String getInlineText() {
		return inlineText;
	}

	public void setInlineText(String inlineText) {
		this.inlineText = inlineText;
	}

	public void setAdditionalExtractedData(String[] additionalExtractedData) {
		this.additionalExtractedData = additionalExtractedData;
	}

	public void setAddExtractedVarNames(String[] addExtractedVarNames) {
		this.addExtractedVarNames = addExtractedVarNames;
	}

	public void setAddExtractedDataTypes(String[] addExtractedDataTypes) {
		this.addExtractedDataTypes = addExtractedDataTypes;
	}

	public void setParamsList(String[] paramsList) {
		this.paramsList = paramsList;
	}

	public void setValueType(String[] valueType) {
		this.valueType = valueType;
	}

	public void setValues(String[] values) {
		this.values = values;
	}

	public void setExtractToDataset(boolean extractToDataset) {
		this.extractToDataset = extractToDataset;
	}

	public void setExtractLevelsToDataset(boolean extractLevelsToDataset) {
		this.extractLevelsToDataset = extractLevelsToDataset;
	}
}
