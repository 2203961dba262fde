/*
 * Runs NSM operations end to end through RunServiceOperation, with empty Properties, and captures
 * what each run prints. Before each test, the system property nsm.eventlog.dir points event logs
 * at a fresh temporary folder, so every test starts with no events. The tests create events and
 * then read them back by today's date. They also check NSMWrapper.matches directly and check how
 * RunnerNSMGetEventServiceOperation maps return codes to messages.
 */
package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannonix.c2o.example.RunServiceOperation;
import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NSMServiceOperationTest {

	@Rule
	public TemporaryFolder eventLogs = new TemporaryFolder();

	/**
	 * The MM/dd/yyyy form the date parameter takes; an impossible date such as 13/40/2026 is
	 * refused.
	 */
	private final String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
	private String printed;

	@Before
	public void useEmptyEventLogs() {
		// Pointing at a new folder for each test keeps events created in one test out of the next.
		System.setProperty("nsm.eventlog.dir", eventLogs.getRoot().getPath());
	}

	private RunnableServiceOperation run(String operation, String... values) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		RunnableServiceOperation runner = RunServiceOperation.run(operation, Arrays.asList(values), new Properties(),
				new PrintStream(out, true, "UTF-8"));
		// This is overwritten on every run, so assertions on printed see only the latest run.
		printed = out.toString("UTF-8");
		return runner;
	}

	@Test
	public void createEventIsLoggedOnTheTargetNode() throws Exception {
		RunnableServiceOperation runner = run("NSMCreateEventServiceOperation", "targetNode=nodeA", "color=RED",
				"messageText=disk full", "binaryDataSection=1", "userData=disk0");
		assertEquals("Completed", runner.getResponseCode());
		assertTrue(printed.contains("resultField Operation Results=[=0]"));
		// The hostname is the same node the event was sent to, so the list reads the log that
		// holds the event.
		run("NSMGetEventListServiceOperation", "hostname=nodeA", "date=" + today);
		assertTrue(printed, printed.contains("eventLogText=disk full") && printed.contains("eventLogBindata=1")
				&& printed.contains("eventLogUData=disk0"));
	}

	@Test
	public void eventListKeepsOnlyMatchingEvents() throws Exception {
		run("NSMCreateEventServiceOperation", "targetNode=nodeA", "color=RED", "messageText=disk full");
		run("NSMCreateEventServiceOperation", "targetNode=nodeA", "color=GREEN", "messageText=backup done");
		// Of the two events, only the GREEN one may appear in the output.
		RunnableServiceOperation runner = run("NSMGetEventListServiceOperation", "hostname=nodeA", "date=" + today,
				"color=GREEN");
		assertEquals("Completed", runner.getResponseCode());
		assertTrue(printed, printed.contains("eventLogText=backup done"));
		assertFalse(printed, printed.contains("disk full"));
	}

	@Test
	public void getEventReturnsTheRecordOfThatId() throws Exception {
		run("NSMCreateEventServiceOperation", "targetNode=nodeA", "messageText=first");
		run("NSMCreateEventServiceOperation", "targetNode=nodeA", "messageText=second");
		// In an empty log, the second created event has ID 2, so IDs count from 1 in creation
		// order.
		RunnableServiceOperation runner = run("NSMGetEventServiceOperation", "hostname=nodeA", "date=" + today,
				"recordID=2");
		assertEquals("Completed", runner.getResponseCode());
		assertTrue(printed, printed.contains("eventLogRecid=2") && printed.contains("eventLogText=second"));

		// No third event exists, so the run ends Failed with the not-found message.
		runner = run("NSMGetEventServiceOperation", "hostname=nodeA", "date=" + today, "recordID=3");
		assertEquals("Failed", runner.getResponseCode());
		assertEquals("Requested entity not found", runner.getReason());
	}

	@Test
	public void refusedInputEndsFailedWithTheRunnersMessage() throws Exception {
		assertEquals("Message Text field should not be left blank",
				run("NSMCreateEventServiceOperation", "targetNode=nodeA", "messageText=").getReason());
		assertEquals("Date is not valid",
				run("NSMGetEventListServiceOperation", "hostname=nodeA", "date=13/40/2026").getReason());
		assertEquals("Start range of time record was written is not valid", run("NSMGetEventListServiceOperation",
				"hostname=nodeA", "date=" + today, "timeRecordWrittenFrom=25:00:00").getReason());
		// No event was ever sent to nodeB, so there is no log to read and the run fails as not
		// found.
		assertEquals("Requested entity not found",
				run("NSMGetEventListServiceOperation", "hostname=nodeB", "date=" + today).getReason());
	}

	@Test
	public void reportingRecordsTheRunAndItsParameterValues() throws Exception {
		run("NSMCreateEventServiceOperation", "targetNode=nodeA", "messageText=it's full");
		assertTrue(printed, printed.contains("'NSMSvcGroup', 'NSMCreateEventServiceOperation', 'Completed', 'Completed')"));
		// The reporting output doubles the single quote, so "it's full" appears as 'it''s full'.
		assertTrue(printed, printed.contains("'NSMCreateEventServiceOperation', 'messageText', 'it''s full')"));
	}

	@Test
	public void filterMembersLeftZeroOrEmptyMatchEveryEvent() {
		EventLogStruct event = new EventLogStruct();
		event.eventLogColor = 4;
		event.eventLogTime = 1000;
		event.eventLogFlag = EmevtMsgFlags.EVTMSG_FLAG_KEEPMSG | EmevtMsgFlags.EVTMSG_FLAG_HILITEMSG_READ;
		event.eventLogText.append("backup done");
		EmevtLogFilter filter = new EmevtLogFilter();
		// A new filter leaves every member 0 or empty, so it matches any event.
		assertTrue(NSMWrapper.matches(filter, event));

		filter.eventLogColor = 1;
		assertFalse(NSMWrapper.matches(filter, event));
		filter.eventLogColor = 4;
		filter.eventLogText = "backup";
		// Text must match whole, so the prefix "backup" fails.
		assertFalse(NSMWrapper.matches(filter, event));
		filter.eventLogText = "backup done";
		// A from-bound of 1001 excludes the event time of 1000.
		filter.eventLogTime = new int[] { 1001, 0 };
		assertFalse(NSMWrapper.matches(filter, event));
		filter.eventLogTime = new int[] { 900, 1000 };
		filter.eventLogFlag = EmevtMsgFlags.EVTMSG_FLAG_HILITEMSG_READ;
		// Bounds are inclusive, and HILITEMSG_READ is among the event's flags, so this passes.
		assertTrue(NSMWrapper.matches(filter, event));
		filter.eventLogFlag = EmevtMsgFlags.EVTMSG_FLAG_SAF_READ;
		assertFalse(NSMWrapper.matches(filter, event));
	}

	@Test
	public void returnCodesBecomeTheirMessages() throws Exception {
		RunnerNSMGetEventServiceOperation runner = new RunnerNSMGetEventServiceOperation();
		// Codes pair with messages by index.
		int[] codes = { -200, -202, -203, -204, -205, -299 };
		String[] messages = { "Event Manager not active on node", "Requested entity not found", "Invalid parameter(s)",
				"Unreachable", "Function not yet implemented", "Other error" };
		for (int i = 0; i < codes.length; i++) {
			try {
				runner.throwNSMException(codes[i]);
				throw new AssertionError("no exception for " + codes[i]);
			} catch (com.lannonix.c2o.util.C2OException e) {
				assertEquals(messages[i], e.getMessage());
			}
		}
		// Code 0 must not throw; an exception here fails the test.
		runner.throwNSMException(0);
	}
}
