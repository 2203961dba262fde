package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

/**
 * Event message flag values, to be combined as a bit mask.
 * 
 * 
 */
public class EmevtMsgFlags {
	public static final int EVTMSG_FLAG_KEEPMSG	= 1;		// Keep in permanent primary; may also be used as query flag
	public static final int EVTMSG_FLAG_HILITEMSG = 2;		// Highlight message when displayed
	public static final int EVTMSG_FLAG_SAF = 4;		// Log in backup event log
	public static final int EVTMSG_FLAG_PRINTWTOR = 8;		// Not implemented
	public static final int EVTMSG_FLAG_LOG_ONLY = 16;		// Not implemented
	public static final int EVTMSG_FLAG_SUPPRESS = 32;		// Not implemented
	public static final int EVTMSG_FLAG_SYSLOG = 64;		// Call syslog(3C) function
	public static final int EVTMSG_FLAG_AEC_MSG = 128;		// Intended for AEC subsystem
	public static final int EVTMSG_FLAG_WTOR = 256;		// This message is a WTOR, may also be used on queries
	public static final int EVTMSG_FLAG_MOM_MSG = 512;		// "MeasureIT" message indicator
	public static final int EVTMSG_FLAG_BIN_WNT	= 1024;		// Generate Binary log records
	public static final int EVTMSG_FLAG_BIN_NSK	= 2048;		// Generate Binary log records
	public static final int EVTMSG_AEC_PROCED = 4096;		// used internally by the AEC subsystem
	public static final int EVTMSG_FLAG_DELALL = 8192;		// delete all messages with given msgno., token and eventLogTime == 0
	public static final int EVTMSG_FLAG_BIN_UNIX = 16384;		// generate binary log records with Unix version of emevt*.dll
	public static final int EVTMSG_FLAG_AEC_LOGRDR = 32768;	// used internally by AEC log reader

	// Flag values as read back by the log reader.
	public static final int EVTMSG_FLAG_HILITEMSG_READ = 4;          // "hilitemsg" read by logreader
	public static final int EVTMSG_FLAG_SAF_READ = 128;            // "SAF" flag read by logreader
	public static final int EVTMSG_FLAG_AEC_MSG_READ = 512;        // "AEC-msg" read by logreader
	public static final int EVTMSG_FLAG_MOM_MSG_READ = 1024;       // "MoM-msg" read by logreader
	public static final int EVTMSG_FLAG_BIN_WNT_READ = 2048;       // "Bin-msg" read by logreader
	public static final int EVTMSG_FLAG_BIN_NSK_READ = 4096;       // "Bin-msg" read by logreader
}
