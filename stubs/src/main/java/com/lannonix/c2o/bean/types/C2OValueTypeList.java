package com.lannonix.c2o.bean.types;

/** Stand-in for the host's list of value types, as asked for by the parameter look-up. */
public enum C2OValueTypeList {
	STRING, PASSWORD, INTEGER, BOOLEAN, ARRAY
}
