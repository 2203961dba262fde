package com.lannonix.c2o.service.serviceoperation.soapserviceoperation;

import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOpXmlImpl;

/** Stand-in for the host's descriptor of a raw SOAP call operation. */
public class SoapClientCallSvcOp extends ServiceOpXmlImpl {

	private static final long serialVersionUID = 1L;

	public SoapClientCallSvcOp() {
	}

	public SoapClientCallSvcOp(SvcOpDescriptor svcOpDescriptor) {
		super(svcOpDescriptor);
	}
}
