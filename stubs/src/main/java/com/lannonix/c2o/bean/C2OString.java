package com.lannonix.c2o.bean;

/** Stand-in for the host's string value. */
public class C2OString extends C2OValue {

	private static final long serialVersionUID = 1L;

	private String value;

	public C2OString() {
	}

	public C2OString(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public C2OConstraints getC2OStringConstraints() {
		return constraints;
	}

	@Override
	public C2OValue copy() {
		return withConstraintsOf(new C2OString(value));
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
