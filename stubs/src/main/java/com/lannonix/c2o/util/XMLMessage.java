package com.lannonix.c2o.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Stand-in for the host's XML message: parse a document, read it by XPath (text or XML of
 * each match), insert a value at an XPath, serialize it, and replace request macros.
 */
public class XMLMessage {

	protected Document document;
	private String error = "";

	public static String replaceMacro(String macro, String text, String value) {
		return text.replace(macro, value == null ? "" : value);
	}

	public boolean loadDocumentString(String xml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
			return true;
		} catch (Exception e) {
			document = null;
			error = String.valueOf(e.getMessage());
			return false;
		}
	}

	public String getError() {
		return error;
	}

	/** The text of each node the XPath selects, or its XML when asXml is true. */
	public String[] getXMLUserElements(String xpath, boolean asXml) {
		NodeList nodes = select(xpath, document);
		String[] values = new String[nodes.getLength()];
		for (int i = 0; i < values.length; i++) {
			values[i] = asXml ? serialize(nodes.item(i), false) : nodes.item(i).getTextContent();
		}
		return values;
	}

	public int getXMLUserElementsCount(String xpath) {
		return select(xpath, document).getLength();
	}

	/** The local names of the nodes the XPath selects. */
	public String[] getXMLUserElementNames(String xpath) {
		NodeList nodes = select(xpath, document);
		String[] names = new String[nodes.getLength()];
		for (int i = 0; i < names.length; i++) {
			names[i] = nodes.item(i).getLocalName();
		}
		return names;
	}

	/** The text of the first element of that local name, or "" when there is none. */
	public String getXMLUserElementByTagName(String tagName) {
		NodeList nodes = document == null ? null : document.getElementsByTagNameNS("*", tagName);
		return nodes == null || nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}

	/** Puts the value into the first node the XPath (relative to the root element) selects. */
	public boolean insertString(String value, String xpath, boolean replace) {
		NodeList nodes = document == null ? null : select(xpath, document.getDocumentElement());
		if (nodes == null || nodes.getLength() == 0) {
			return false;
		}
		Node node = nodes.item(0);
		node.setTextContent(replace ? value : node.getTextContent() + value);
		return true;
	}

	public String getDocumentString(boolean indent) {
		return document == null ? null : serialize(document.getDocumentElement(), indent);
	}

	protected NodeList select(String xpath, Object context) {
		try {
			if (context != null) {
				return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, context, XPathConstants.NODESET);
			}
		} catch (Exception e) {
			error = String.valueOf(e.getMessage());
		}
		return emptyNodeList();
	}

	private static NodeList emptyNodeList() {
		return new NodeList() {
			public Node item(int index) {
				return null;
			}

			public int getLength() {
				return 0;
			}
		};
	}

	protected static String serialize(Node node, boolean indent) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
