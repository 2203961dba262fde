package com.lannonix.c2o.service.serviceoperation;

import com.lannonix.c2o.bean.C2OValueMap;

/** Stand-in for the host's view of a run of an operation. */
public interface ServiceOperation {

	String getOperationName();

	C2OValueMap getParamValueMap();
}
