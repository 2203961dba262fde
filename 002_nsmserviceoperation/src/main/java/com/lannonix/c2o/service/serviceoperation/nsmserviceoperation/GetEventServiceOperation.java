package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOpXmlImpl;

import java.io.Serializable;

/**
 * This class is used for obtaining the event information for an event number.
 */
public class GetEventServiceOperation extends ServiceOpXmlImpl implements Serializable{

	private static final long serialVersionUID = -1553195607107596701L;

	public GetEventServiceOperation() {
		super();
	}
	
	public GetEventServiceOperation(SvcOpDescriptor descriptor) {
		super(descriptor);
	}
	

}
