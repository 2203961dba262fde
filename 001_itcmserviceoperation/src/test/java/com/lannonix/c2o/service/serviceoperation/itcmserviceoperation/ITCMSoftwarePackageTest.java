/*
 * Runs the package, package group, procedure and procedure group operations against the ITCM
 * service and reads results back through the get, find and list operations. Small helpers create
 * packages, groups and procedures and return the new id. data runs an operation that must complete
 * and returns its response data. Package-to-group links, volumes and procedure-to-procedure-group
 * links are made by sending hand-written XML through the base operation. Several tests rename a
 * package after linking it, to show that lookups follow the stored object and not the name used
 * when it was created.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Software packages, package groups, procedures and procedure groups (jobs 7-28). */
public class ITCMSoftwarePackageTest extends ITCMTestBase {

	/**
	 * Creates a package and returns its id. The same name may exist under several versions.
	 */
	private String createPackage(String name, String version) throws Exception {
		return returned("ITCMCreateSoftwarePackageServiceOperation", "softwarePackageName=" + name,
				"softwarePackageVersion=" + version);
	}

	/**
	 * The parent group is named, not given by id.
	 */
	private String createGroup(String name, String parent) throws Exception {
		return returned("ITCMCreateSoftwarePackageGroupServiceOperation", "softwarePackageGroupName=" + name,
				"parentSoftwarePackageGroupName=" + parent);
	}

	/**
	 * Creates a procedure with the given name and task in the package, and returns its id.
	 */
	private String createProcedure(String packageId, String name, String task) throws Exception {
		return returned("ITCMCreateSoftwarePackageProcedureServiceOperation", "softwarePackageId=" + packageId,
				"softwarePackageProcedureName=" + name, "softwarePackageProcedureTask=" + task);
	}

	/**
	 * Fails the test, with the operation's reason as the message, unless the run completes.
	 * Returns soapResponseData.
	 */
	private String data(String operation, String... values) throws Exception {
		RunnableServiceOperation runner = run(operation, values);
		assertEquals(runner.getReason(), "Completed", runner.getResponseCode());
		return field(runner, "soapResponseData");
	}

	@Test
	public void createdPackageIsFoundByNameAndVersion() throws Exception {
		// Find matches name and version together: with Editor 1.0 and 2.0 present, 1.0 yields the
		// first id, and version 3.0 yields no id.
		String editor = createPackage("Editor", "1.0");
		createPackage("Editor", "2.0");
		assertEquals(editor, returned("ITCMFindSoftwarePackageServiceOperation", "softwarePackageName=Editor",
				"softwarePackageVersion=1.0"));
		assertEquals("", returned("ITCMFindSoftwarePackageServiceOperation", "softwarePackageName=Editor",
				"softwarePackageVersion=3.0"));
	}

	@Test
	public void getPackageReadsItsProperties() throws Exception {
		String editor = createPackage("Editor", "1.0");
		// Writer is based on Editor. Get must report the base package's id, name and version. It
		// must leave out supplier once that property is turned off, and carry registration and
		// change timestamps that start with a 20xx year followed by a dash.
		String writer = returned("ITCMCreateSoftwarePackageServiceOperation", "softwarePackageName=Writer", "softwarePackageVersion=2.0",
				"basedOnSoftwarePackageId=" + editor);
		String got = data("ITCMGetSoftwarePackageServiceOperation", "softwarePackageId=" + writer,
				"softwarePackagePropertiesRequired[Supplier]=false");
		assertTrue(got, got.contains("softwarePackageName=Writer, softwarePackageVersion=2.0, basedOnSoftwarePackageId=" + editor
				+ ", basedOnSoftwarePackageName=Editor, basedOnSoftwarePackageVersion=1.0") && !got.contains("supplier")
				&& got.matches(".*registrationDateTime=20\\d\\d-.*changeDateTime=20\\d\\d-.*"));
	}

