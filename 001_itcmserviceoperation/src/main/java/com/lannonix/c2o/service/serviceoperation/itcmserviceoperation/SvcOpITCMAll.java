/*
 * Makes one field's read-only state in a value map follow the boolean value of another field.
 * installListeners adds a change listener to the source field. On each change it calls setField
 * with the new map, which reads the source's boolean and sets the listener field editable when
 * true and read-only when false. setReadOnlyCons applies this by putting a new read-only
 * constraint on the field's value.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OLong;
import com.lannonix.c2o.bean.C2OReadOnly;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.service.serviceoperation.ServiceOpXmlImpl;

import java.io.Serializable;

public class SvcOpITCMAll extends ServiceOpXmlImpl implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	public SvcOpITCMAll(SvcOpDescriptor serviceOperationDescription)
	{
		super(serviceOperationDescription);
	}
	
	public SvcOpITCMAll()
	{
		
	}
	
	//A method to set the C2OField Read-Only
	public void setReadOnlyCons(C2OField c2OField, boolean isReadOnly)
	{
		C2OReadOnly rdOnly = new C2OReadOnly();
		rdOnly.setIsReadOnly(isReadOnly);
		
		if(c2OField != null)
		{
			C2OValue c2oValue = c2OField.getC2OValue();
			// Only string, integer, boolean, array and long values get the constraint; other value
			// types and a null field are left unchanged.
			if(c2oValue instanceof C2OString) 
				((C2OString) c2oValue).getC2OStringConstraints().setC2OReadOnly(rdOnly);
			else if(c2oValue instanceof C2OInteger) 
				((C2OInteger) c2oValue).getC2OIntegerConstraint().setC2OReadOnly(rdOnly);
			else if(c2oValue instanceof C2OBoolean) 
				((C2OBoolean) c2oValue).getC2OBooleanConstraints().setC2OReadOnly(rdOnly);
			else if(c2oValue instanceof C2OValueArray) 
				((C2OValueArray) c2oValue).getC2OValueArrayConstraints().setC2OReadOnly(rdOnly);
			else if(c2oValue instanceof C2OLong) 
				((C2OLong) c2oValue).getC2OLongConstraint().setC2OReadOnly(rdOnly);
		}
	}
	
	protected void installListeners(C2OValueMap c2oValueMap, final String source, final String listener)
	{
		if (c2oValueMap != null)
		{
			// If the map has no source field, no listener is added and the two fields stay
			// unlinked.
			C2OField c2oField = c2oValueMap.getC2Ofield(source);		
			
			if (c2oField == null)
				return;
			
			c2oField.addValueChangeListener(new C2OField.ValueChangeListener() 
			{
				private static final long serialVersionUID = 1L;				
				@Override
				public boolean onValueChange(C2OValueMap c2oValueMapOriginal, C2OValueMap c2oValueMapNew) 
				{
					// The map after the change is used, so the read-only state follows the new
					// source value.
					setField(c2oValueMapNew, source, listener);					
					return true;
				}
			});
		}
	}
	
	protected void setField(C2OValueMap c2oValueMap, String source, String listener)
	{
		if(c2oValueMap != null)
		{
			C2OField checkField = c2oValueMap.getC2Ofield(source);
			C2OValue c2oValue = checkField.getC2OValue();
			// A source value that is not boolean leaves the listener field untouched.
			if(c2oValue instanceof C2OBoolean){				
				boolean supplied = ((C2OBoolean)c2oValue).getValue();
				// Example: a source value of true passes disable=false, so the listener field
				// becomes editable; false makes it read-only.
				if (supplied){
					disableField(c2oValueMap, false, listener);
				}else {
					disableField(c2oValueMap, true, listener);
				}
			}
		}
	}
	
	private void disableField(C2OValueMap c2oValueMap, boolean disable, String fieldName){
		// If the map has no field with this name, the lookup yields null, which setReadOnlyCons
		// ignores.
		setReadOnlyCons(c2oValueMap.getC2Ofield(fieldName), disable);
	}
}
