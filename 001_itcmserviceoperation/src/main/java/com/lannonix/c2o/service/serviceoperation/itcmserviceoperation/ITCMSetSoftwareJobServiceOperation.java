/*
 * Prepares the value map of a set-software-job operation for editing. After the inherited
 * adjustment runs, each optional job setting is paired with a companion field ending in Supplied.
 * The eleven pairs go first to setField and then, in the same order, to installListeners, both
 * inherited from SvcOpITCMAll.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationUI;
import com.lannonix.c2o.util.CustomOperationHandlerInterface;

import java.io.Serializable;

public class ITCMSetSoftwareJobServiceOperation extends SvcOpITCMAll implements Serializable
{
	private static final long serialVersionUID = -2576401464843395871L;
	
	public ITCMSetSoftwareJobServiceOperation()
	{
		super();
	}
	
	/**
	 * Hands the descriptor straight to SvcOpITCMAll; the class adds no fields.
	 */
	public ITCMSetSoftwareJobServiceOperation(SvcOpDescriptor svcOpD)
	{
		super(svcOpD);
	}
	
	
	@Override
	public void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap,
			ServiceOperationUI svcOpUI, CustomOperationHandlerInterface handler) 
	{
		super.adjustValueMapBeforeEditing(c2oValueMap, svcOpUI, handler);
		
		// Flag name first, governed field second; both are literal map keys and must match the
		// value map exactly.
		setField(c2oValueMap, "softwareJobNameSupplied", "softwareJobName");
		setField(c2oValueMap, "executionDateSupplied", "executionDate");
		setField(c2oValueMap, "timeoutHoursSupplied", "timeoutHours");
		setField(c2oValueMap, "startWhenSupplied", "startWhen");
		setField(c2oValueMap, "bootBeforeMaskSupplied", "bootBeforeMask");
		setField(c2oValueMap, "bootAfterMaskSupplied", "bootAfterMask");
		setField(c2oValueMap, "operationMaskSupplied", "operationMask");
		setField(c2oValueMap, "userParametersSupplied", "userParameters");
		setField(c2oValueMap, "promptTimeoutHoursSupplied", "promptTimeoutHours");
		setField(c2oValueMap, "deliveryCalendarSupplied", "deliveryCalendar");
		setField(c2oValueMap, "deliveryDateSupplied", "deliveryDate");
		
		// Repeats every pair above, so a new optional setting needs an entry in both lists or it
		// gets only one of the two calls.
		installListeners(c2oValueMap, "softwareJobNameSupplied", "softwareJobName");
		installListeners(c2oValueMap, "executionDateSupplied", "executionDate");
		installListeners(c2oValueMap, "timeoutHoursSupplied", "timeoutHours");
		installListeners(c2oValueMap, "startWhenSupplied", "startWhen");
		installListeners(c2oValueMap, "bootBeforeMaskSupplied", "bootBeforeMask");
		installListeners(c2oValueMap, "bootAfterMaskSupplied", "bootAfterMask");
		installListeners(c2oValueMap, "operationMaskSupplied", "operationMask");
		installListeners(c2oValueMap, "userParametersSupplied", "userParameters");
		installListeners(c2oValueMap, "promptTimeoutHoursSupplied", "promptTimeoutHours");
		installListeners(c2oValueMap, "deliveryCalendarSupplied", "deliveryCalendar");
		installListeners(c2oValueMap, "deliveryDateSupplied", "deliveryDate");
		
	}
}
