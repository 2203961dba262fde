package com.lannonix.c2o.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Stand-in for the host's SOAP message: an XML message that also gives its SOAP body. */
public class XMLSoapMessage extends XMLMessage {

	/** The XML of the SOAP Body's first element ("" when the body is empty), or null without a body. */
	public String getXMLSoapBody(boolean indent) {
		NodeList bodies = select("/*[local-name()='Envelope']/*[local-name()='Body']", document);
		if (bodies.getLength() == 0) {
			return null;
		}
		for (Node child = bodies.item(0).getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				return serialize(child, indent);
			}
		}
		return "";
	}
}
