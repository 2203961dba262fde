/*
 * Helpers that NSM operation subclasses use to turn user-entered strings into native event field
 * values and to wrap results as C2O value maps. isValidDate and isValidTime check the MM/dd/yyyy
 * and HH:mm:ss shapes that getTime then splits on '/' and ':' to build epoch seconds. Color,
 * attribute and event type names map to small integer codes, and unknown names fall back to a
 * default. Results are wrapped by the toC2O methods and added to the response through
 * updateResponseMap, while negative native return codes become C2OException via throwNSMException.
 */
package com.lannonix.c2o.service.serviceoperation.nsmserviceoperation;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OFieldDisplayInformation;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;
import com.lannonix.c2o.util.C2OException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is a wrapper class for NSM operations
 * 
 * 
 */
public abstract class NSMGenericOperationsWrapper extends RunnableServiceOperation {

	private static final long serialVersionUID = 1L;
	protected static Logger logger = Logger.getLogger(NSMGenericOperationsWrapper.class);
	
	protected boolean isValidDate(String inDate) {
	    if (inDate == null)
	      return false;

	    /* set the format to use as a constructor argument */
	    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	    // The length check is needed because SimpleDateFormat accepts single-digit fields and
	    // ignores trailing text, so "1/5/2020" or "01/05/2020x" would parse; only exactly ten
	    // characters such as "01/05/2020" pass.
	    if (inDate.trim().length() != dateFormat.toPattern().length())
	      return false;
	    // Non-lenient parsing rejects impossible dates such as "02/30/2020" instead of rolling
	    // them into March.
	    dateFormat.setLenient(false);
	    try {
	      dateFormat.parse(inDate.trim());
	    }
	    catch (ParseException pe) {
	      return false;
	    }
	    return true;
	}
	
	protected int getColor(String strColor) {
		// "DEFAULT" is matched case-sensitively while the other names ignore case; any unmatched
		// name, including "default", still yields 0 through the final else.
		if ( strColor.equals("DEFAULT") )
			return 0;
		if ( strColor.equalsIgnoreCase("RED") )
			return 1;
		if ( strColor.equalsIgnoreCase("ORANGE") )
			return 2;
		if ( strColor.equalsIgnoreCase("YELLOW") ) 
			return 3;
		if ( strColor.equalsIgnoreCase("GREEN") )
			return 4;
		if ( strColor.equalsIgnoreCase("BLUE") ) 
			return 5;
		if ( strColor.equalsIgnoreCase("PINK") ) 
			return 6;
		if ( strColor.equalsIgnoreCase("PURPLE") ) 
			return 7;
		else
			return 0;
	}
	
