package com.lannonix.c2o.bean;

/** Stand-in for the host's integer value. */
public class C2OInteger extends C2OValue {

	private static final long serialVersionUID = 1L;

	private int value;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public C2OConstraints getC2OIntegerConstraint() {
		return constraints;
	}

	@Override
	public C2OValue copy() {
		C2OInteger copy = withConstraintsOf(new C2OInteger());
		copy.setValue(value);
		return copy;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
