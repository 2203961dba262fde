/*
 * Sends events to a node and reads its event log, both through EventManager. createEvent copies
 * its arguments into an EventMessage, then into a map keyed by EventLogStruct member names, and
 * passes that map to sendEvent. getEventList and getEvent have readLog load a whole day's records
 * as maps. toEventLogStruct fills an EventLogStruct from each map by reflection over its public
 * fields. matches then filters the records in Java, and toXML renders each kept one. A non-zero
 * readLog code is never combined with records; it becomes an evtlog_rc element instead.
 */
package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import emevt.EventManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class sends events to a node's Event Manager and reads the records of its event log.
 * An event log record is returned as one XML element holding the EventLogStruct members;
 * an error as one {@code <evtlog_rc>} element holding the Event Manager's return code.
 */
public class NSMWrapper {

	/** The most records one event list returns. */
	public static final int MAX_RECORDS = 128;

	public int createEvent(String targetNode, int msgNumber, int color, int attrib, int type, int severity,
			String text, String node, String user, String category, String source, String station,
			String workload, String pInfo, String uData, int bindData, String device, String tag, int flags) {
		EventMessage message = new EventMessage();
		// Seconds since the epoch, cast to int.
		message.eventTime = (int) (System.currentTimeMillis() / 1000);
		message.eventMsgNumber = msgNumber;
		message.eventColor = color;
		message.eventAttrib = attrib;
		message.eventType = type;
		message.eventSeverity = severity;
		message.eventText = text;
		message.eventNode = node;
		message.eventUser = user;
		message.eventCategory = category;
		message.eventSource = source;
		message.eventStation = station;
		message.eventWorkload = workload;
		message.eventPInfo = pInfo;
		message.eventUdata = uData;
		message.eventbindData = bindData;
		message.eventDevice = device;
		message.eventTag = tag;
		message.eventFlags = flags;

		// the event as the log records it, by EventLogStruct member
		Map<String, String> event = new LinkedHashMap<String, String>();
		// The keys use EventLogStruct member names, which are the names toEventLogStruct looks up
		// when records are read back.
		event.put("eventLogTimeGen", String.valueOf(message.eventTime));
		event.put("eventLogMsgNum", String.valueOf(message.eventMsgNumber));
		event.put("eventLogColor", String.valueOf(message.eventColor));
		event.put("eventLogAttrib", String.valueOf(message.eventAttrib));
		event.put("eventLogType", String.valueOf(message.eventType));
		event.put("eventLogSeverity", String.valueOf(message.eventSeverity));
		// Flags are stored as written; toEventLogStruct turns each written flag bit into its _READ
		// bit when reading.
		event.put("eventLogFlag", String.valueOf(message.eventFlags));
		event.put("eventLogText", message.eventText);
		event.put("eventLogNode", message.eventNode);
		event.put("eventLogUser", message.eventUser);
		event.put("eventLogCategory", message.eventCategory);
		event.put("eventLogSource", message.eventSource);
		event.put("eventLogStation", message.eventStation);
		event.put("eventLogWorkload", message.eventWorkload);
		event.put("eventLogPInfo", message.eventPInfo);
		event.put("eventLogUData", message.eventUdata);
		event.put("eventLogBindata", String.valueOf(message.eventbindData));
		event.put("eventLogDevice", message.eventDevice);
		event.put("eventLogTag", message.eventTag);
		return EventManager.sendEvent(targetNode, event);
	}

