package com.lannonix.c2o.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host's named field: a value, display information and value-change listeners. */
public class C2OField implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Called by the host's editor when the field's value has changed. */
	public interface ValueChangeListener extends Serializable {
		boolean onValueChange(C2OValueMap c2oValueMapOriginal, C2OValueMap c2oValueMapNew);
	}

	private String name;
	private C2OValue c2oValue;
	private boolean isStandardParam;
	private C2OFieldDisplayInformation displayInformation;
	private final List<ValueChangeListener> listeners = new ArrayList<ValueChangeListener>();

	public C2OField() {
	}

	public C2OField(String name, C2OValue c2oValue) {
		this.name = name;
		this.c2oValue = c2oValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public C2OValue getC2OValue() {
		return c2oValue;
	}

	public void setC2OValue(C2OValue c2oValue) {
		this.c2oValue = c2oValue;
	}

	public void setIsStandardParam(boolean isStandardParam) {
		this.isStandardParam = isStandardParam;
	}

	public C2OFieldDisplayInformation getC2OFieldDisplayInformation() {
		return displayInformation;
	}

	public void setC2OFieldDisplayInformation(C2OFieldDisplayInformation displayInformation) {
		this.displayInformation = displayInformation;
	}

	public void addValueChangeListener(ValueChangeListener listener) {
		listeners.add(listener);
	}

	/** Fires this field's listeners, as the host's editor does after the value changed. */
	public void fireValueChange(C2OValueMap c2oValueMapOriginal, C2OValueMap c2oValueMapNew) {
		for (ValueChangeListener listener : listeners) {
			listener.onValueChange(c2oValueMapOriginal, c2oValueMapNew);
		}
	}

	public C2OField copy() {
		C2OField copy = new C2OField(name, c2oValue == null ? null : c2oValue.copy());
		copy.setIsStandardParam(isStandardParam);
		copy.setC2OFieldDisplayInformation(displayInformation);
		return copy;
	}

	@Override
	public String toString() {
		return name + "=" + c2oValue;
	}
}
