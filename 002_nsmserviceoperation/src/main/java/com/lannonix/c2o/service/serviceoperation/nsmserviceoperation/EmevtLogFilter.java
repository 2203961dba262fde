package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.jinvoke.Charset;
import com.jinvoke.Embedded;
import com.jinvoke.NativeStruct;

/**
 * The event log filter structure is used to filter a number of events.
 * Each event specified by structure EmevtLog is filtered by members of structure EmevtLogFilter.
 * A filter member with a value of -1 does not filter a specific event.
 * Only if all components of a EmevtLogFilter structure match a particular event,
 * that event is selected as a message for further processing.
 * The member rsrvd1 is used internally and should not be set.
 * 
 * 
 */
@NativeStruct(charset = Charset.ANSI)
public class EmevtLogFilter {
	public int eventLogColor;               // Color messages (0:white, 1:red (FATAL), 2: orange, 3: yellow,
		                                    //   4: green, 5: blue, 6: pink, 7:purple (INFORMATIONAL))
	public int eventLogAttrib;         		// attribute (0:normal, 1:HILITE, 2:ULINE)
	@Embedded(length = 2)
	public int[] eventLogTime = new int[2]; // log time in seconds since 1/1/1970,UTC
	public int eventLogType;                // Message type
	public int eventLogFlag;                // Flags (0:none, 1:keepmsg, 2:hilitemsg, 4:saf)
	public int eventLogAnnotation;          // OpenView annotation code.
	@Embedded(length = 2)
	public int[] eventLogTimeGen = new int[2];  // generate time in seconds since 1/1/1988,UTC
	public int eventLogMsgNum;              // Message number
	public int eventLogExit;                // Action (exit) code
	@Embedded(length = 4)
	public int[] eventLogRsrvd1 = new int[4];          // Reserved
	public int eventLogSeverity;
	public String eventLogNode = ""; 	    // Node name
	public String eventLogUser = ""; 	    // User name
	public String eventLogStation = ""; 	// Station ID
	public String eventLogText = "";
	public String eventLogDevice = "";
	public String eventLogWorkload = "";
	public String eventLogPInfo = "";
	public String eventLogUData = "";
	public String eventLogCategory = "";
	public String eventLogSource = "";
	public String eventLogTag = "";
	@Embedded(length = 4)
	public int[] eventLogRsrvd2 = new int[4]; 	// Reserved
}
