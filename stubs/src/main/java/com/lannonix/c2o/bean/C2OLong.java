package com.lannonix.c2o.bean;

/** Stand-in for the host's long value. */
public class C2OLong extends C2OValue {

	private static final long serialVersionUID = 1L;

	private long value;

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public C2OConstraints getC2OLongConstraint() {
		return constraints;
	}

	@Override
	public C2OValue copy() {
		C2OLong copy = withConstraintsOf(new C2OLong());
		copy.setValue(value);
		return copy;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
