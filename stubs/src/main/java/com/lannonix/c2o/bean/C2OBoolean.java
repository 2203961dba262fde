package com.lannonix.c2o.bean;

/** Stand-in for the host's boolean value (a checkbox). */
public class C2OBoolean extends C2OValue {

	private static final long serialVersionUID = 1L;

	private boolean value;

	public C2OBoolean(boolean value) {
		this.value = value;
		constraints = new C2OBooleanConstraints();
	}

	public boolean getValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public C2OBooleanConstraints getC2OBooleanConstraints() {
		return (C2OBooleanConstraints) constraints;
	}

	@Override
	public C2OValue copy() {
		return withConstraintsOf(new C2OBoolean(value));
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
