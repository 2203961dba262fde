/*
 * Checks session handling and the shared result fields of the ITCM operations. Login yields a
 * session id that calls may reuse until logout, and a wrong password fails with the service's
 * fault. An operation run without a session id opens and ends a session of its own, and
 * resultLength trims the returned body. Ids are pulled from soapResponseData, or from the raw
 * first response field, with regular expressions.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;

import org.junit.Test;

public class ITCMServiceOperationTest extends ITCMTestBase {

	/**
	 * Runs login with no arguments, requires Completed, and takes the session id from the
	 * "return=" entry of the response data.
	 */
	private String login() throws Exception {
		RunnableServiceOperation runner = run("ITCMLoginServiceOperation");
		assertEquals("Completed", runner.getResponseCode());
		return first("return=([-0-9a-f]+)", field(runner, "soapResponseData"));
	}

	@Test
	public void loginReturnsASessionThatLogoutEnds() throws Exception {
		String sessionId = login();
		// The same id serves two calls in a row, so a session the caller supplies is not ended
		// after a call.
		assertEquals("Completed", run("ITCMFindComputerServiceOperation", "itcmSessionID=" + sessionId).getResponseCode());
		assertEquals("Completed", run("ITCMFindComputerServiceOperation", "itcmSessionID=" + sessionId).getResponseCode());

		// After logout the service no longer knows the id, and the fault message names it.
		assertEquals("Completed", run("ITCMLogoutServiceOperation", "itcmSessionID=" + sessionId).getResponseCode());
		RunnableServiceOperation runner = run("ITCMFindComputerServiceOperation", "itcmSessionID=" + sessionId);
		assertEquals("Failed", runner.getResponseCode());
		assertTrue(field(runner, "faultMessage"), field(runner, "faultMessage").contains("Unknown session id " + sessionId));
	}

	@Test
	public void wrongPasswordEndsFailedWithTheFault() throws Exception {
		// Overriding only itcmPassword makes the call fail with the service's credential fault.
		RunnableServiceOperation runner = run("ITCMFindComputerServiceOperation", "itcmPassword=wrong");
		assertEquals("Failed", runner.getResponseCode());
		assertTrue(field(runner, "faultMessage").contains("Invalid user name or password"));
	}

	@Test
	public void createdComputersAreFoundAndReadWithTheChosenProperties() throws Exception {
		assertEquals("Completed", run("ITCMCreateComputerServiceOperation", "computerHostName=pc-alpha",
				"computerPrimaryNetworkAddress=10.0.0.5").getResponseCode());
		// pc-beta exists so that the search by name can be seen to leave it out.
		run("ITCMCreateComputerServiceOperation", "computerHostName=pc-beta");

		String found = field(run("ITCMFindComputerServiceOperation", "computerName=pc-alpha"), "soapResponseData");
		assertTrue(found, found.contains("computerPrimaryNetworkAddress=10.0.0.5") && !found.contains("pc-beta"));
		String uuid = first("computerUUID=([-0-9a-f]+)", found);
		// Turning off one property in bracket form drops the address from the result while the
		// uuid stays.
		found = field(run("ITCMFindComputerServiceOperation", "computerName=pc-alpha",
				"computerPropertiesRequired[Computer PrimaryNetworkAddress]=false"), "soapResponseData");
		assertTrue(found, found.contains(uuid) && !found.contains("10.0.0.5"));

		String got = field(run("ITCMGetComputerServiceOperation", "computerId=" + uuid), "soapResponseData");
		assertTrue(got, got.contains("computerHostName=pc-alpha") && got.contains("computerUUID=" + uuid));
	}

	@Test
	public void baseOperationSendsTheUsersRequestInANewSession() throws Exception {
		run("ITCMCreateComputerServiceOperation", "computerHostName=pc-beta");
		// The base operation takes a URL, a method name and the full request body, whose sessionId
		// element is empty here.
		RunnableServiceOperation runner = run("ITCMBaseServiceOperation", "serviceURL=" + settings.getProperty("itcmURL"),
				"methodName=FindComputer", "inlineText=<r11:FindComputer xmlns:r11=\"urn://www.ca.com/Unicenter/DSM/r11\">"
						+ "<sessionId></sessionId><computerName>pc-beta</computerName>"
						+ "<computerHostNameRequired>true</computerHostNameRequired></r11:FindComputer>");
		assertEquals("Completed", runner.getResponseCode());
		// The data field holds the response as nested name=value lists, carrying only the host
		// name that was requested.
		assertEquals("[FindComputerResponse=[item=[computerHostName=pc-beta]]]", field(runner, "soapResponseData"));
		// The first response field holds raw XML whose <return> element carries the session opened
		// for the call. Reusing that id afterwards fails because the session was ended.
		String sessionId = first("<return>([-0-9a-f]+)</return>", String.valueOf(runner.getResponseFields().get(0).getC2OValue()));
		assertEquals("the session made for the call is ended", "Failed",
				run("ITCMFindComputerServiceOperation", "itcmSessionID=" + sessionId).getResponseCode());
	}

	@Test
	public void sessionMadeForACallIsEndedAfterIt() throws Exception {
		RunnableServiceOperation runner = run("ITCMFindComputerServiceOperation");
		assertEquals("Completed", runner.getResponseCode());
		String sessionId = first("<return>([-0-9a-f]+)</return>", String.valueOf(runner.getResponseFields().get(0).getC2OValue()));
		assertEquals("Failed", run("ITCMFindComputerServiceOperation", "itcmSessionID=" + sessionId).getResponseCode());
	}

	@Test
	public void resultIsCutAtResultLength() throws Exception {
		run("ITCMCreateComputerServiceOperation", "computerHostName=pc-alpha");
		// resultLength=40 trims soapResponseBody to 40 characters, while soapResponseBodyLength
		// still reports a length above 40. Without the setting, the body is not 40 long.
		RunnableServiceOperation runner = run("ITCMFindComputerServiceOperation", "computerName=pc-alpha", "resultLength=40");
		assertEquals(40, field(runner, "soapResponseBody").length());
		assertTrue(Integer.parseInt(field(runner, "soapResponseBodyLength")) > 40);
		assertFalse(field(run("ITCMFindComputerServiceOperation", "computerName=pc-alpha"), "soapResponseBody").length() == 40);
	}
}
