/*
 * A serializable service operation with no logic of its own; each constructor forwards to
 * ServiceOpXmlImpl, leaving all behaviour to that superclass.
 */
package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOpXmlImpl;

import java.io.Serializable;

/**
 * This class is used for obtaining the list of events
 */
public class GetEventListServiceOperation extends ServiceOpXmlImpl implements Serializable {

	/**
	 * Deserialization accepts a stream only if this fixed identifier matches the class.
	 */
	private static final long serialVersionUID = 454154451310446266L;

	public GetEventListServiceOperation() {
		super();
	}
	
	public GetEventListServiceOperation(SvcOpDescriptor descriptor) {
		super(descriptor);
	}
}
