package com.lannonix.c2o.util;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OPassword;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.types.C2OValueTypeList;

/**
 * Stand-in for the host's parameter look-up: a field's value from the run's parameter map,
 * else from the module settings (the configuration handler), else null.
 */
public class SvcOpDataHelper {

	public static C2OValue getServiceOperationDataByType(String groupName, String fieldName,
			C2OValueMap paramValueMap, C2OConfigurationHandler configurationHandler, C2OValueTypeList type) {
		C2OField field = paramValueMap == null ? null : paramValueMap.getC2Ofield(fieldName);
		C2OValue value = field == null ? null : field.getC2OValue();
		if (value != null && !isEmpty(value)) {
			return value;
		}
		String setting = configurationHandler == null ? null : configurationHandler.getSetting(fieldName);
		return setting == null ? value : fromText(setting, type);
	}

	/** Reads the named field, then the platform field. */
	public static C2OValue getServiceOperationDataByTypePlatform(String groupName, String fieldName,
			C2OValueMap paramValueMap, C2OConfigurationHandler configurationHandler, C2OValueTypeList type,
			String platformFieldName) {
		C2OValue value = getServiceOperationDataByType(groupName, fieldName, paramValueMap, configurationHandler, type);
		if (value == null || isEmpty(value)) {
			value = getServiceOperationDataByType(groupName, platformFieldName, paramValueMap, configurationHandler, type);
		}
		return value;
	}

	private static boolean isEmpty(C2OValue value) {
		return value instanceof C2OString && (((C2OString) value).getValue() == null || ((C2OString) value).getValue().isEmpty());
	}

	private static C2OValue fromText(String text, C2OValueTypeList type) {
		switch (type) {
		case PASSWORD:
			return new C2OPassword(text);
		case INTEGER:
			C2OInteger integer = new C2OInteger();
			integer.setValue(Integer.parseInt(text.trim()));
			return integer;
		case BOOLEAN:
			return new C2OBoolean(Boolean.parseBoolean(text.trim()));
		default:
			return new C2OString(text);
		}
	}
}
