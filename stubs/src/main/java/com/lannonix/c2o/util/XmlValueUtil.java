package com.lannonix.c2o.util;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueMap;

import org.w3c.dom.Node;

/** Stand-in for the host's XML-to-value conversion: elements with children become maps, the others strings. */
public class XmlValueUtil {

	public static C2OValue convertXmlString(String xml) {
		XMLMessage message = new XMLMessage();
		if (xml == null || !message.loadDocumentString(xml)) {
			return new C2OString(xml);
		}
		C2OValueMap root = new C2OValueMap();
		Node element = message.document.getDocumentElement();
		root.addC2OField(new C2OField(element.getLocalName(), convert(element)));
		return root;
	}

	private static C2OValue convert(Node element) {
		C2OValueMap map = new C2OValueMap();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				map.addC2OField(new C2OField(child.getLocalName(), convert(child)));
			}
		}
		return map.getC2OField().length == 0 ? new C2OString(element.getTextContent()) : map;
	}
}