	/**
	 * The records of the host's event log of that date (yyyyMMdd) that match the filter, at most
	 * MAX_RECORDS. A filter member left 0 or empty matches every record; the time members are
	 * from/to ranges.
	 */
	public String[] getEventList(String hostname, int date, int color, int attrib, int timeFrom, int timeTo,
			int type, int annotation, int timeGenFrom, int timeGenTo, int msgNumber, int severity, String node,
			String user, String station, String text, String device, String workload, String pInfo, String uData,
			String category, String source, String tag, int flag) throws IllegalAccessException {
		// The filter is never passed to EventManager. The matches method below applies it to each
		// record after the whole log is read.
		EmevtLogFilter filter = new EmevtLogFilter();
		filter.eventLogColor = color;
		filter.eventLogAttrib = attrib;
		// Each time range is a {from, to} pair, and a 0 at either end leaves that end open.
		filter.eventLogTime = new int[] { timeFrom, timeTo };
		filter.eventLogType = type;
		filter.eventLogAnnotation = annotation;
		filter.eventLogTimeGen = new int[] { timeGenFrom, timeGenTo };
		filter.eventLogMsgNum = msgNumber;
		filter.eventLogSeverity = severity;
		filter.eventLogNode = node;
		filter.eventLogUser = user;
		filter.eventLogStation = station;
		filter.eventLogText = text;
		filter.eventLogDevice = device;
		filter.eventLogWorkload = workload;
		filter.eventLogPInfo = pInfo;
		filter.eventLogUData = uData;
		filter.eventLogCategory = category;
		filter.eventLogSource = source;
		filter.eventLogTag = tag;
		filter.eventLogFlag = flag;

		List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		int returnCode = EventManager.readLog(hostname, date, records);
		if (returnCode != 0) {
			return new String[] { "<evtlog_rc>" + returnCode + "</evtlog_rc>" };
		}
		List<String> events = new ArrayList<String>();
		// The loop stops once MAX_RECORDS matches are collected, so later records are never
		// examined; matches keep log order. No match gives an empty array.
		for (int i = 0; i < records.size() && events.size() < MAX_RECORDS; i++) {
			EventLogStruct event = toEventLogStruct(records.get(i));
			if (matches(filter, event)) {
				events.add(toXML(event));
			}
		}
		return events.toArray(new String[0]);
	}

	/** The record of that ID in the host's event log of that date (yyyyMMdd). */
	public String getEvent(String hostname, int date, int recordId) throws IllegalAccessException {
		List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		int returnCode = EventManager.readLog(hostname, date, records);
		// A failed read skips the search entirely. When IDs repeat, the first record with that ID
		// wins.
		for (int i = 0; returnCode == 0 && i < records.size(); i++) {
			EventLogStruct event = toEventLogStruct(records.get(i));
			if (event.eventLogRecid == recordId) {
				return toXML(event);
			}
		}
		// A successful read with no record of that ID gives EventManager.NOT_FOUND; a failed read
		// passes its own code through.
		return "<evtlog_rc>" + (returnCode != 0 ? returnCode : EventManager.NOT_FOUND) + "</evtlog_rc>";
	}

	/**
	 * Package-private so tests can call it directly. Every member must pass. For flags, each bit
	 * set in the filter must also be set in the event. For example, an event with
	 * KEEPMSG|HILITEMSG_READ passes a HILITEMSG_READ filter but fails a SAF_READ one.
	 */
	static boolean matches(EmevtLogFilter filter, EventLogStruct event) {
		return matches(filter.eventLogColor, event.eventLogColor) && matches(filter.eventLogAttrib, event.eventLogAttrib)
				&& matches(filter.eventLogType, event.eventLogType)
				&& matches(filter.eventLogAnnotation, event.eventLogAnnotation)
				&& matches(filter.eventLogMsgNum, event.eventLogMsgNum)
				&& matches(filter.eventLogSeverity, event.eventLogSeverity)
				&& inRange(filter.eventLogTime, event.eventLogTime) && inRange(filter.eventLogTimeGen, event.eventLogTimeGen)
				&& (event.eventLogFlag & filter.eventLogFlag) == filter.eventLogFlag
				&& matches(filter.eventLogNode, event.eventLogNode) && matches(filter.eventLogUser, event.eventLogUser)
				&& matches(filter.eventLogStation, event.eventLogStation) && matches(filter.eventLogText, event.eventLogText)
				&& matches(filter.eventLogDevice, event.eventLogDevice)
				&& matches(filter.eventLogWorkload, event.eventLogWorkload)
				&& matches(filter.eventLogPInfo, event.eventLogPInfo) && matches(filter.eventLogUData, event.eventLogUData)
				&& matches(filter.eventLogCategory, event.eventLogCategory)
				&& matches(filter.eventLogSource, event.eventLogSource) && matches(filter.eventLogTag, event.eventLogTag);
	}