	/**
	 * Renames through the set operation by ticking the name's Supplied checkbox.
	 */
	private void rename(String packageId, String name) throws Exception {
		data("ITCMSetSoftwarePackageServiceOperation", "softwarePackageId=" + packageId, "isSoftwarePackageNameSupplied=true",
				"softwarePackageName=" + name);
	}

	@Test
	public void packageListIsPagedAndClosed() throws Exception {
		createPackage("Editor", "1.0");
		createPackage("Viewer", "2.1");
		// Without a count, the list holds every package, and the response fields also carry the
		// close-list response. A count of 1 returns only the first package created. Asking for 5
		// when 2 exist reports a total of 2.
		RunnableServiceOperation runner = run("ITCMGetSoftwarePackagesServiceOperation");
		String all = field(runner, "soapResponseData");
		assertTrue(all, all.contains("Editor") && all.contains("Viewer"));
		assertTrue(runner.getResponseFields().toString().contains("CloseSoftwarePackageListResponse"));
		String one = data("ITCMGetSoftwarePackagesServiceOperation", "noOfSoftwarePackages=1");
		assertTrue(one, one.contains("Editor") && !one.contains("Viewer"));
		RunnableServiceOperation tooMany = run("ITCMGetSoftwarePackagesServiceOperation", "noOfSoftwarePackages=5");
		assertEquals("2", field(tooMany, "totalNoOfSoftwarePackages"));
	}

	@Test
	public void setPackageChangesOnlySuppliedProperties() throws Exception {
		String id = createPackage("Editor", "1.0");
		// The first call sets the comment. The second unticks the comment but passes a new one,
		// which must be ignored while the rename applies.
		run("ITCMSetSoftwarePackageServiceOperation", "softwarePackageId=" + id, "isCommentSupplied=true", "comment=checked");
		run("ITCMSetSoftwarePackageServiceOperation", "softwarePackageId=" + id, "isCommentSupplied=false", "comment=ignored",
				"isSoftwarePackageNameSupplied=true", "softwarePackageName=Writer");
		String got = data("ITCMGetSoftwarePackageServiceOperation", "softwarePackageId=" + id);
		assertTrue(got, got.contains("comment=checked") && got.contains("softwarePackageName=Writer"));
	}

	@Test
	public void groupIsCreatedUnderItsNamedParent() throws Exception {
		// Tools is made under Office by naming its parent. Office's children include Tools's id,
		// and a find for Tools without a parent finds no id.
		String office = createGroup("Office", "");
		String tools = createGroup("Tools", "Office");
		assertTrue(data("ITCMGetSoftwarePackageGroupsServiceOperation", "softwarePackageGroupId=" + office).contains(tools));
		assertEquals("a group of that name at the top level only", "",
				returned("ITCMFindSoftwarePackageGroupServiceOperation", "softwarePackageGroupName=Tools"));
	}

	@Test
	public void groupIsFoundUnderItsParent() throws Exception {
		createGroup("Office", "");
		String tools = createGroup("Tools", "Office");
		// Naming the parent lets the find reach the child group.
		assertEquals(tools, returned("ITCMFindSoftwarePackageGroupServiceOperation", "softwarePackageGroupName=Tools",
				"parentSoftwarePackageGroupName=Office"));
	}

	@Test
	public void getGroupReadsItsProperties() throws Exception {
		// Office holds one package and one child group, so get reports 0 parents, 1 child and 1
		// package.
		String office = createGroup("Office", "");
		putInGroup(office, createPackage("Editor", "1.0"));
		createGroup("Tools", "Office");
		String got = data("ITCMGetSoftwarePackageGroupServiceOperation", "softwarePackageGroupId=" + office);
		assertTrue(got, got.contains("softwarePackageGroupId=" + office + ", noOfParentSoftwarePackageGroups=0, "
				+ "noOfChildSoftwarePackageGroups=1, noOfSoftwarePackages=1, name=Office")
				&& got.matches(".*creationDate=20\\d\\d-.*changeDate=20\\d\\d-.*"));
	}

