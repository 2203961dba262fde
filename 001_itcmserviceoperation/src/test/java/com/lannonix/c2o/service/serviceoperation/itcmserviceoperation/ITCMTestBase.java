/*
 * Tests extending this class get a fresh ITCMWebService HTTP server before each test and have it
 * stopped after. The server listens on a port the system picks, and its URL and login are written
 * into settings. Operations then run in one of two ways: run starts one by name through
 * RunServiceOperation, and runWith drives a runner directly with a parameter map and the same
 * settings. field, first and returned then pull values out of the runner's response fields. The
 * settings are filled only in startWebService, so the helpers must be called inside a test, after
 * it has run.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import static org.junit.Assert.assertTrue;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.example.RunServiceOperation;
import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;
import com.lannonix.c2o.util.C2OConfigurationHandler;
import com.sun.net.httpserver.HttpServer;

import itcmws.ITCMWebService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;

/** Runs operations as the host joins them, against the ITCM web-service stand-in on a free port. */
public abstract class ITCMTestBase {

	private HttpServer server;
	protected final Properties settings = new Properties();

	@Before
	public void startWebService() throws Exception {
		server = new ITCMWebService("itcmadmin", "secret").start(0);
		settings.setProperty("itcmURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		settings.setProperty("itcmUsername", "itcmadmin");
		settings.setProperty("itcmPassword", "secret");
		settings.setProperty("itcmHostname", "localhost");
	}

	@After
	public void stopWebService() {
		server.stop(0);
	}

	protected RunnableServiceOperation run(String operation, String... values) throws Exception {
		// Printed output goes to a buffer that is never read, so results come only from the
		// runner's response fields.
		return RunServiceOperation.run(operation, Arrays.asList(values), settings, new PrintStream(new ByteArrayOutputStream()));
	}

	/** Runs the runner as the host does with a parameter map of just these "name=value" fields ("true" is a checkbox). */
	protected RunnableServiceOperation runWith(RunnableServiceOperation runner, String... values) {
		C2OValueMap params = new C2OValueMap();
		for (String value : values) {
			// The text is split at the first '=', so "note=a=b" gives the name "note" and the text
			// "a=b". A value with no '=' makes substring throw StringIndexOutOfBoundsException.
			String text = value.substring(value.indexOf('=') + 1);
			params.addC2OField(new C2OField(value.substring(0, value.indexOf('=')),
					text.equals("true") ? new C2OBoolean(true) : new C2OString(text)));
		}
		runner.setGroupName("ITCMSvcGroup");
		runner.setParamValueMap(params);
		runner.setConfigurationHandler(new C2OConfigurationHandler(settings));
		runner.run();
		return runner;
	}

	/** The last result field of that name, as text. */
	protected static String field(RunnableServiceOperation runner, String name) {
		String value = null;
		// Each match overwrites the last one, so the last field of that name wins; the result is
		// null when no field has that name.
		for (C2OField field : runner.getResponseFields()) {
			if (field.getName().equals(name)) {
				value = String.valueOf(field.getC2OValue());
			}
		}
		return value;
	}

	protected static String first(String pattern, String text) {
		Matcher matcher = Pattern.compile(pattern).matcher(text);
		// The whole text is the failure message, so a failed match shows what was searched. The
		// pattern needs at least one capture group.
		assertTrue(text, matcher.find());
		return matcher.group(1);
	}

	/** The single value a run's response returned. */
	protected String returned(String operation, String... values) throws Exception {
		// The capture takes hex digits and minus signs: "return=-1" gives "-1", and "return="
		// gives "".
		return first("return=([-0-9a-f]*)", field(run(operation, values), "soapResponseData"));
	}
}
