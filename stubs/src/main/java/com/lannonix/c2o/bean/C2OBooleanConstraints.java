package com.lannonix.c2o.bean;

/**
 * Stand-in for the host's checkbox constraints: beside the read-only state, the value list
 * whose map's first field names the checkbox item (its label).
 */
public class C2OBooleanConstraints extends C2OConstraints {

	private static final long serialVersionUID = 1L;

	private C2OValueList c2oValueList;

	public C2OValueList getC2OValueList() {
		return c2oValueList;
	}

	public void setC2OValueList(C2OValueList c2oValueList) {
		this.c2oValueList = c2oValueList;
	}

	@Override
	public C2OConstraints copy() {
		C2OBooleanConstraints copy = copyInto(new C2OBooleanConstraints());
		copy.setC2OValueList(c2oValueList);
		return copy;
	}
}