	@Test
	public void groupsUnderAGroupAreListed() throws Exception {
		String office = createGroup("Office", "");
		createGroup("Tools", "Office");
		createGroup("Games", "");
		String listed = data("ITCMGetSoftwarePackageGroupsServiceOperation", "softwarePackageGroupId=" + office);
		// Games sits outside Office, and Office is not listed among its own children.
		assertTrue(listed, listed.contains("name=Tools") && !listed.contains("Games") && !listed.contains("name=Office"));
	}

	@Test
	public void setGroupRenamesIt() throws Exception {
		String office = createGroup("Office", "");
		// The name is ticked and the comment is not, so "ignored" must not appear. A fresh runner
		// given the name without any flag must still complete.
		run("ITCMSetSoftwareGroupServiceOperation", "softwareGroupId=" + office, "softwareGroupNameSupplied=true",
				"softwareGroupName=Work", "commentSupplied=false", "comment=ignored");
		String got = data("ITCMGetSoftwarePackageGroupServiceOperation", "softwarePackageGroupId=" + office);
		assertTrue(got, got.contains("name=Work") && !got.contains("ignored"));
		RunnableServiceOperation withoutFlags = runWith(new RunnerITCMSetSoftwareGroupServiceOperation(), "softwareGroupId=" + office,
				"softwareGroupName=Other");
		assertEquals(withoutFlags.getReason(), "Completed", withoutFlags.getResponseCode());
	}

	/**
	 * Links the package to the group with CreateSoftwarePackageGroupSoftwarePackage sent raw, and
	 * requires Completed.
	 */
	private void putInGroup(String groupId, String packageId) throws Exception {
		assertEquals("Completed", run("ITCMBaseServiceOperation", "serviceURL=" + settings.getProperty("itcmURL"),
				"methodName=CreateSoftwarePackageGroupSoftwarePackage",
				"inlineText=<r11:CreateSoftwarePackageGroupSoftwarePackage xmlns:r11=\"urn://www.ca.com/Unicenter/DSM/r11\">"
						+ "<sessionId/><softwarePackageGroupId>" + groupId + "</softwarePackageGroupId><softwarePackageId>"
						+ packageId + "</softwarePackageId></r11:CreateSoftwarePackageGroupSoftwarePackage>").getResponseCode());
	}

	@Test
	public void packagesOfAGroupAreListed() throws Exception {
		String editor = createPackage("Editor", "1.0");
		putInGroup(createGroup("Office", ""), editor);
		putInGroup(createGroup("Tools", "Office"), createPackage("Viewer", "2.1"));
		rename(editor, "Writer");
		// Only Office's own package is listed, under its current name Writer. Viewer, which sits
		// in the subgroup Tools, is left out.
		String listed = data("ITCMGetSWPkgGrpSWPkgsServiceOperation", "softwarePkgGrpName=Office");
		assertTrue(listed, listed.contains("softwarePackageName=Writer") && !listed.contains("Viewer"));
	}

	@Test
	public void packagesOfAGroupAndItsSubgroupsAreListed() throws Exception {
		putInGroup(createGroup("Office", ""), createPackage("Editor", "1.0"));
		String viewer = createPackage("Viewer", "2.1");
		putInGroup(createGroup("Tools", "Office"), viewer);
		putInGroup(createGroup("Games", ""), createPackage("Chess", "1.0"));
		rename(viewer, "Reader");
		// The recursive list takes in Tools's package under its new name Reader and leaves out
		// Chess, which sits in Games.
		String listed = data("ITCMGetSWPkgGrpSWPkgsRecursiveServiceOperation", "softwarePkgGrpName=Office");
		assertTrue(listed, listed.contains("Editor") && listed.contains("softwarePackageName=Reader") && !listed.contains("Chess"));
		// With noOfSoftwarePkgs=1, only one package is answered. Reader appears in none of the
		// response fields, including the close response.
		RunnableServiceOperation firstPage = run("ITCMGetSWPkgGrpSWPkgsRecursiveServiceOperation", "softwarePkgGrpName=Office",
				"noOfSoftwarePkgs=1");
		assertFalse("the close answers no page", firstPage.getResponseFields().toString().contains("Reader"));
		// An unknown group name still completes but lists nothing.
		assertFalse("no group of that name", data("ITCMGetSWPkgGrpSWPkgsRecursiveServiceOperation", "softwarePkgGrpName=Nothing")
				.contains("Editor"));
	}

