package com.lannonix.c2o.bean;

import java.io.Serializable;

/**
 * Stand-in for the host's descriptor of a service operation, as read from its group's XML
 * descriptor: the operation name, its runner class and its fields with their defaults.
 */
public class SvcOpDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String runnerClass;
	private final C2OValueMap parameters;

	public SvcOpDescriptor(String name, String runnerClass, C2OValueMap parameters) {
		this.name = name;
		this.runnerClass = runnerClass;
		this.parameters = parameters;
	}

	public String getName() {
		return name;
	}

	public String getRunnerClass() {
		return runnerClass;
	}

	public C2OValueMap getParameters() {
		return parameters;
	}
}
