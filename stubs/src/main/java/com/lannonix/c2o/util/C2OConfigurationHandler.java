package com.lannonix.c2o.util;

import java.util.Properties;

/**
 * Stand-in for the host's configuration handler: the module-level settings,
 * read from a properties file named by the run command.
 */
public class C2OConfigurationHandler {

	private final Properties settings;

	public C2OConfigurationHandler(Properties settings) {
		this.settings = settings;
	}

	public String getSetting(String name) {
		return settings.getProperty(name);
	}
}