	/**
	 * Adds a named volume to a package through the raw method. Its result code is not checked.
	 */
	private void createVolume(String packageId, String name) throws Exception {
		run("ITCMBaseServiceOperation", "serviceURL=" + settings.getProperty("itcmURL"), "methodName=CreateSoftwarePackageVolume",
				"inlineText=<r11:CreateSoftwarePackageVolume xmlns:r11=\"urn://www.ca.com/Unicenter/DSM/r11\"><sessionId/>"
						+ "<softwarePackageId>" + packageId + "</softwarePackageId><softwarePackageVolumeName>" + name
						+ "</softwarePackageVolumeName></r11:CreateSoftwarePackageVolume>");
	}

	@Test
	public void procedureIsAddedToItsPackageWithItsVolume() throws Exception {
		String editor = createPackage("Editor", "1.0");
		createVolume(editor, "disk1");
		// Naming volume disk1 stores its 36-character id on the procedure. A volume name the
		// package lacks, such as disk9, fails the create.
		String id = returned("ITCMCreateSoftwarePackageProcedureServiceOperation", "softwarePackageId=" + editor,
				"softwarePackageProcedureName=Install", "softwarePackageProcedureTask=Install", "softwarePackageVolumeName=disk1");
		String got = data("ITCMGetSoftwarePackageProcedureServiceOperation", "softwarePackageProcedureId=" + id);
		assertTrue(got, got.contains("softwarePackageName=Editor") && got.matches(".*softwarePackageVolumeId=[-0-9a-f]{36}.*"));
		assertEquals("Failed", run("ITCMCreateSoftwarePackageProcedureServiceOperation", "softwarePackageId=" + editor,
				"softwarePackageProcedureName=Setup", "softwarePackageVolumeName=disk9").getResponseCode());
	}

	@Test
	public void procedureIsFoundByPackageNameAndTask() throws Exception {
		String editor = createPackage("Editor", "1.0");
		String install = createProcedure(editor, "Main", "Install");
		// Two procedures are both named Main but differ in task. After the rename, the find under
		// Writer returns the Install one, and the old name Editor finds no id.
		createProcedure(editor, "Main", "Uninstall");
		rename(editor, "Writer");
		assertEquals(install, returned("ITCMFindSoftwarePackageProcedureServiceOperation", "softwarePackageName=Writer",
				"softwarePackageVersion=1.0", "softwarePackageProcedureName=Main", "softwarePackageProcedureTask=Install"));
		assertEquals("", returned("ITCMFindSoftwarePackageProcedureServiceOperation", "softwarePackageName=Editor",
				"softwarePackageVersion=1.0", "softwarePackageProcedureName=Main", "softwarePackageProcedureTask=Install"));
	}

	@Test
	public void getProcedureReadsItsProperties() throws Exception {
		// Task Configure is stored as 2. A bracketed mask entry sets only the named bit:
		// operationMask[offline]=true gives offline=true and prompt=false. A plain
		// bootBeforeMask=reboot gives reboot=true and noReboot=false.
		String id = returned("ITCMCreateSoftwarePackageProcedureServiceOperation", "softwarePackageId=" + createPackage("Editor", "1.0"),
				"softwarePackageProcedureName=Main", "softwarePackageProcedureTask=Configure", "operationMask[offline]=true",
				"bootBeforeMask=reboot", "managementTypeMask[sd]=true");
		String got = data("ITCMGetSoftwarePackageProcedureServiceOperation", "softwarePackageProcedureId=" + id);
		assertTrue(got, got.contains("softwarePackageProcedureName=Main, softwarePackageProcedureTask=2")
				&& got.contains("operationMask={offline=true, prompt=false") && got.contains("bootBeforeMask={noReboot=false, reboot=true")
				&& got.contains("managementTypeMask={sd=true, sm=false}"));
	}

