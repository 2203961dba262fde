package com.lannonix.c2o.service.serviceoperation;

import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.reporting.C2OReportingSvcOpFields;
import com.lannonix.c2o.util.CustomOperationHandlerInterface;

import java.util.HashMap;

/** Stand-in for the host's editor-side descriptor of an operation. */
public interface ServiceOperationDescriptor {

	SvcOpDescriptor getSvcOpDescriptor();

	/** Called by the host's editor on the operation's value map when it opens. */
	void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap, ServiceOperationUI svcOpUI,
			CustomOperationHandlerInterface handler);

	/** Adds the statements that record the run's parameter values. */
	void getInsertServiceOperationSQLStatement(C2OValueMap paramValueMap, C2OReportingSvcOpFields svcOpFields,
			HashMap<Integer, String> mapOfSQLStatements);
}
