package com.lannonix.c2o.bean;

import java.io.Serializable;

/**
 * Stand-in for the orchestrator host's value type: the base of every field value.
 * Each value holds its constraints (read-only state and, for checkboxes, the value list).
 */
public abstract class C2OValue implements Serializable {

	private static final long serialVersionUID = 1L;

	protected C2OConstraints constraints = new C2OConstraints();

	/** A copy of this value with copied constraints; listeners are not copied. */
	public abstract C2OValue copy();

	public boolean isReadOnly() {
		C2OReadOnly readOnly = constraints.getC2OReadOnly();
		return readOnly != null && readOnly.getIsReadOnly();
	}

	protected <T extends C2OValue> T withConstraintsOf(T value) {
		value.constraints = constraints.copy();
		return value;
	}
}