	/**
	 * Example: date "01/05/2020" and time "13:45:30" split into month "01", day "05", year "2020"
	 * and 13, 45, 30. Missing separators throw StringIndexOutOfBoundsException and non-digits
	 * throw NumberFormatException, so inputs should first pass isValidDate and isValidTime.
	 */
	protected int getTime(String strTime, String strDate) {
		// Extract the month
		String month = strDate.substring( 0, strDate.indexOf("/") );		
		// The next two lines extract the day and the year
		String day = strDate.substring( strDate.indexOf("/")+1, strDate.lastIndexOf("/") );
		String year = strDate.substring( strDate.lastIndexOf("/")+1 );
		int iMonth=0;
		// Calendar months are zero-based, so 1 maps to 0; a month outside 1..12 leaves iMonth at
		// 0, which is January.
		switch ( Integer.parseInt(month) ) {
		case 1 : iMonth = 0;
				break;
		case 2 : iMonth = 1;
				break;
		case 3 : iMonth = 2;
				break;
		case 4 : iMonth = 3;
				break;
		case 5 : iMonth = 4;
				break;
		case 6 : iMonth = 5;
				break;
		case 7 : iMonth = 6;
				break;
		case 8 : iMonth = 7;
				break;
		case 9 : iMonth = 8;
				break;
		case 10 : iMonth = 9;
				break;
		case 11 : iMonth = 10;
				break;
		case 12 : iMonth = 11;
				break;
		}
		
		// Extract the hours
		String hours = strTime.substring( 0, strTime.indexOf(":") );
		// The next two lines extract the minutes and the seconds
		String minutes = strTime.substring( strTime.indexOf(":")+1, strTime.lastIndexOf(":")  );
		String seconds = strTime.substring( strTime.lastIndexOf(":")+1 );
				
		// Convert the date and time specified to data and time in seconds
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, Integer.parseInt(year) );
		cal.set(Calendar.MONTH, iMonth );
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day) );
		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours) );
		cal.set(Calendar.MINUTE, Integer.parseInt(minutes) );
		cal.set(Calendar.SECOND, Integer.parseInt(seconds) );
		return (int)(cal.getTime().getTime()/1000);
		
	}
	
	/**
	 * "BLINK" gives 1 and "REVERSE" gives 2; everything else, including lowercase "default", gives
	 * 0.
	 */
	protected int getAttribute(String strAttribute) {
		if ( strAttribute.equals("DEFAULT") )
			return 0;
		else if ( strAttribute.equalsIgnoreCase("BLINK") ) 
			return 1;
		else if ( strAttribute.equalsIgnoreCase("REVERSE") )
			return 2;
		else
			return 0;
	}
	
	
	/**
	 * Codes are distinct powers of two (1, 2, 4, 8); "Message" must match case exactly, but any
	 * unknown name still falls back to 1.
	 */
	protected int getEventType(String strEventType) {
		if ( strEventType.equals("Message") ) 
			return 1;
		if ( strEventType.equalsIgnoreCase("WTOR") ) 
			return 2;
		if ( strEventType.equalsIgnoreCase("Command") ) 
			return 4;
		if ( strEventType.equalsIgnoreCase("Reply") )
			return 8;
		else
			return 1;
	}
	
	/**
	 * Null or blank input returns -1, the value EmevtLogFilter members use for "no filter". In the
	 * event type path no NumberFormatException can arise, because getEventType always returns a
	 * code.
	 */
	protected  int integerValue(String fieldName, String fieldValue, boolean isEventType) throws C2OException {
		if ( fieldValue != null && !fieldValue.trim().equals("") ) {
			try {
				if(isEventType) 
					return getEventType(fieldValue);
				else
					return Integer.parseInt(fieldValue);
			}
			catch ( NumberFormatException nfe ) {
				throw new C2OException("Invalid value for field name: " + fieldName);
			}
		} else {
			return -1;
		}
	}
	
	/**
	 * Wraps the integer as the single, unnamed field of a new value map.
	 */
	protected static C2OValueMap toC2OIntegerValueMap(int i) {
		C2OInteger c2oInteger = new C2OInteger();
		c2oInteger.setValue(i);
		C2OField c2oFieldObj = new C2OField();
		
		c2oFieldObj.setC2OValue(c2oInteger);
		c2oFieldObj.setName("");

		C2OValueMap c2oValueMapObj   = new C2OValueMap();
		c2oValueMapObj.addC2OField(c2oFieldObj);
		
		return c2oValueMapObj;
	}
	

	/**
	 * The field is marked as a standard parameter and labelled with its own name on "Result Page"
	 * before being appended to the response.
	 */
	protected void updateResponseMap(String dataSetVarName, C2OField dataSetVarValue){
		dataSetVarValue.setIsStandardParam(true);
		C2OFieldDisplayInformation displayInfo = new C2OFieldDisplayInformation();
		displayInfo.setPage("Result Page");
		displayInfo.setLabel(dataSetVarName);
		displayInfo.setDescription("");
		dataSetVarValue.setC2OFieldDisplayInformation(displayInfo);
		addResponseField(dataSetVarValue );
	}
	
	/**
	 * Each map entry becomes a string field in key iteration order, and every field shares one
	 * display information object whose page is "ResultRow" plus the row number.
	 */
	protected static C2OValueMap toC2OHashMapValueMap(Map<String, String> hmap, int row) {
			
			/**
			 * Copy all the key value pairs from the HashMap to the C20ValueMap
			 */
			C2OValueMap vm = new C2OValueMap();
			C2OFieldDisplayInformation info = new C2OFieldDisplayInformation();
			info.setPage("ResultRow"+row);
						
			// Get all the keys (attribute names) from the hashmap
			Iterator<String> fld = hmap.keySet().iterator();
	
			// retrieve the value of the each attribute
			while ( fld.hasNext() ) {
				String key = fld.next();
			    String val = hmap.get(key);
			    vm.addC2OField(new C2OField(key, new C2OString(val)));
			    // Re-applying the shared info to all fields on each pass is redundant but
			    // harmless, since the object is the same.
			    for (C2OField field: vm.getC2OField()) {
			    	field.setC2OFieldDisplayInformation(info);
			    }
			}
			return vm;
		}
	
	/**
	 * Wraps the string as the single, unnamed field of a new value map.
	 */
	protected static C2OValueMap toC2OStringValueMap(String result) {
		C2OValueMap c2oValueMap   = new C2OValueMap();
		C2OFieldDisplayInformation info = new C2OFieldDisplayInformation();
		info.setPage("Result Page");

		C2OField strField = new C2OField();
    	C2OString strFieldVal = new C2OString();

    	strFieldVal.setValue( result );   	
    	strField.setName("");
		strField.setC2OValue( strFieldVal );
		
		c2oValueMap.addC2OField( strField );
		
		return c2oValueMap;
	}
	
	protected boolean isValidTime(String inTime) {
	    if (inTime == null)
	      return false;

	    /* set the format to use as a constructor argument */
	    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
	    if (inTime.trim().length() != dateFormat.toPattern().length())
	      return false;
	    dateFormat.setLenient(false);
	    try {
	      dateFormat.parse(inTime.trim());
	    }
	    catch (ParseException pe) {
	      return false;
	    }
	    return true;
	}
	
	/**
	 * Only -200, -202, -203, -204, -205 and -299 throw; any other code, including -201 and
	 * non-negative results, returns normally, so callers can pass every native return code through
	 * it.
	 */
	protected void throwNSMException(int returnCode) throws Exception {
		if ( returnCode == -200 ) {
			throw new C2OException("Event Manager not active on node");
		}
		else if ( returnCode == -202 ) {
			throw new C2OException("Requested entity not found");
		}
		else if ( returnCode == -203 ) {
			throw new C2OException("Invalid parameter(s)");
		}
		else if ( returnCode == -204 ) {
			throw new C2OException("Unreachable");
		}
		else if ( returnCode == -205 ){
			throw new C2OException("Function not yet implemented");
		}
		else if ( returnCode == -299 ) {
			throw new C2OException("Other error");
		}			
	}
	
}
