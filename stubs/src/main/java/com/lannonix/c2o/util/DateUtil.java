package com.lannonix.c2o.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the host's date helpers: the host's date-time format and strict parsing. */
public class DateUtil {

	public static String getDateTimeFormat() {
		return "MM/dd/yyyy HH:mm:ss";
	}

	public static Date parseDate(String text, String format) throws ParseException {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		dateFormat.setLenient(false);
		return dateFormat.parse(text.trim());
	}
}
