/*
 * Drives the softwareGroupName and comment fields of a set-software-group operation through
 * setReadOnlyCons, passing disable as true when their flags softwareGroupNameSupplied and
 * commentSupplied hold false and as false when they hold true. When editing starts, the inherited
 * adjustment runs and each flag is read once to set its field. A value-change listener on each
 * flag then repeats that check against the new value map whenever the flag changes. Unlike the
 * other operations here, this class pairs flags with fields through its own private methods
 * instead of setField and installListeners.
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

public class ITCMSetSoftwareGroupServiceOperation extends SvcOpITCMAll implements Serializable
{
	private static final long serialVersionUID = -2576401464843395871L;
	
	public ITCMSetSoftwareGroupServiceOperation()
	{
		super();
	}
	
	public ITCMSetSoftwareGroupServiceOperation(SvcOpDescriptor svcOpD)
	{
		super(svcOpD);
	}
	
	@Override
	public void adjustValueMapBeforeEditing(C2OValueMap c2oValueMap,
			ServiceOperationUI svcOpUI, CustomOperationHandlerInterface handler) 
	{
		// Flags are applied before listeners are attached, so each field starts in the matching
		// state even if its flag never changes.
		super.adjustValueMapBeforeEditing(c2oValueMap, svcOpUI, handler);
		setSoftwareGroupName(c2oValueMap);
		setComment(c2oValueMap);
		installListeners(c2oValueMap);
		
	}
	
	/**
	 * A null map, or a flag missing from the map, just means no listener is added for that flag.
	 */
	private void installListeners(final C2OValueMap c2oValueMap)
	{
		if(c2oValueMap != null)
		{
			C2OField softwareGroupNameSuppliedField = c2oValueMap.getC2Ofield("softwareGroupNameSupplied");
			if(softwareGroupNameSuppliedField != null)
			{
				softwareGroupNameSuppliedField.addValueChangeListener(new C2OField.ValueChangeListener() {
					private static final long serialVersionUID = 1L;

					@Override
					public boolean onValueChange(C2OValueMap originalC2oValueMap, C2OValueMap newC2OvalueMap) {
						
						// Reads the new map, so the field follows the value the flag was just
						// given.
						setSoftwareGroupName(newC2OvalueMap);
						return true;
					}
				});
			}
			
		    C2OField commentSuppliedField = c2oValueMap.getC2Ofield("commentSupplied");
		    if(commentSuppliedField != null)
		    {
		    	commentSuppliedField.addValueChangeListener(new C2OField.ValueChangeListener() {
					private static final long serialVersionUID = 1L;

					@Override
					public boolean onValueChange(C2OValueMap originalC2oValueMap, C2OValueMap newC2OvalueMap) {
						setComment(newC2OvalueMap);
						return true;
					}
				});
		    }
			
		    
		}
		
		
	}
	
	/**
	 * Passes the negated flag as disable: true leaves softwareGroupName with disable false, and
	 * false gives disable true. A value that is not a C2OBoolean, including null, leaves the field
	 * untouched.
	 */
	private void setSoftwareGroupName(C2OValueMap c2oValueMap)
	{
	    if(c2oValueMap != null)
	    {
	    	C2OField softwareGroupNameSuppliedField = c2oValueMap.getC2Ofield("softwareGroupNameSupplied"); 
	    	C2OValue softwareGroupNameSuppliedC2OValue = softwareGroupNameSuppliedField.getC2OValue();
	    	if(softwareGroupNameSuppliedC2OValue instanceof C2OBoolean )
	    	{
	    		boolean softwareGroupNameSupplied = ((C2OBoolean)softwareGroupNameSuppliedC2OValue).getValue();
	    		if(softwareGroupNameSupplied)
	    		{
	    			disableSoftwareGroupNameField(c2oValueMap, false);
	    		}
	    		else
	    		{
	    			disableSoftwareGroupNameField(c2oValueMap, true);
	    		}
	    	}
	    }
	}
	
	/**
	 * Applies the same rule to the commentSupplied flag and the comment field.
	 */
	private void setComment(C2OValueMap c2oValueMap)
	{
	      if(c2oValueMap != null)
	      {
	    	  C2OField commentSuppliedField = c2oValueMap.getC2Ofield("commentSupplied");
	    	  C2OValue commentSuppliedC2OValue = commentSuppliedField.getC2OValue();
	    	  if(commentSuppliedC2OValue instanceof C2OBoolean)
	    	  {
	    		  boolean commentSupplied = ((C2OBoolean)commentSuppliedC2OValue).getValue();
	    		  if(commentSupplied)
	    		  {
	    			  disableCommentField(c2oValueMap, false);
	    		  }
	    		  else
	    		  {
	    			  disableCommentField(c2oValueMap, true);
	    		  }
	    	  }
	      }
		
	}
	
	/**
	 * Looks the target up by name and hands it, with the flag, to the inherited setReadOnlyCons.
	 */
	private void disableSoftwareGroupNameField(C2OValueMap c2oValueMap, boolean disable)
	{
		C2OField softwareGroupName = c2oValueMap.getC2Ofield("softwareGroupName");
		setReadOnlyCons(softwareGroupName, disable);
	}
	
	private void disableCommentField(C2OValueMap c2oValueMap, boolean disable)
	{
		C2OField comment = c2oValueMap.getC2Ofield("comment");
		setReadOnlyCons(comment, disable);
	}
	
}
