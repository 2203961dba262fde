package com.lannonix.c2o.service.serviceoperation.soapserviceoperation;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.ConnectorOperationUtils;
import com.lannonix.c2o.util.SvcOpDataHelper;
import com.lannonix.c2o.util.XMLSoapMessage;
import com.lannonix.c2o.util.XmlValueUtil;

/**
 * Stand-in for the host's raw SOAP call operation: reads its SOAP settings and request text
 * (fields serviceURL, methodName, soapVersion, userName, password, inlineText), hands the request
 * to processExtendedOperations when the runner implements SOAPExtendedOperations, and else sends it.
 */
public abstract class SoapClientCallServiceOperationRunner extends RunnableServiceOperation {

	private static final long serialVersionUID = 1L;

	protected SOAPParameters soapParams;

	@Override
	public void run() {
		String reason = "Completed";
		boolean ok = false;
		try {
			updateState(1);
			setServiceOperationProperties();
			if (this instanceof SOAPExtendedOperations) {
				((SOAPExtendedOperations) this).processExtendedOperations(getOperationName(), soapParams.getInlineText(), soapParams);
			} else {
				doConnection(soapParams.getInlineText(), soapParams.isHttpBasedAuth());
			}
			ok = true;
		} catch (Exception e) {
			reason = e.getMessage();
		}
		setResponseCode(ok ? "Completed" : "Failed");
		setReason(reason);
		setResult(ok ? 1 : -1);
		sendCompletedSvcResponse();
	}

	@Override
	protected void setServiceOperationProperties() throws Exception {
		soapParams = new SOAPParameters();
		soapParams.setServiceURL(text("serviceURL"));
		soapParams.setMethodName(text("methodName"));
		soapParams.setUserName(text("userName"));
		soapParams.setPassword(text("password"));
		soapParams.setInlineText(text("inlineText"));
		if (!text("soapVersion").isEmpty()) {
			soapParams.setSoapVersion(text("soapVersion"));
		}
	}

	private String text(String fieldName) {
		C2OValue val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(),
				getConfigurationHandler(), C2OValueTypeList.STRING);
		return val instanceof C2OString && ((C2OString) val).getValue() != null ? ((C2OString) val).getValue() : "";
	}

	/** Sends the request as the method in soapParams and adds the response as result fields. */
	protected void doConnection(String soapRequest, boolean httpAuth) throws C2OException {
		SoapClient sc = new SoapClient();
		sc.setSoapCreateEnvelope(true);
		sc.setSoapCreateHeader(true);
		sc.setSoapCreateBody(true);
		sc.setSoapAction(soapParams.getMethodName());
		sc.setSoapService(soapParams.getServiceURL());
		sc.setSoapVersion(soapParams.getSoapVersion());
		sc.setSoapRequest(soapRequest);
		sc.doCall(httpAuth);
		if (sc.isError()) {
			throw new C2OException(sc.getError());
		}
		XMLSoapMessage response = new XMLSoapMessage();
		String body = response.loadDocumentString(sc.getSoapResponse()) ? response.getXMLSoapBody(false) : null;
		addResponseField(ConnectorOperationUtils.createResponseField("soapResponseBody", "", body == null ? sc.getSoapResponse() : body, "SoapResponseBody"));
		if (body != null) {
			addResponseField(new C2OField(sc.hasFault() ? "faultMessage" : "soapResponseData", XmlValueUtil.convertXmlString(body)));
		}
		if (sc.hasFault()) {
			throw new C2OException("Service Operation succeeded. Fault returned.");
		}
	}
}
