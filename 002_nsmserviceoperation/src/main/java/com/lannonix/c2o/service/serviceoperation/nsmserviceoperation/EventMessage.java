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
public class EventMessage {
	public int eventTime; 		        // requestor time, in seconds since 1/1/1970, UTC
	public int eventMsgNumber; 	        // number assigned by MeasureIT MoM
	public int eventColor;           	// Color: 0: White, 1: Red (FATAL), 2: Orange,
                        				//        3: Yellow, 4: Green (LOG), 5: Blue,
                        				//        6: Pink, 7: Purple (INFORMATIONAL)
	public int eventAttrib;         	// Attributes: 0: normal 1: HiLite 2: inverse
	public int eventToken;          	// User defined value, used to group
	public int eventFlags;          	// Flags (see EmevtMsgFlags)
	public int eventType;           	// Message type
	@Embedded(length = 4)
	public int[] eventRsrvd1 = new int[4];        // Reserved
	public int eventSeverity;        	// Severity level
	public String eventText;	                        // Event text
	public String eventNode;                           // Node name
	public String eventUser;                           // user of message
	public String eventCategory;                       // eventCategory of message
	public String eventSource;                         // source of message
	public String eventStation;                        // the station id
	public String eventWorkload;	                    // event's associated workload
	public String eventPInfo;                          // pInfo of message
	public int eventbindData;                              // exclusive field for binary message log
	public String eventDevice;                         // device is an optional field in the
                        							        // request command processor 
	public String eventUdata;                          // udata is an optional field in the
 						        							// request command processor 
	public String eventTag;                            // tag is an optional field in the
 						        							// request command processor
	@Embedded(length = 4)
	public int[] eventLogRsrvd2 = new int[4];         // Reserved
}
