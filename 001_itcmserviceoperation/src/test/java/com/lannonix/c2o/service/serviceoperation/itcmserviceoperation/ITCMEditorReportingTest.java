/*
 * Checks how the service operation editor locks and unlocks fields, and what a run prints for
 * reporting. The tests open a descriptor through RunServiceOperation.edit, optionally apply
 * "name=value" assignments in order, and then compare the read-only flags of the resulting value
 * map. The reporting test runs a find operation with the shared test settings. It then searches
 * the captured output for the value tuples written for the run and for its input.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.example.RunServiceOperation;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

/** The editor's read-only fields (job 48) and the reporting SQL of a run (job 49). */
public class ITCMEditorReportingTest extends ITCMTestBase {

	/** Per descriptor that adjusts the value map: its "...Supplied" checkbox and field pairs. */
	private static final String[][] PAIRS = {
			{ "ITCMSetSoftwareJobServiceOperation", "softwareJobNameSupplied:softwareJobName executionDateSupplied:executionDate "
					+ "timeoutHoursSupplied:timeoutHours startWhenSupplied:startWhen bootBeforeMaskSupplied:bootBeforeMask "
					+ "bootAfterMaskSupplied:bootAfterMask operationMaskSupplied:operationMask userParametersSupplied:userParameters "
					+ "promptTimeoutHoursSupplied:promptTimeoutHours deliveryCalendarSupplied:deliveryCalendar deliveryDateSupplied:deliveryDate" },
			{ "ITCMSetSoftwareGroupServiceOperation", "softwareGroupNameSupplied:softwareGroupName commentSupplied:comment" },
			{ "ITCMSetSoftwarePackageServiceOperation", "isSoftwarePackageNameSupplied:softwarePackageName "
					+ "isSoftwarePackageVersionSupplied:softwarePackageVersion isSupplierSupplied:supplier isCommentSupplied:comment "
					+ "isArchiveCommentSupplied:archiveComment isSoftwarePackageMaskSupplied:checksum" },
			{ "ITCMSetSoftwarePackageProcedureServiceOperation", "isSoftwarePackageProcedureNameSupplied:softwarePackageProcedureName "
					+ "isSoftwarePackageProcedureTaskSupplied:softwarePackageProcedureTask "
					+ "isSoftwarePackageProcedureTypeSupplied:softwarePackageProcedureType isCommentSupplied:comment "
					+ "isUserSelectableSupplied:userSelectable isExternalProcedureSupplied:externalProcedure "
					+ "isOperatingSystemTypeSupplied:operatingSystemType isSubPathSupplied:subPath isProcToRunSupplied:procToRun "
					+ "isParametersSupplied:parameters isSoftwarePackageVolumeIdSupplied:softwarePackageVolumeName "
					+ "isSoftwarePackageVolumeIdSupplied:softwarePackageId operationMaskSupplied:operationMask "
					+ "bootBeforeMaskSupplied:bootBeforeMask bootAfterMaskSupplied:bootAfterMask "
					+ "isDependencyQueryIdSupplied:dependancyQueryName isManagementTypeMaskSupplied:managementTypeMask" },
			{ "ITCMSetSoftwarePackageProcedureGroupServiceOperation", "isNameSupplied:name isCommentSupplied:comment" },
			{ "ITCMScanPackageOnTargetComputersServiceOperation", "targetMachinesSupplied:arrayOfTargetMachines "
					+ "domainNameSupplied:domainName startIPAddressSupplied:startIPAddress endIPAddressSupplied:endIPAddress "
					+ "queryNameSupplied:queryName URISupplied:URI deploymentPackageFromSSSupplied:deploymentPackageFromSS "
					+ "scanStagedPackagesSupplied:scanStagedPackages packageVersionSupplied:packageVersion platformSupplied:platform "
					+ "languageSupplied:language" } };

	/**
	 * Opens the named descriptor and applies each "field=value" string in the order given. The
	 * editor's printed output goes into an in-memory buffer that nothing reads, so only the
	 * returned value map is checked.
	 */
	private static C2OValueMap edit(String operation, String... values) throws Exception {
		return RunServiceOperation.edit(operation, Arrays.asList(values), new PrintStream(new ByteArrayOutputStream()));
	}

	/**
	 * Reads the read-only flag of the field's current value. The field must be present in the map.
	 */
	private static boolean readOnly(C2OValueMap valueMap, String field) {
		return valueMap.getC2Ofield(field).getC2OValue().isReadOnly();
	}

