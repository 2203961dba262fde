package com.lannonix.c2o.util;

/** Stand-in for the host's checked exception of an operation. */
public class C2OException extends Exception {

	private static final long serialVersionUID = 1L;

	public C2OException(String message) {
		super(message);
	}
}
