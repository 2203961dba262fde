package com.lannonix.c2o.bean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host's array value. */
public class C2OValueArray extends C2OValue {

	private static final long serialVersionUID = 1L;

	private final List<C2OValue> values = new ArrayList<C2OValue>();

	public void addC2OValue(C2OValue value) {
		values.add(value);
	}

	public C2OValue[] getC2OValue() {
		return values.toArray(new C2OValue[0]);
	}

	public C2OValue getC2OValue(int index) {
		return values.get(index);
	}

	public int getSize() {
		return values.size();
	}

	public C2OConstraints getC2OValueArrayConstraints() {
		return constraints;
	}

	@Override
	public C2OValue copy() {
		C2OValueArray copy = withConstraintsOf(new C2OValueArray());
		for (C2OValue value : values) {
			copy.addC2OValue(value.copy());
		}
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
