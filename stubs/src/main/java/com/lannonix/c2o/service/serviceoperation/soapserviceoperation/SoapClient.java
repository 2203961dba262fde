package com.lannonix.c2o.service.serviceoperation.soapserviceoperation;

import com.lannonix.c2o.util.XMLMessage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the host's SOAP client: wraps the request body in a SOAP 1.1 or 1.2 envelope
 * declaring the given namespaces, POSTs it with the SOAP action over HTTP, and keeps the
 * response, the error and whether the response holds a Fault.
 */
public class SoapClient {

	private boolean createEnvelope;
	private boolean createHeader;
	private boolean createBody;
	private String soapAction = "";
	private String soapService;
	private String soapRequest;
	private String soapVersion;
	private String[] prefixes = new String[0];
	private String[] uris = new String[0];
	private String soapResponse;
	private String error;
	private boolean fault;

	public void setSoapCreateEnvelope(boolean createEnvelope) {
		this.createEnvelope = createEnvelope;
	}

	public void setSoapCreateHeader(boolean createHeader) {
		this.createHeader = createHeader;
	}

	public void setSoapCreateBody(boolean createBody) {
		this.createBody = createBody;
	}

	public void setSoapAction(String soapAction) {
		this.soapAction = soapAction;
	}

	public void setSoapService(String soapService) {
		this.soapService = soapService;
	}

	public void setSoapRequest(String soapRequest) {
		this.soapRequest = soapRequest;
	}

	public void setSoapVersion(String soapVersion) {
		this.soapVersion = soapVersion;
	}

	public void setUserNameSpaces(String[] prefixes, String[] uris) {
		this.prefixes = prefixes;
		this.uris = uris;
	}

	public String getSoapResponse() {
		return soapResponse;
	}

	public boolean isError() {
		return error != null;
	}

	public String getError() {
		return error;
	}

	public boolean hasFault() {
		return fault;
	}

	/** Sends the request; the flag asks for HTTP authentication, which this stand-in does not do. */
	public void doCall(boolean httpAuth) {
		boolean soap12 = "SOAP_1_2".equals(soapVersion);
		String envelopeNs = soap12 ? "http://www.w3.org/2003/05/soap-envelope" : "http://schemas.xmlsoap.org/soap/envelope/";
		String body = createBody ? "<soapenv:Body>" + soapRequest + "</soapenv:Body>" : soapRequest;
		if (createEnvelope) {
			StringBuilder envelope = new StringBuilder("<soapenv:Envelope xmlns:soapenv=\"" + envelopeNs + "\"");
			for (int i = 0; i < prefixes.length; i++) {
				envelope.append(" xmlns:").append(prefixes[i]).append("=\"").append(uris[i]).append('"');
			}
			envelope.append('>').append(createHeader ? "<soapenv:Header/>" : "").append(body).append("</soapenv:Envelope>");
			body = envelope.toString();
		}
		soapResponse = null;
		error = null;
		fault = false;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(soapService).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", soap12
					? "application/soap+xml; charset=utf-8; action=\"" + soapAction + "\""
					: "text/xml; charset=utf-8");
			if (!soap12) {
				connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			}
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
			soapResponse = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			XMLMessage response = new XMLMessage();
			fault = response.loadDocumentString(soapResponse)
					&& response.getXMLUserElementsCount("//*[local-name()='Fault']") > 0;
		} catch (Exception e) {
			error = "SOAP call to " + soapService + " failed: " + e;
		}
	}
}
