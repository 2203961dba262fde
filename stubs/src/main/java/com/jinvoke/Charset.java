package com.jinvoke;

/** Stand-in for J/Invoke's character set of a native struct; nothing is bound to native code here. */
public enum Charset {
	ANSI, UNICODE, AUTO
}
