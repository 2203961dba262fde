package com.lannonix.c2o.util;

/** Stand-in for the host's handler of custom editor operations; nothing here calls it. */
public interface CustomOperationHandlerInterface {
}
