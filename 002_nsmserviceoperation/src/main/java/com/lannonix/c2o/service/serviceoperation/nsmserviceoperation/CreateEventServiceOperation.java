/*
 * A serializable service operation whose class body holds only constructors, both of which defer
 * to ServiceOpXmlImpl, so all of its behaviour is inherited.
 */
package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOpXmlImpl;

import java.io.Serializable;

/**
 * This class is used for creating an event message
 * 
 */

public class CreateEventServiceOperation extends ServiceOpXmlImpl implements Serializable{

	private static final long serialVersionUID = 3477354738685738305L;

	public CreateEventServiceOperation() {
		super();
	}

	/**
	 * Passes the descriptor unchanged to the superclass constructor.
	 */
	public CreateEventServiceOperation(SvcOpDescriptor descriptor) {
		super(descriptor);
	}

	}
