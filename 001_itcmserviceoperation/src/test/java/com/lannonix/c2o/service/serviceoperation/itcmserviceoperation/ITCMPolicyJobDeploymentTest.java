/*
 * Exercises the policy, software job, installation, unit group, scan and deployment operations end
 * to end against the ITCM service at the "itcmURL" setting. Before each test two computers are
 * created. The ids of the "All Computers" group and of pc-alpha are then parsed from responses
 * into fields that later helpers reuse. The helpers chain together: installProcedure makes a
 * package and its Install procedure, createJob aims that procedure at pc-alpha, and installations
 * reads back what the group holds. send calls service methods such as GetSoftwarePolicy or
 * GetSoftwareJob directly through the base operation. One test swaps the service URL for a local
 * HTTP recorder, and two tests call runner methods without any service.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.service.serviceoperation.RunnableServiceOperation;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

/** Policies, software jobs, installations, unit groups, scans and deployments (jobs 29-44). */
public class ITCMPolicyJobDeploymentTest extends ITCMTestBase {

	/**
	 * Id of the system group "All Computers". It is reused as the unit group for policies and for
	 * installation queries.
	 */
	private String allComputers;
	/**
	 * Id of pc-alpha. Jobs target only this unit, so pc-beta must never appear among
	 * installations.
	 */
	private String alpha;

	/**
	 * Runs before every test. pc-beta gets no network address, so only pc-alpha carries 10.0.0.5.
	 * The group lookup passes isSystemGroup=true because a lookup with no kind chosen fails, as
	 * unitGroupIsTakenFromTheChosenKindOfGroup shows.
	 */
	@Before
	public void createComputers() throws Exception {
		run("ITCMCreateComputerServiceOperation", "computerHostName=pc-alpha", "computerPrimaryNetworkAddress=10.0.0.5");
		run("ITCMCreateComputerServiceOperation", "computerHostName=pc-beta");
		// The pattern takes the run of hex digits and hyphens that follows "groupUUID=".
		allComputers = first("groupUUID=([-0-9a-f]+)", data("ITCMGetUnitGroupServiceOperation", "groupName=All Computers",
				"isSystemGroup=true"));
		alpha = first("computerUUID=([-0-9a-f]+)", field(run("ITCMFindComputerServiceOperation", "computerName=pc-alpha"),
				"soapResponseData"));
	}

	/**
	 * Runs an operation and fails the test, with the operation's reason as the message, unless the
	 * code is "Completed". It returns the soapResponseData text that the assertions search.
	 */
	private String data(String operation, String... values) throws Exception {
		RunnableServiceOperation runner = run(operation, values);
		assertEquals(runner.getReason(), "Completed", runner.getResponseCode());
		return field(runner, "soapResponseData");
	}

	/** Sends a request of the stand-in's own with the base operation, as a user would. */
	private String send(String method, String elements) throws Exception {
		// Wraps the child elements in an element named after the method, in the r11 namespace,
		// with an empty sessionId first. For example, send("GetSoftwarePolicy",
		// "<softwarePolicyId>X</softwarePolicyId>") posts <r11:GetSoftwarePolicy
		// ...><sessionId/><softwarePolicyId>X</softwarePolicyId></r11:GetSoftwarePolicy>.
		return data("ITCMBaseServiceOperation", "serviceURL=" + settings.getProperty("itcmURL"), "methodName=" + method,
				"inlineText=<r11:" + method + " xmlns:r11=\"urn://www.ca.com/Unicenter/DSM/r11\"><sessionId/>" + elements + "</r11:"
						+ method + ">");
	}

	/**
	 * Creates a policy on All Computers and returns its id. The date uses the month/day/year
	 * hour:minute:second form that the operation accepts.
	 */
	private String createPolicy(String name) throws Exception {
		return returned("ITCMCreateSoftwarePolicyServiceOperation", "unitGroupId=" + allComputers, "softwarePolicyName=" + name,
				"nextEvaluationDate=12/24/2026 22:30:00");
	}