	/**
	 * Single-pair case: with nothing set, the job name is locked. Ticking only its Supplied
	 * checkbox unlocks that field, while an unrelated field, the execution date, stays locked.
	 */
	@Test
	public void suppliedCheckboxMakesItsFieldEditable() throws Exception {
		C2OValueMap opened = edit("ITCMSetSoftwareJobServiceOperation");
		assertTrue(readOnly(opened, "softwareJobName"));
		C2OValueMap changed = edit("ITCMSetSoftwareJobServiceOperation", "softwareJobNameSupplied=true");
		assertEquals(false, readOnly(changed, "softwareJobName"));
		assertEquals(true, readOnly(changed, "executionDate"));
	}

	@Test
	public void eachCheckboxControlsItsOwnFields() throws Exception {
		// Every descriptor in PAIRS is tested. Each "checkbox:field" token is split on the colon,
		// and the second half is the field that the checkbox unlocks.
		for (String[] descriptor : PAIRS) {
			String[] pairs = descriptor[1].split(" ");
			// Baseline: with no values applied, every paired field starts read-only. The message
			// names the descriptor and the pair, so a failure points at the exact entry.
			C2OValueMap opened = edit(descriptor[0]);
			for (String pair : pairs) {
				assertTrue(descriptor[0] + " " + pair, readOnly(opened, pair.split(":")[1]));
			}
			// Each checkbox is ticked in a fresh edit, so no effect of an earlier checkbox carries
			// over.
			for (String pair : pairs) {
				String checkbox = pair.split(":")[0];
				C2OValueMap changed = edit(descriptor[0], checkbox + "=true");
				for (String other : pairs) {
					// Matching on "checkbox:" rather than on the field lets one checkbox own
					// several fields. In the procedure entry, isSoftwarePackageVolumeIdSupplied
					// appears twice, so softwarePackageVolumeName and softwarePackageId must both
					// turn editable while all other fields stay locked. The colon also stops one
					// checkbox name from matching a longer one that starts with it.
					boolean own = other.startsWith(checkbox + ":");
					assertEquals(descriptor[0] + " " + checkbox + " " + other, !own, readOnly(changed, other.split(":")[1]));
				}
				// Ticking and then unticking the checkbox in one edit must lock the field again.
				// So the flag must follow the latest assignment, not only ever unlock.
				assertTrue(readOnly(edit(descriptor[0], checkbox + "=true", checkbox + "=false"), pair.split(":")[1]));
			}
		}
	}

	/**
	 * The two group-kind checkboxes lock each other. When the descriptor is opened, neither is
	 * read-only. After "isSystemGroup=true" the pair reads "false true", meaning the system flag
	 * is editable and the user-defined flag is locked. Setting the first flag back to false frees
	 * both again.
	 */
	@Test
	public void systemAndUserDefinedGroupExcludeEachOther() throws Exception {
		C2OValueMap opened = edit("ITCMGetUnitGroupServiceOperation");
		// Both flags are joined into one string so that a failing assertion shows the whole pair.
		assertEquals("false false", readOnly(opened, "isSystemGroup") + " " + readOnly(opened, "isUserDefinedGroup"));
		C2OValueMap system = edit("ITCMGetUnitGroupServiceOperation", "isSystemGroup=true");
		assertEquals("false true", readOnly(system, "isSystemGroup") + " " + readOnly(system, "isUserDefinedGroup"));
		C2OValueMap user = edit("ITCMGetUnitGroupServiceOperation", "isUserDefinedGroup=true");
		assertEquals("true false", readOnly(user, "isSystemGroup") + " " + readOnly(user, "isUserDefinedGroup"));
		C2OValueMap neither = edit("ITCMGetUnitGroupServiceOperation", "isSystemGroup=true", "isSystemGroup=false");
		assertEquals("false false", readOnly(neither, "isSystemGroup") + " " + readOnly(neither, "isUserDefinedGroup"));
	}

	/**
	 * Runs a find with one input value and captures everything printed. The output must contain
	 * one tuple for the run, holding the group, operation and Completed status, and one tuple
	 * linking the operation, the input's field name and its value.
	 */
	@Test
	public void reportingRecordsTheRunUnderItsOwnOperation() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stream is opened with autoflush and UTF-8, the same charset used to decode the
		// buffer afterwards.
		RunServiceOperation.run("ITCMFindSoftwareJobServiceOperation", Arrays.asList("softwarePackageName=Editor"), settings,
				new PrintStream(out, true, "UTF-8"));
		String printed = out.toString("UTF-8");
		assertTrue(printed, printed.contains("'ITCMSvcGroup', 'ITCMFindSoftwareJobServiceOperation', 'Completed'"));
		assertTrue(printed, printed.contains("'ITCMFindSoftwareJobServiceOperation', 'softwarePackageName', 'Editor')"));
	}
}
