package com.lannonix.c2o.bean;

import java.io.Serializable;

/** Stand-in for the host's read-only constraint of a field. */
public class C2OReadOnly implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean isReadOnly;

	public boolean getIsReadOnly() {
		return isReadOnly;
	}

	public void setIsReadOnly(boolean isReadOnly) {
		this.isReadOnly = isReadOnly;
	}
}
