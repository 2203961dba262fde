package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.jinvoke.Charset;
import com.jinvoke.Embedded;
import com.jinvoke.NativeStruct;

/**
 * This structure maintains the standard Measure Log event variables.
 * The rsrvd1 member is used internally and should not be used by applications software.
 * 
 *
 */
@NativeStruct(charset = Charset.ANSI)
public class EventLogStruct {
	public int eventLogLength;              /**< length of the message in bytes */
	public int eventLogRecid;               /**< message recordid in log file */
	public int eventLogColor;               /**< color: 0: White, 1: Red (FATAL), 2: Orange, 3: Yellow, 4: Green (LOG), 5: Blue, 6: Pink, 7: Purple (INFORMATIONAL)  */
	public int eventLogAttrib;              /**< attribute: 0: normal, 1: highlite, 2: underlined */
	public int eventLogTime;                /**< time the message was logged, in seconds since 1/1/1970, local time (machine-dependent) */
	public int eventLogType;                /**< message type */
	public int eventLogFlag;                /**< flags: 0: evtnone , 1: evtkeepmsg, 2: evthilitemsg, 4: evtsaf */
	public int eventLogAnnotation;          /**< message type, OpenView annotation code, TEC annotation code */
	public int eventLogTimeGen;             /**< generation time, in seconds since 1/1/1988 UTC */
	public int eventLogMsgNum;              /**< message number assigned by MeasureIt MoM  */
	public int eventLogExit;                /**< assigned by subsystem handling messages */
	@Embedded(length = 4)
	public int[] eventLogRsrvd1 = new int[4];          /**< reserved */
	public int eventLogSeverity;            /**< severity level */
	public StringBuffer eventLogNode = new StringBuffer(65);   /**< full domain name of the node */
	public StringBuffer eventLogUser = new StringBuffer(33);   /**< user that caused the event */
	public StringBuffer eventLogStation = new StringBuffer(21);  /**< the MeasureIT Consultant Station ID */
	public StringBuffer eventLogText = new StringBuffer(8193);  /**< event message text, packed if binary */
	public int eventLogBindata;             /**< binary data indicator */
	public StringBuffer eventLogDevice = new StringBuffer(256);  /**< device handled/originator of the message */
	public StringBuffer eventLogWorkload = new StringBuffer(256);  /**< workload event occured */
	public StringBuffer eventLogPInfo = new StringBuffer(256);  /**< process information, informal string */
	public StringBuffer eventLogUData = new StringBuffer(256);  /**< user data reserved for arbitrary use */
	public StringBuffer eventLogCategory = new StringBuffer(256);  /**< category of the originator of the message */
	public StringBuffer eventLogSource = new StringBuffer(256);  /**< message source */
	public StringBuffer eventLogTag = new StringBuffer(256);    /**< defaults to eventLogNode */
	@Embedded(length = 4)
	public int[] eventLogRsrvd2 = new int[4];  /**< reserved */
}
