package com.lannonix.c2o.example;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OLong;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.SvcOpDescriptor;
import com.lannonix.c2o.reporting.C2OReportingSvcOpFields;
import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;
import com.lannonix.c2o.service.serviceoperation.ServiceFactory;
import com.lannonix.c2o.service.serviceoperation.ServiceGroupInterface;
import com.lannonix.c2o.service.serviceoperation.ServiceOperationDescriptor;
import com.lannonix.c2o.util.C2OConfigurationHandler;

import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

/**
 * Stand-in for the orchestrator host's part of a run (the example).
 * <pre>
 * RunServiceOperation [--settings FILE] OPERATION [field=value ...]         runs the operation
 * RunServiceOperation [--settings FILE] --edit OPERATION [field=value ...]  the editor's part
 * </pre>
 * The group holding the operation is found among the registered groups; the parameter map is the
 * group descriptor's defaults with the given values over them. A checkbox item of an array is given
 * as {@code field[label]=true}; other arrays as comma-separated items, an item of a map array as
 * {@code key=value;key=value}. Module settings (the configuration handler) come from FILE.
 */
public class RunServiceOperation {

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		boolean edit = false;
		int i = 0;
		for (; i < args.length && args[i].startsWith("--"); i++) {
			if (args[i].equals("--edit")) {
				edit = true;
			} else if (args[i].equals("--settings") && i + 1 < args.length) {
				try (Reader in = Files.newBufferedReader(Paths.get(args[++i]))) {
					settings.load(in);
				}
			}
		}
		if (i >= args.length) {
			System.err.println("usage: RunServiceOperation [--settings FILE] [--edit] OPERATION [field=value ...]");
			System.exit(2);
		}
		List<String> values = Arrays.asList(args).subList(i + 1, args.length);
		if (edit) {
			edit(args[i], values, System.out);
		} else {
			run(args[i], values, settings, System.out);
		}
	}

	/** Runs the operation and prints its response code, reason, result, result fields and reporting SQL. */
	public static RunnableServiceOperation run(String operationName, List<String> values, Properties settings,
			PrintStream out) throws Exception {
		ServiceGroupInterface group = ServiceFactory.getServiceGroupByOperation(operationName);
		SvcOpDescriptor descriptor = group.getServiceOperation(operationName).getSvcOpDescriptor();
		C2OValueMap params = (C2OValueMap) descriptor.getParameters().copy();
		for (String value : values) {
			setValue(params, value);
		}
		RunnableServiceOperation runner = (RunnableServiceOperation) Class.forName(descriptor.getRunnerClass())
				.getDeclaredConstructor().newInstance();
		runner.setGroupName(group.getGroupName());
		runner.setParamValueMap(params);
		runner.setConfigurationHandler(new C2OConfigurationHandler(settings));
		runner.run();

		out.println("responseCode: " + runner.getResponseCode());
		out.println("reason: " + runner.getReason());
		out.println("result: " + runner.getResult());
		for (C2OField field : runner.getResponseFields()) {
			out.println("resultField " + field);
		}
		HashMap<Integer, String> statements = group.getListOfSQLStatements(runner, new C2OReportingSvcOpFields(
				UUID.randomUUID().toString(), group.getGroupName(), runner.getOperationName(),
				runner.getResponseCode(), runner.getReason()));
		for (int i = 0; i < statements.size(); i++) {
			out.println("sql: " + statements.get(i));
		}
		return runner;
	}

	/**
	 * The editor's part: the operation's value map after adjustValueMapBeforeEditing, then after
	 * each given value is set and its field's value-change listeners are fired.
	 */
	public static C2OValueMap edit(String operationName, List<String> values, PrintStream out) throws Exception {
		ServiceOperationDescriptor descriptor = ServiceFactory.getServiceGroupByOperation(operationName)
				.getServiceOperation(operationName);
		C2OValueMap valueMap = (C2OValueMap) descriptor.getSvcOpDescriptor().getParameters().copy();
		descriptor.adjustValueMapBeforeEditing(valueMap, null, null);
		print("at open", valueMap, out);
		for (String value : values) {
			C2OValueMap original = (C2OValueMap) valueMap.copy();
			setValue(valueMap, value).fireValueChange(original, valueMap);
		}
		if (!values.isEmpty()) {
			print("after changes", valueMap, out);
		}
		return valueMap;
	}

	private static void print(String when, C2OValueMap valueMap, PrintStream out) {
		out.println(when + ":");
		for (C2OField field : valueMap.getC2OField()) {
			out.println("  " + field + (field.getC2OValue().isReadOnly() ? " (read-only)" : " (editable)"));
		}
	}

	/** Sets "name=value" (or "name[label]=value" for a checkbox item) in the map, by the field's type. */
	private static C2OField setValue(C2OValueMap valueMap, String assignment) {
		int eq = assignment.indexOf('=');
		String name = eq < 0 ? assignment : assignment.substring(0, eq);
		String text = eq < 0 ? "" : assignment.substring(eq + 1);
		String label = null;
		if (name.endsWith("]") && name.indexOf('[') > 0) {
			label = name.substring(name.indexOf('[') + 1, name.length() - 1);
			name = name.substring(0, name.indexOf('['));
		}
		C2OField field = valueMap.getC2Ofield(name);
		if (field == null) {
			throw new IllegalArgumentException("The operation has no field " + name);
		}
		C2OValue value = field.getC2OValue();
		if (label != null) {
			for (C2OValue item : ((C2OValueArray) value).getC2OValue()) {
				C2OBoolean checkbox = (C2OBoolean) item;
				if (checkbox.getC2OBooleanConstraints().getC2OValueList().getC2OValueMap().getC2OField()[0].getName().equals(label)) {
					checkbox.setValue(Boolean.parseBoolean(text));
					return field;
				}
			}
			throw new IllegalArgumentException("The field " + name + " has no item " + label);
		} else if (value instanceof C2OBoolean) {
			((C2OBoolean) value).setValue(Boolean.parseBoolean(text));
		} else if (value instanceof C2OInteger) {
			((C2OInteger) value).setValue(Integer.parseInt(text));
		} else if (value instanceof C2OLong) {
			((C2OLong) value).setValue(Long.parseLong(text));
		} else if (value instanceof C2OValueArray) {
			C2OValueArray array = new C2OValueArray();
			for (String item : text.isEmpty() ? new String[0] : text.split(",")) {
				array.addC2OValue(item.contains("=") ? toMap(item) : new C2OString(item));
			}
			field.setC2OValue(array);
		} else {
			((C2OString) value).setValue(text);
		}
		return field;
	}

	private static C2OValueMap toMap(String item) {
		C2OValueMap map = new C2OValueMap();
		for (String pair : item.split(";")) {
			int eq = pair.indexOf('=');
			map.addC2OField(new C2OField(pair.substring(0, eq), new C2OString(pair.substring(eq + 1))));
		}
		return map;
	}
}
