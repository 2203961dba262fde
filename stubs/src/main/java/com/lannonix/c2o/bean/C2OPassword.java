package com.lannonix.c2o.bean;

/** Stand-in for the host's password value: a string that is never printed. */
public class C2OPassword extends C2OString {

	private static final long serialVersionUID = 1L;

	public C2OPassword(String value) {
		super(value);
	}

	@Override
	public C2OValue copy() {
		return withConstraintsOf(new C2OPassword(getValue()));
	}

	@Override
	public String toString() {
		return "********";
	}
}