	/**
	 * Creates a package named Editor, version 1.0, then an Install procedure in it, and returns
	 * the procedure id. Every call creates a new package and procedure.
	 */
	private String installProcedure() throws Exception {
		String editor = returned("ITCMCreateSoftwarePackageServiceOperation", "softwarePackageName=Editor",
				"softwarePackageVersion=1.0");
		return returned("ITCMCreateSoftwarePackageProcedureServiceOperation", "softwarePackageId=" + editor,
				"softwarePackageProcedureName=Install", "softwarePackageProcedureTask=Install");
	}

	/**
	 * Creates and activates a job for the procedure on pc-alpha only, and returns the job id.
	 */
	private String createJob(String procedure, String name) throws Exception {
		return returned("ITCMCreateActivateSoftwareJobServiceOperation", "softwarePackageProcedureId=" + procedure,
				"unitIdsArray=" + alpha, "jobName=" + name, "executionDate=12/24/2026 22:30:00");
	}

	/**
	 * Finds the Editor 1.0 package id, then lists its installations within All Computers. Tests
	 * use this listing to read back job names and states.
	 */
	private String installations() throws Exception {
		String editor = returned("ITCMFindSoftwarePackageServiceOperation", "softwarePackageName=Editor", "softwarePackageVersion=1.0");
		return data("ITCMGetSoftwarePackageInstallationsServiceOperation", "softwarePackageId=" + editor, "unitGroupId=" + allComputers);
	}

	@Test
	public void policyIsCreatedForAUnitGroupWithItsDateSplit() throws Exception {
		// The assertion expects the one date string to come back split into separate year, month,
		// dayOfMonth, hour and minute fields.
		String policy = send("GetSoftwarePolicy", "<softwarePolicyId>" + createPolicy("Nightly") + "</softwarePolicyId>");
		assertTrue(policy, policy.contains("unitGroupId=" + allComputers) && policy.contains("name=Nightly")
				&& policy.contains("year=2026, month=12, dayOfMonth=24, hour=22, minute=30"));
		// A day-first date with no time part ends Failed, and its reason starts with the field's
		// format message.
		RunnableServiceOperation bad = run("ITCMCreateSoftwarePolicyServiceOperation", "unitGroupId=" + allComputers,
				"softwarePolicyName=Bad", "nextEvaluationDate=24/12/2026");
		assertEquals("Failed", bad.getResponseCode());
		assertTrue(bad.getReason(), bad.getReason().startsWith("Invalid format for 'Next Evaluation Date' field."));
	}

	@Test
	public void policyIsFoundByNameAndEvaluated() throws Exception {
		// Evaluating by name alone must reach the policy just created and record one evaluation on
		// it.
		String id = createPolicy("Nightly");
		data("ITCMEvaluateSoftwarePolicyServiceOperation", "softwarePolicyName=Nightly");
		assertTrue(send("GetSoftwarePolicy", "<softwarePolicyId>" + id + "</softwarePolicyId>").contains("evaluations=1"));
	}

	@Test
	public void jobIsCreatedAndActivatedOnItsUnits() throws Exception {
		// Only pc-alpha is in unitIdsArray, so the listing shows pc-alpha with an active job and
		// never pc-beta.
		createJob(installProcedure(), "EditorJob");
		String installed = installations();
		assertTrue(installed, installed.contains("unitName=pc-alpha") && installed.contains("softwareJobState=active")
				&& !installed.contains("pc-beta"));
		// A job with no units and a year-first date fails, and so does a job whose procedure id is
		// unknown. The FindSoftwareJob check that follows confirms that no job was stored, because
		// its return list is empty.
		assertEquals("Failed", run("ITCMCreateActivateSoftwareJobServiceOperation", "softwarePackageProcedureId=" + installProcedure(),
				"executionDate=2026-12-24").getResponseCode());
		assertEquals("Failed", run("ITCMCreateActivateSoftwareJobServiceOperation", "softwarePackageProcedureId=unknown",
				"unitIdsArray=" + alpha).getResponseCode());
		assertTrue("no job is stored", send("FindSoftwareJob", "<softwarePackageProcedureId>unknown</softwarePackageProcedureId>")
				.contains("return=]"));
	}

