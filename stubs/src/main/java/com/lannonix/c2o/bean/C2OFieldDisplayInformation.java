package com.lannonix.c2o.bean;

import java.io.Serializable;

/** Stand-in for the host's display information of a field (page, label, description). */
public class C2OFieldDisplayInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	private String page;
	private String label;
	private String description;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
