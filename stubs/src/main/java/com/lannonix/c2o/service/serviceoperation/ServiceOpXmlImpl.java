package com.lannonix.c2o.service.serviceoperation;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.reporting.C2OReportingSvcOpFields;
import com.lannonix.c2o.reporting.C2OReportingUtil;
import com.lannonix.c2o.util.CustomOperationHandlerInterface;

import java.io.Serializable;
import java.util.HashMap;

/** Stand-in for the host's descriptor of an operation read from its group's XML descriptor. */
public class ServiceOpXmlImpl implements ServiceOperationDescriptor, Serializable {

	private static final long serialVersionUID = 1L;

	private SvcOpDescriptor svcOpDescriptor;

	public ServiceOpXmlImpl() {
	}

	public ServiceOpXmlImpl(SvcOpDescriptor svcOpDescriptor) {
		this.svcOpDescriptor = svcOpDescriptor;
	}

	public SvcOpDescriptor getSvcOpDescriptor() {
		return svcOpDescriptor;
	}

	/** The host's own descriptors change nothing before editing. */
	public void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap, ServiceOperationUI svcOpUI,
			CustomOperationHandlerInterface handler) {
	}

	public void getInsertServiceOperationSQLStatement(C2OValueMap paramValueMap, C2OReportingSvcOpFields svcOpFields,
			HashMap<Integer, String> mapOfSQLStatements) {
		for (C2OField field : paramValueMap.getC2OField()) {
			C2OReportingUtil.getInsertSvcOpParamStatement(svcOpFields, svcOpDescriptor.getName(), field.getName(),
					String.valueOf(field.getC2OValue()), mapOfSQLStatements);
		}
	}
}
