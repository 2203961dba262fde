package com.lannonix.c2o.bean;

import java.io.Serializable;

/** Stand-in for the host's value list of a constraint: one value map. */
public class C2OValueList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final C2OValueMap c2oValueMap;

	public C2OValueList(C2OValueMap c2oValueMap) {
		this.c2oValueMap = c2oValueMap;
	}

	public C2OValueMap getC2OValueMap() {
		return c2oValueMap;
	}
}
