package com.lannonix.c2o.util;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OFieldDisplayInformation;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OString;

/** Stand-in for the host's helper that makes result fields. */
public class ConnectorOperationUtils {

	public static C2OField createResponseField(String name, String description, Object value) {
		return createResponseField(name, description, value, name);
	}

	/** A result field on the "Operation Results" page: an integer value stays an integer. */
	public static C2OField createResponseField(String name, String description, Object value, String label) {
		C2OField field;
		if (value instanceof Integer) {
			C2OInteger integer = new C2OInteger();
			integer.setValue((Integer) value);
			field = new C2OField(name, integer);
		} else {
			field = new C2OField(name, new C2OString(value == null ? null : value.toString()));
		}
		C2OFieldDisplayInformation info = new C2OFieldDisplayInformation();
		info.setPage("Operation Results");
		info.setLabel(label);
		info.setDescription(description);
		field.setC2OFieldDisplayInformation(info);
		return field;
	}
}
