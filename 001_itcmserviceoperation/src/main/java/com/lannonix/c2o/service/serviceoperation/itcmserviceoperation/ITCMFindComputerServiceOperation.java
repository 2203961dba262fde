/*
 * Service operation with no behaviour of its own; everything comes from SvcOpITCMAll.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import java.io.Serializable;

public class ITCMFindComputerServiceOperation extends SvcOpITCMAll implements Serializable {

	private static final long serialVersionUID = -2576401464843395871L;
	
}