	private static boolean matches(int filter, int value) {
		// 0 is the wildcard, so a filter cannot select records whose value is 0.
		return filter == 0 || filter == value;
	}

	private static boolean matches(String filter, StringBuffer value) {
		// Only whole, exact text matches: "backup" does not match "backup done".
		return filter == null || filter.isEmpty() || filter.equals(value.toString());
	}

	private static boolean inRange(int[] range, int value) {
		// Both bounds are inclusive: {900, 1000} admits 1000, while {1001, 0} rejects it. The
		// range must have two elements.
		return (range[0] == 0 || value >= range[0]) && (range[1] == 0 || value <= range[1]);
	}

	/** The record's members in an EventLogStruct, its flags as the log reader reads them back. */
	private static EventLogStruct toEventLogStruct(Map<String, String> record) throws IllegalAccessException {
		EventLogStruct event = new EventLogStruct();
		// Members whose value is missing or empty keep their default. Only int and StringBuffer
		// members are filled. A non-numeric int value makes parseInt throw NumberFormatException.
		for (Field member : EventLogStruct.class.getFields()) {
			String value = record.get(member.getName());
			if (value == null || value.isEmpty()) {
				continue;
			}
			if (member.getType() == int.class) {
				member.setInt(event, Integer.parseInt(value));
			} else if (member.getType() == StringBuffer.class) {
				((StringBuffer) member.get(event)).append(value);
			}
		}
		int flags = event.eventLogFlag;
		// KEEPMSG is kept as stored, each written flag becomes its _READ bit, and all other bits
		// are dropped. For example, KEEPMSG|HILITEMSG reads back as KEEPMSG|HILITEMSG_READ, so
		// flag filters must use the _READ values.
		event.eventLogFlag = (flags & EmevtMsgFlags.EVTMSG_FLAG_KEEPMSG)
				| readFlag(flags, EmevtMsgFlags.EVTMSG_FLAG_HILITEMSG, EmevtMsgFlags.EVTMSG_FLAG_HILITEMSG_READ)
				| readFlag(flags, EmevtMsgFlags.EVTMSG_FLAG_SAF, EmevtMsgFlags.EVTMSG_FLAG_SAF_READ)
				| readFlag(flags, EmevtMsgFlags.EVTMSG_FLAG_AEC_MSG, EmevtMsgFlags.EVTMSG_FLAG_AEC_MSG_READ)
				| readFlag(flags, EmevtMsgFlags.EVTMSG_FLAG_MOM_MSG, EmevtMsgFlags.EVTMSG_FLAG_MOM_MSG_READ)
				| readFlag(flags, EmevtMsgFlags.EVTMSG_FLAG_BIN_WNT, EmevtMsgFlags.EVTMSG_FLAG_BIN_WNT_READ)
				| readFlag(flags, EmevtMsgFlags.EVTMSG_FLAG_BIN_NSK, EmevtMsgFlags.EVTMSG_FLAG_BIN_NSK_READ);
		return event;
	}

	private static int readFlag(int flags, int written, int read) {
		return (flags & written) != 0 ? read : 0;
	}

	private static String toXML(EventLogStruct event) throws IllegalAccessException {
		StringBuilder xml = new StringBuilder("<emevt_log>");
		for (Field member : EventLogStruct.class.getFields()) {
			// Members of type int[] are left out of the XML.
			if (member.getType() != int[].class) {
				// '&' is replaced first so the entities added for '<' and '>' are not escaped
				// again. A null member prints as "null".
				String value = String.valueOf(member.get(event)).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
				xml.append('<').append(member.getName()).append('>').append(value).append("</").append(member.getName()).append('>');
			}
		}
		return xml.append("</emevt_log>").toString();
	}
}