	@Test
	public void proceduresOfTheChosenTypesAreListed() throws Exception {
		String editor = createPackage("Editor", "1.0");
		createProcedure(editor, "Setup", "Install");
		createProcedure(editor, "Remove", "Uninstall");
		// Tune is user-selectable. Type All lists all three procedures, Configure lists Tune, and
		// Uninstall lists Remove without Setup.
		returned("ITCMCreateSoftwarePackageProcedureServiceOperation", "softwarePackageId=" + editor, "softwarePackageProcedureName=Tune",
				"softwarePackageProcedureTask=Configure", "userSelectable=true");
		String all = data("ITCMGetSoftwarePackageProceduresServiceOperation", "softwarePackageId=" + editor,
				"softwarePackageProcedureType[All]=true");
		assertTrue(all, all.contains("Setup") && all.contains("Remove") && all.contains("Tune"));
		assertTrue(data("ITCMGetSoftwarePackageProceduresServiceOperation", "softwarePackageId=" + editor,
				"softwarePackageProcedureType[Configure]=true").contains("Tune"));
		String chosen = data("ITCMGetSoftwarePackageProceduresServiceOperation", "softwarePackageId=" + editor,
				"softwarePackageProcedureType[Uninstall]=true");
		assertTrue(chosen, chosen.contains("Remove") && !chosen.contains("Setup"));
	}

	@Test
	public void setProcedureChangesOnlySuppliedProperties() throws Exception {
		String editor = createPackage("Editor", "1.0");
		createVolume(editor, "disk1");
		createVolume(editor, "disk2");
		String id = returned("ITCMCreateSoftwarePackageProcedureServiceOperation", "softwarePackageId=" + editor,
				"softwarePackageProcedureName=Main", "softwarePackageProcedureTask=Install", "softwarePackageVolumeName=disk1");
		// The comment, volume and operation mask are ticked, but the name is not. So the name
		// stays Main, the volume moves to disk2, and only prompt is set in the mask. One flag
		// covers both the package id and the volume name that locate the volume.
		run("ITCMSetSoftwarePackageProcedureServiceOperation", "softwarePackageProcedureId=" + id, "isCommentSupplied=true",
				"comment=checked", "isSoftwarePackageProcedureNameSupplied=false", "softwarePackageProcedureName=ignored",
				"isSoftwarePackageVolumeIdSupplied=true", "softwarePackageId=" + editor, "softwarePackageVolumeName=disk2",
				"operationMaskSupplied=true", "operationMask[prompt]=true");
		String got = data("ITCMGetSoftwarePackageProcedureServiceOperation", "softwarePackageProcedureId=" + id);
		assertTrue(got, got.contains("comment=checked") && got.contains("softwarePackageProcedureName=Main")
				&& got.contains("softwarePackageVolumeName=disk2") && got.contains("operationMask={offline=false, prompt=true"));
		// A fresh runner given only the comment, with no mask fields, must still complete and
		// store the comment.
		RunnableServiceOperation withoutMasks = runWith(new RunnerITCMSetSoftwarePackageProcedureSvcOp(),
				"softwarePackageProcedureId=" + id, "isCommentSupplied=true", "comment=again");
		assertEquals(withoutMasks.getReason(), "Completed", withoutMasks.getResponseCode());
		assertTrue(data("ITCMGetSoftwarePackageProcedureServiceOperation", "softwarePackageProcedureId=" + id).contains("comment=again"));
	}

