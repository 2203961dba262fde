package com.lannonix.c2o.bean;

import java.io.Serializable;

/** Stand-in for the host's value constraints: here only the read-only state. */
public class C2OConstraints implements Serializable {

	private static final long serialVersionUID = 1L;

	private C2OReadOnly c2oReadOnly;

	public C2OReadOnly getC2OReadOnly() {
		return c2oReadOnly;
	}

	public void setC2OReadOnly(C2OReadOnly c2oReadOnly) {
		this.c2oReadOnly = c2oReadOnly;
	}

	public C2OConstraints copy() {
		return copyInto(new C2OConstraints());
	}

	protected <T extends C2OConstraints> T copyInto(T copy) {
		if (c2oReadOnly != null) {
			C2OReadOnly readOnly = new C2OReadOnly();
			readOnly.setIsReadOnly(c2oReadOnly.getIsReadOnly());
			copy.setC2OReadOnly(readOnly);
		}
		return copy;
	}
}
