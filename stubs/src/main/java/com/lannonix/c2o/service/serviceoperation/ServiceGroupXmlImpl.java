package com.lannonix.c2o.service.serviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OLong;
import com.lannonix.c2o.bean.C2OPassword;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.C2OValueList;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the host's service group read from an XML descriptor resource:
 * {@code <operation name runner>} elements holding {@code <field name type default>} elements;
 * a field of type array may hold checkbox {@code <item label default>} elements.
 * A runner name without a package is taken from the group class's package.
 */
public abstract class ServiceGroupXmlImpl implements ServiceGroupInterface {

	protected static Logger logger = Logger.getLogger(ServiceGroupXmlImpl.class);

	protected Map<String, SvcOpDescriptor> operations = new LinkedHashMap<String, SvcOpDescriptor>();

	public ServiceGroupXmlImpl(String resourceName) throws InstantiationException {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourceName)) {
			if (in == null) {
				throw new InstantiationException("Descriptor " + resourceName + " not found");
			}
			NodeList ops = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("operation");
			for (int i = 0; i < ops.getLength(); i++) {
				Element op = (Element) ops.item(i);
				String runner = op.getAttribute("runner");
				if (runner.indexOf('.') < 0) {
					runner = getClass().getPackage().getName() + "." + runner;
				}
				C2OValueMap fields = new C2OValueMap();
				NodeList fieldElements = op.getElementsByTagName("field");
				for (int f = 0; f < fieldElements.getLength(); f++) {
					Element field = (Element) fieldElements.item(f);
					fields.addC2OField(new C2OField(field.getAttribute("name"), toValue(field)));
				}
				operations.put(op.getAttribute("name"), new SvcOpDescriptor(op.getAttribute("name"), runner, fields));
			}
		} catch (InstantiationException e) {
			throw e;
		} catch (Exception e) {
			throw new InstantiationException("Descriptor " + resourceName + " unreadable: " + e.getMessage());
		}
	}

	public String getGroupName() {
		return getClass().getSimpleName();
	}

	public Set<String> getServiceOperationNames() {
		return operations.keySet();
	}

	private static C2OValue toValue(Element field) {
		String text = field.getAttribute("default");
		switch (field.getAttribute("type")) {
		case "boolean":
			return new C2OBoolean(Boolean.parseBoolean(text));
		case "password":
			return new C2OPassword(text);
		case "integer":
			C2OInteger integer = new C2OInteger();
			integer.setValue(text.isEmpty() ? 0 : Integer.parseInt(text));
			return integer;
		case "long":
			C2OLong longValue = new C2OLong();
			longValue.setValue(text.isEmpty() ? 0 : Long.parseLong(text));
			return longValue;
		case "array":
			C2OValueArray array = new C2OValueArray();
			NodeList items = field.getElementsByTagName("item");
			for (int i = 0; i < items.getLength(); i++) {
				Element item = (Element) items.item(i);
				C2OBoolean checkbox = new C2OBoolean(Boolean.parseBoolean(item.getAttribute("default")));
				C2OValueMap label = new C2OValueMap();
				label.addC2OField(new C2OField(item.getAttribute("label"), new C2OString(item.getAttribute("label"))));
				checkbox.getC2OBooleanConstraints().setC2OValueList(new C2OValueList(label));
				array.addC2OValue(checkbox);
			}
			return array;
		default:
			return new C2OString(text);
		}
	}
}
