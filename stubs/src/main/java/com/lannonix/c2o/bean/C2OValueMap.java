package com.lannonix.c2o.bean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host's map value: named fields in order (a name may repeat). */
public class C2OValueMap extends C2OValue {

	private static final long serialVersionUID = 1L;

	private final List<C2OField> fields = new ArrayList<C2OField>();

	public void addC2OField(C2OField field) {
		fields.add(field);
	}

	public C2OField[] getC2OField() {
		return fields.toArray(new C2OField[0]);
	}

	/** The first field of that name, or null. */
	public C2OField getC2Ofield(String name) {
		for (C2OField field : fields) {
			if (field.getName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	@Override
	public C2OValue copy() {
		C2OValueMap copy = withConstraintsOf(new C2OValueMap());
		for (C2OField field : fields) {
			copy.addC2OField(field.copy());
		}
		return copy;
	}

	@Override
	public String toString() {
		return fields.toString();
	}
}
