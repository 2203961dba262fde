/*
 * Serializable base for these operations that extends the SOAP client call operation; one
 * constructor passes a descriptor to the parent, and the other relies on the parent's no-argument
 * constructor.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.soapserviceoperation.SoapClientCallSvcOp;

import java.io.Serializable;

public class SvcOpITCMBase extends SoapClientCallSvcOp implements Serializable {

	private static final long serialVersionUID = 1L;

	public SvcOpITCMBase(SvcOpDescriptor serviceOperationDescription) {
		super(serviceOperationDescription);
	}

	public SvcOpITCMBase() {

	}
}
