/*
 * Keeps the "isSystemGroup" and "isUserDefinedGroup" checkboxes of a unit-group edit form from
 * both being chosen: once one is ticked, the other becomes read-only. Before editing starts, the
 * base class adjusts the value map, the read-only state is set from the current flag values, and
 * listeners are added so each later change to either flag runs the same check on the updated map.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationUI;
import com.lannonix.c2o.util.CustomOperationHandlerInterface;

import java.io.Serializable;

public class ITCMGetUnitGroupServiceOperation extends SvcOpITCMAll implements Serializable {

	private static final long serialVersionUID = -2467777007569981362L;
    
    public ITCMGetUnitGroupServiceOperation()
    {
    	super();
    }
    
	public ITCMGetUnitGroupServiceOperation(SvcOpDescriptor svcOpD)
	{
		super(svcOpD);
	}
	
	@Override
	public void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap,
			ServiceOperationUI svcOpUI, CustomOperationHandlerInterface handler) 
	{
		super.adjustValueMapBeforeEditing(c2oValueMap, svcOpUI, handler);
		// Runs before installListeners so the form opens with the locks already matching the
		// stored flags, not only after the first change.
		setGroup(c2oValueMap);
		installListeners(c2oValueMap);
		
	}

	private void installListeners(final C2OValueMap c2oValueMap)
	{
		if(c2oValueMap != null)
		{
			C2OField sysGrp = c2oValueMap.getC2Ofield("isSystemGroup");
			if(sysGrp != null)
			{
				// Each change checks again against the updated map passed to the listener;
				// returning true lets the change go through.
				sysGrp.addValueChangeListener(new C2OField.ValueChangeListener() {
					private static final long serialVersionUID = 1L;
					
					@Override
					public boolean onValueChange(C2OValueMap originalC2oValueMap, C2OValueMap newC2OvalueMap) {
						setGroup(newC2OvalueMap);
						return true;
					}
				});
			}
			C2OField userDefinedGrp = c2oValueMap.getC2Ofield("isUserDefinedGroup");
			if(userDefinedGrp != null)
			{
				userDefinedGrp.addValueChangeListener(new C2OField.ValueChangeListener() {
					private static final long serialVersionUID = 1L;

					
					@Override
					public boolean onValueChange(C2OValueMap originalC2oValueMap, C2OValueMap newC2OvalueMap) {
						setGroup(newC2OvalueMap);
						return true;
					}
				});
			}
		}
	}
	
	// System group and user-defined group exclude each other: selecting one makes the other read-only
	private void setGroup(C2OValueMap c2oValueMap)
	{
		if(c2oValueMap != null)
		{
			C2OField systemGrpField = c2oValueMap.getC2Ofield("isSystemGroup"); 
			C2OValue systemC2OValue = systemGrpField.getC2OValue();
			C2OField userDefinedGrpField = c2oValueMap.getC2Ofield("isUserDefinedGroup");
			C2OValue userDefinedC2OValue = userDefinedGrpField.getC2OValue();
			
			// If either value is not a C2OBoolean, both fields keep whatever read-only state they
			// had.
			if(systemC2OValue instanceof C2OBoolean && userDefinedC2OValue instanceof C2OBoolean)
			{
				boolean  isSystemGroup = ((C2OBoolean)systemC2OValue).getValue();
				boolean isUserDefinedGroup = ((C2OBoolean)userDefinedC2OValue).getValue();
				// Example: system=false, user=false leaves both editable; system=false, user=true
				// goes to the final branch and locks the system field.
				if((!isSystemGroup) && (!isUserDefinedGroup))
				{
					disableSystemGroupField(c2oValueMap,false);
					disableUserDefinedGroupField(c2oValueMap,false);
				}
				else if(isSystemGroup)
				{
					disableUserDefinedGroupField(c2oValueMap,true);
					disableSystemGroupField(c2oValueMap,false);
				}
				else
				{
					disableUserDefinedGroupField(c2oValueMap,false);
					disableSystemGroupField(c2oValueMap,true);
				}
			}
		}
	}
	
	/**
	 * A true flag makes the field read-only and false makes it editable; the flag is passed on to
	 * the inherited setReadOnlyCons.
	 */
	private void disableUserDefinedGroupField(C2OValueMap c2oValueMap, boolean disable)
	{
		C2OField isUserDefinedGroup = c2oValueMap.getC2Ofield("isUserDefinedGroup");
		setReadOnlyCons(isUserDefinedGroup, disable);
	}
	
	private void disableSystemGroupField(C2OValueMap c2oValueMap, boolean disable)
	{
		C2OField isSystemGroup = c2oValueMap.getC2Ofield("isSystemGroup");
		setReadOnlyCons(isSystemGroup, disable);
	}
}