	/**
	 * Starts a local HTTP server that records every request body and answers each with an empty
	 * SOAP envelope. This lets the test inspect the exact XML the operation sends.
	 */
	@Test
	public void deliveryDateSuppliedFlagReachesTheJobRequest() throws Exception {
		StringBuilder sent = new StringBuilder();
		// Port 0 lets the system choose a free port; the real port is read back when the URL is
		// built.
		HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		recorder.createContext("/", exchange -> {
			sent.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A 200 reply with an empty Body lets the run finish without a fault.
			byte[] empty = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\"><Body/></Envelope>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, empty.length);
			exchange.getResponseBody().write(empty);
			exchange.close();
		});
		recorder.start();
		// The shared settings now point at the recorder, so this run posts there.
		settings.setProperty("itcmURL", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
		run("ITCMCreateActivateSoftwareJobServiceOperation", "itcmSessionID=recorded", "softwarePackageProcedureId=p",
				"deliveryDate=12/24/2026 22:30:00");
		recorder.stop(0);
		// Expects the date's minute element to be followed directly by deliveryDateSupplied set to
		// true. So a delivery date given on its own turns its Supplied flag on in the request.
		assertTrue(sent.toString(), sent.toString().contains("<minute_50>30</minute_50><deliveryDateSupplied>true</deliveryDateSupplied>"));
	}

	@Test
	public void jobOfAPackagesProcedureIsFound() throws Exception {
		// A find by package name, version, procedure name and task must return the same id that
		// createJob returned.
		String job = createJob(installProcedure(), "EditorJob");
		assertEquals(job, returned("ITCMFindSoftwareJobServiceOperation", "softwarePackageName=Editor", "softwarePackageVersion=1.0",
				"softwarePackageProcedureName=Install", "softwarePackageProcedureTask=Install"));
	}

	@Test
	public void setJobChangesOnlySuppliedProperties() throws Exception {
		String job = createJob(installProcedure(), "EditorJob");
		// The name's Supplied flag is true but timeoutHoursSupplied is absent. So the rename
		// applies, and the timeout of 99 must not reach the job.
		data("ITCMSetSoftwareJobServiceOperation", "softwareJobId=" + job, "softwareJobNameSupplied=true", "softwareJobName=Renamed",
				"timeoutHours=99");
		String installed = installations();
		assertTrue(installed, installed.contains("softwareJobName=Renamed"));
		assertFalse(send("GetSoftwareJob", "<softwareJobId>" + job + "</softwareJobId>").contains("timeoutHours=99"));
		// runWith is given a runner instance directly. With every other Supplied flag absent, the
		// call must still complete and apply the rename.
		RunnableServiceOperation withoutFlags = runWith(new RunnerITCMSetSoftwareJobServiceOperation(), "softwareJobId=" + job,
				"softwareJobNameSupplied=true", "softwareJobName=Again");
		assertEquals(withoutFlags.getReason(), "Completed", withoutFlags.getResponseCode());
		assertTrue(installations().contains("softwareJobName=Again"));
	}

	@Test
	public void listedJobsAreSuspendedOrCancelled() throws Exception {
		// Two jobs share one procedure. Suspend acts on the first, cancel on the second, and each
		// keeps the state it was given.
		String procedure = installProcedure();
		String first = createJob(procedure, "First");
		String second = createJob(procedure, "Second");
		data("ITCMSuspendSoftwareJobsServiceOperation", "softwareJobsArray=" + first);
		data("ITCMCancelSoftwareJobsServiceOperation", "softwareJobsArray=" + second);
		assertTrue(send("GetSoftwareJob", "<softwareJobId>" + first + "</softwareJobId>").contains("softwareJobState=suspended"));
		assertTrue(send("GetSoftwareJob", "<softwareJobId>" + second + "</softwareJobId>").contains("softwareJobState=cancelled"));
		String third = createJob(procedure, "Third");
		// A list that mixes a real id with "unknown" fails both operations. The third job stays
		// active, so neither operation applied part of the list.
		assertEquals("Failed", run("ITCMSuspendSoftwareJobsServiceOperation", "softwareJobsArray=" + third + ",unknown").getResponseCode());
		assertEquals("Failed", run("ITCMCancelSoftwareJobsServiceOperation", "softwareJobsArray=" + third + ",unknown").getResponseCode());
		assertTrue(send("GetSoftwareJob", "<softwareJobId>" + third + "</softwareJobId>").contains("softwareJobState=active"));
	}

	@Test
	public void installationsOfAPackageInAGroupAreListed() throws Exception {
		// The installation row joins package, job and unit data, including pc-alpha's network
		// address.
		createJob(installProcedure(), "EditorJob");
		String installed = installations();
		assertTrue(installed, installed.contains("softwarePackageName=Editor") && installed.contains("softwareJobName=EditorJob")
				&& installed.contains("unitNetAddress=10.0.0.5"));
	}

	@Test
	public void unitGroupIsTakenFromTheChosenKindOfGroup() throws Exception {
		// Lab is created as a user-defined group through the raw method. It is found only with
		// isUserDefinedGroup=true, and the lookup fails both with isSystemGroup=true and with no
		// kind chosen.
		send("CreateUnitGroup", "<groupLabel>Lab</groupLabel>");
		assertTrue(data("ITCMGetUnitGroupServiceOperation", "groupName=Lab", "isUserDefinedGroup=true").contains("groupLabel=Lab"));
		assertEquals("Failed", run("ITCMGetUnitGroupServiceOperation", "groupName=Lab", "isSystemGroup=true").getResponseCode());
		assertEquals("Failed", run("ITCMGetUnitGroupServiceOperation", "groupName=Lab").getResponseCode());
	}

	@Test
	public void unitIdsOfAGroupMatchTheProperty() throws Exception {
		// Matches computerHostName in All Computers against the wildcard pc-a*. The result must
		// return pc-alpha's id and leave out pc-beta.
		String units = data("ITCMGetUnitIDServiceOperation", "unitGroupId=" + allComputers, "unitProperty=computerHostName",
				"searchString=pc-a*");
		assertTrue(units, units.contains("computerId=" + alpha) && !units.contains("pc-beta"));
	}

	@Test
	public void scanStartsADeploymentJobOnTheTargets() throws Exception {
		// With targetMachinesSupplied true, the comma-separated list names both computers. The
		// returned id is a deployment job whose status for each computer reads scanned.
		String job = returned("ITCMScanPackageOnTargetComputersServiceOperation", "targetMachinesSupplied=true",
				"arrayOfTargetMachines=pc-alpha,pc-beta", "productName=Office", "packageName=Editor", "packageVersion=1.0");
		String status = data("ITCMGetDeploymentJobStatusServiceOperation", "jobId=" + job);
		assertTrue(status, status.contains("computerName=pc-alpha") && status.contains("computerName=pc-beta")
				&& status.contains("computerStatusMsg=scanned"));
	}

	/**
	 * Deploys to pc-alpha with one credential entry and one parameter entry, each written as
	 * key=value pairs separated by semicolons. Returns the deployment job id. The password holds
	 * "<" so that a markup character is carried through.
	 */
	private String deploy() throws Exception {
		return returned("ITCMDeployPackageServiceOperation", "arrayOfTargetMachineCredentials=targetMachine=pc-alpha;userName=admin;passWord=a<b",
				"productName=Office", "packageName=Editor", "packageVersion=1.0", "arrayOfParameterValues=paramName=DIR;value=/opt/editor");
	}

	@Test
	public void deploymentJobHoldsTheTargetsCredentialsAndParameters() throws Exception {
		// The stored job must hold both entries unchanged, including the raw "<", and be in state
		// deployed.
		String job = send("GetDeploymentJob", "<deploymentJobId>" + deploy() + "</deploymentJobId>");
		assertTrue(job, job.contains("arrayOfTargetMachineCredentials=[{targetMachine=pc-alpha, userName=admin, passWord=a<b}]")
				&& job.contains("arrayOfParameterValues=[{paramName=DIR, value=/opt/editor}]") && job.contains("state=deployed"));
	}

	@Test
	public void deploymentPackagesAreListed() throws Exception {
		// With the Platform property turned off, the package listing must contain no platform
		// field at all.
		send("CreateDeploymentPackage", "<productName>Office</productName><packageName>Editor</packageName>");
		String listed = data("ITCMGetDeploymentPackagesServiceOperation", "deploymentPackagePropertiesRequired[Platform]=false");
		assertTrue(listed, listed.contains("productName=Office, packageName=Editor") && !listed.contains("platform"));
	}

	@Test
	public void deploymentJobStatusIsGivenPerComputer() throws Exception {
		// Status is given for each computer; for this job pc-alpha reads deployed and needs no
		// credentials.
		String status = data("ITCMGetDeploymentJobStatusServiceOperation", "jobId=" + deploy());
		assertTrue(status, status.contains("computerName=pc-alpha") && status.contains("computerStatusMsg=deployed")
				&& status.contains("credentialsNecessary=false"));
	}

	@Test
	public void deploymentJobIsSuspendedThenAborted() throws Exception {
		// Suspending and then aborting change the computer's status in turn. Aborting an unknown
		// id fails.
		String job = deploy();
		data("ITCMSuspendDeploymentJobServiceOperation", "jobId=" + job);
		assertTrue(data("ITCMGetDeploymentJobStatusServiceOperation", "jobId=" + job).contains("computerStatusMsg=suspended"));
		data("ITCMAbortDeploymentJobServiceOperation", "jobId=" + job);
		assertTrue(data("ITCMGetDeploymentJobStatusServiceOperation", "jobId=" + job).contains("computerStatusMsg=aborted"));
		assertEquals("Failed", run("ITCMAbortDeploymentJobServiceOperation", "jobId=unknown").getResponseCode());
	}

	/**
	 * Matching ignores case, as "rac_automatic" and "internal_nosless" show. Any unknown name maps
	 * to 0, the same number as the first name.
	 */
	@Test
	public void policyAndDownloadNamesBecomeNumbers() {
		RunnerITCMCreateComputerServiceOperation runner = new RunnerITCMCreateComputerServiceOperation();
		assertEquals("0 1 2 3 0", runner.getRACPolicy("RAC_COMMON") + " " + runner.getRACPolicy("rac_automatic") + " "
				+ runner.getRACPolicy("RAC_DEFERRED") + " " + runner.getRACPolicy("RAC_DISABLED") + " " + runner.getRACPolicy("other"));
		assertEquals("0 1 2 0", runner.getDownloadMethod("INTERNAL_NOS") + " " + runner.getDownloadMethod("internal_nosless") + " "
				+ runner.getDownloadMethod("DTS_NOSLESS") + " " + runner.getDownloadMethod("other"));
	}

	/**
	 * Builds the arrays in memory and converts them without calling the service. Each map becomes
	 * one wrapping element whose children follow the order the fields were added. The characters
	 * &, <, >, " and ' become XML entities.
	 */
	@Test
	public void credentialsAndParameterValuesBecomeEscapedXML() throws Exception {
		C2OValueMap credential = new C2OValueMap();
		credential.addC2OField(new C2OField("targetMachine", new C2OString("pc&1")));
		credential.addC2OField(new C2OField("userName", new C2OString("<admin>")));
		credential.addC2OField(new C2OField("passWord", new C2OString("a\"b'c")));
		C2OValueArray credentials = new C2OValueArray();
		credentials.addC2OValue(credential);
		RunnerITCMDeployPackageServiceOperation runner = new RunnerITCMDeployPackageServiceOperation();
		assertEquals("<machineCredentialsArray><targetMachine>pc&amp;1</targetMachine><userName>&lt;admin&gt;</userName>"
				+ "<passWord>a&quot;b&apos;c</passWord></machineCredentialsArray>", runner.convertArrayOfMachineCredentialsToXML(credentials));
		C2OValueMap value = new C2OValueMap();
		value.addC2OField(new C2OField("paramName", new C2OString("DIR")));
		// The Java literal is C:\A&B. Only the ampersand is escaped; the backslash stays as it is.
		value.addC2OField(new C2OField("value", new C2OString("C:\\A&B")));
		C2OValueArray values = new C2OValueArray();
		values.addC2OValue(value);
		assertEquals("<parameterValueArray><paramName>DIR</paramName><value>C:\\A&amp;B</value></parameterValueArray>",
				runner.convertArrayOfParameterValuesToXML(values));
	}
}