	@Test
	public void procedureIsMadeToDependOnAnother() throws Exception {
		String editor = createPackage("Editor", "1.0");
		String install = createProcedure(editor, "Setup", "Install");
		String configure = createProcedure(editor, "Tune", "Configure");
		// The dependency create returns a 36-character id.
		assertEquals(36, returned("ITCMCreateSoftwarePackageProcedureDependencyServiceOperation",
				"softwarePackageProcedureId=" + configure, "dependantSoftwarePackageProcedureId=" + install).length());
	}

	@Test
	public void procedureGroupIsCreatedAndFound() throws Exception {
		// Created by name, the procedure group is found by the same name; another name finds no
		// id.
		String id = returned("ITCMCreateSoftwarePackageProcedureGroupServiceOperation", "softwarePackageProcedureGroupName=Setups");
		assertEquals(id, returned("ITCMFindSoftwarePackageProcedureGroupServiceOperation", "softwarePackageProcedureGroupName=Setups"));
		assertEquals("", returned("ITCMFindSoftwarePackageProcedureGroupServiceOperation", "softwarePackageProcedureGroupName=Other"));
	}

	@Test
	public void procedureGroupIsReadAndRenamed() throws Exception {
		createGroup("Office", "");
		// The group is created under Office, and a procedure is then linked to it raw. So get
		// reports 1 parent and 1 procedure. A later rename through isNameSupplied must keep the
		// comment.
		String id = returned("ITCMCreateSoftwarePackageProcedureGroupServiceOperation", "softwarePackageProcedureGroupName=Setups",
				"comment=first", "parentSoftwarePackageGroupName=Office");
		run("ITCMBaseServiceOperation", "serviceURL=" + settings.getProperty("itcmURL"),
				"methodName=CreateSoftwarePackageProcedureGroupSoftwarePackageProcedure",
				"inlineText=<r11:CreateSoftwarePackageProcedureGroupSoftwarePackageProcedure xmlns:r11=\"urn://www.ca.com/Unicenter/DSM/r11\">"
						+ "<sessionId/><softwarePackageProcedureGroupId>" + id + "</softwarePackageProcedureGroupId><softwarePackageProcedureId>"
						+ createProcedure(createPackage("Editor", "1.0"), "Main", "Install")
						+ "</softwarePackageProcedureId></r11:CreateSoftwarePackageProcedureGroupSoftwarePackageProcedure>");
		String got = data("ITCMGetSoftwarePackageProcedureGroupServiceOperation", "softwarePackageProcedureGroupId=" + id);
		assertTrue(got, got.contains("noOfParentSoftwarePackageProcedureGroups=1, noOfSoftwarePackageProcedures=1, name=Setups, comment=first")
				&& got.matches(".*creationDate=20\\d\\d-.*changeDate=20\\d\\d-.*"));
		run("ITCMSetSoftwarePackageProcedureGroupServiceOperation", "softwarePackageProcedureGroupId=" + id, "isNameSupplied=true",
				"name=Installs");
		assertTrue(data("ITCMGetSoftwarePackageProcedureGroupServiceOperation", "softwarePackageProcedureGroupId=" + id)
				.contains("name=Installs, comment=first"));
	}

	@Test
	public void procedureTaskNamesBecomeNumbers() {
		RunnerITCMFindSoftwarePackageProcedureServiceOperation runner = new RunnerITCMFindSoftwarePackageProcedureServiceOperation();
		Map<String, Integer> tasks = new HashMap<String, Integer>();
		for (String task : new String[] { "Install", "uninstall", "CONFIGURE", "Activate", "Deploy" }) {
			tasks.put(task, runner.getProcedureTask(task));
		}
		// A TreeMap sorts the keys, so the expected string does not depend on HashMap order.
		// Upper-case keys sort before lower-case ones.
		assertEquals("{Activate=3, CONFIGURE=2, Deploy=-1, Install=0, uninstall=1}", new java.util.TreeMap<String, Integer>(tasks).toString());
	}
}
