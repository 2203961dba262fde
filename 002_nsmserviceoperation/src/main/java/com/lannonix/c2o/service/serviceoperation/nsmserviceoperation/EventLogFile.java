package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.jinvoke.Charset;
import com.jinvoke.Embedded;
import com.jinvoke.NativeStruct;

/**
 * This structure includes information returned by EventGetLogFile.
 * 
 * 
 */
@NativeStruct(charset = Charset.ANSI)
public class EventLogFile {
    /**
     * Field order and the buffer and array sizes define the native struct layout, so reordering or
     * resizing fields changes what the native call reads and writes.
     */
    public int evtfile_date;       /**< date file was written (in seconds) */
    public StringBuffer evtfile_node = new StringBuffer(50);  /**< nodename of translated event log name */
	public int evtfile_pid;        /**< process identifier */
	public int evtfile_tz_bias;    /**< timezone offset from UTC in minutes, defaults to zero */
	public int evtfile_size;       /**< log file size in bytes */
    public StringBuffer evtfile_name = new StringBuffer(50); /**< name of event log file */
	public int evtfile_version;
	public int evtfile_flags;      /**< implementation specific information  (0: log file is marked overflow) */
	/**
	 * Four ints laid out inline; the length must match the array size.
	 */
	@Embedded(length = 4)
	public int[] evtfile_room = new int[4];
}
