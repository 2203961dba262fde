package com.lannonix.c2o.service.serviceoperation;

/** Stand-in for the host's editor window of an operation; nothing here calls it. */
public interface ServiceOperationUI {
}
