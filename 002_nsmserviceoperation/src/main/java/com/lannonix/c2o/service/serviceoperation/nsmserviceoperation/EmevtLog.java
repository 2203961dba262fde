package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.jinvoke.Charset;
import com.jinvoke.Embedded;
import com.jinvoke.NativeStruct;

/**
 * This structure holds the raw data of an event log record.
 * 
 * 
 */
@NativeStruct(charset = Charset.ANSI)
public class EmevtLog {
	@Embedded(length = 32768)
	public byte[] eventLogData = new byte[32768];    // Raw event log data
}
