package itcmws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the ITCM (IT Client Manager) web service: an HTTP server on 127.0.0.1 that answers
 * the SOAP methods of the r11 namespace from what it is told, kept in memory.
 * <p>
 * The first element of the SOAP body is the method (a SOAPAction header that names another method
 * is refused with a SOAP Fault), its children the parameters (an element with
 * children gives a list, or a map where they are flags of different names, as in a mask). Login
 * checks the user name and password the server was started with and returns a session id; every
 * other method refuses an unknown session id with a SOAP Fault. The other methods are mapped by
 * their names onto one store of records per kind (a record is the parameters it was given plus its
 * id and its creation and change dates): Create{Kind} stores, Find{Kind} looks up by the given
 * values ('*' matches any text), Get{Kind} returns a record by its id, Set{Kind} changes the
 * supplied values, Open{Kind}List returns a list handle and a count, a method given a list handle
 * pages through it, Close{Kind}List drops it. A single value is answered in "return", a list
 * handle in "listHandle" and "total", records in one "item" each, with the properties whose
 * "...Required" flag is true (all when the request names none). A record answers the properties of
 * the records it names by id as they are now, and a group or procedure group the counts of what it
 * holds. A "...Supplied" flag of a Set covers the values before it back to the previous flag.
 * <p>
 * Beyond that: the unit groups it starts with are the system groups "All Computers" (every computer
 * created) and "CO-ALL-USERPROFILEGROUPS" (whose members are the user-defined groups, made with
 * CreateUnitGroup); other groups hold the computers linked to them with CreateUnitGroupUnit.
 * Procedures are put into a procedure group with CreateSoftwarePackageProcedureGroupSoftwarePackageProcedure.
 * CreateActivateSoftwareJob makes an active job and an installation per unit it targets; Suspend,
 * Cancel and Abort change the state of the jobs named; EvaluateSoftwarePolicy counts evaluations;
 * ScanPackageOnTargetComputers and DeployPackage make (or, given a jobId, add to) a deployment job
 * whose status GetDeploymentJobStatus gives per target computer.
 * <p>
 * Usage: ITCMWebService PORT USERNAME PASSWORD
 */
public class ITCMWebService {

	private static final String NS = "urn://www.ca.com/Unicenter/DSM/r11";

	/** Request parameter names that stand for another name in the records. */
	private static final Map<String, String> ALIASES = Map.ofEntries(
			Map.entry("computerName", "computerHostName"),
			Map.entry("computerUUID", "computerId"),
			Map.entry("unitName", "computerHostName"),
			Map.entry("softwarePackageGroupName", "name"),
			Map.entry("softwarePackageProcedureGroupName", "name"),
			Map.entry("softwareGroupName", "name"),
			Map.entry("softwareGroupId", "softwarePackageGroupId"),
			Map.entry("parentSoftwarePackageProcedureGroupId", "parentSoftwarePackageGroupId"),
			Map.entry("softwarePolicyName", "name"),
			Map.entry("jobName", "softwareJobName"),
			Map.entry("jobId", "deploymentJobId"),
			Map.entry("groupUUID", "unitGroupId"),
			Map.entry("unitNetAddress", "computerPrimaryNetworkAddress"),
			Map.entry("registrationDateTime", "creationDate"),
			Map.entry("changeDateTime", "changeDate"));

	/** The state a job is put in by each verb. */
	private static final Map<String, String> STATES = Map.of("Suspend", "suspended", "Cancel", "cancelled", "Abort", "aborted");

	/** The system unit groups the service starts with: all computers, and the one holding the user-defined groups. */
	private static final String ALL_COMPUTERS = "All Computers";
	private static final String USER_GROUPS = "CO-ALL-USERPROFILEGROUPS";

	/** The procedure tasks by number, as the list of a package's procedures chooses them. */
	private static final List<String> TASKS = List.of("install", "uninstall", "configure", "activate");

	/** The procedure types a list of a package's procedures chooses: choices, not values of the procedures. */
	private static final List<String> TYPES = List.of("userSelectable", "embedded", "added", "converted", "detected");

	private final String userName;
	private final String password;
	private final Set<String> sessions = ConcurrentHashMap.newKeySet();
	private final Map<String, List<Map<String, Object>>> records = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, ListHandle> lists = new HashMap<String, ListHandle>();

	/** An open list: its records, the properties asked for and the next position. */
	private static class ListHandle {
		final List<Map<String, Object>> items;
		final Map<String, Object> request;
		int next;

		ListHandle(List<Map<String, Object>> items, Map<String, Object> request) {
			this.items = items;
			this.request = request;
		}
	}

	/** A SOAP Fault to answer with. */
	static class Fault extends Exception {
		private static final long serialVersionUID = 1L;

		Fault(String message) {
			super(message);
		}
	}

	public ITCMWebService(String userName, String password) {
		this.userName = userName;
		this.password = password;
		for (String label : List.of(ALL_COMPUTERS, USER_GROUPS)) {
			create("UnitGroup", Map.of("groupLabel", label, "groupSystem", "true"));
		}
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 3) {
			System.err.println("usage: ITCMWebService PORT USERNAME PASSWORD");
			System.exit(2);
		}
		HttpServer server = new ITCMWebService(args[1], args[2]).start(Integer.parseInt(args[0]));
		System.out.println("ITCM web service stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	/** Starts serving on 127.0.0.1 at that port (0: a free one). */
	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body;
		int status = 200;
		String method = "";
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement();
			Element call = firstElement(firstElement(envelope, "Body"), null);
			if (call == null) {
				throw new Fault("The SOAP body holds no method");
			}
			method = call.getLocalName();
			String action = exchange.getRequestHeaders().getOrDefault("SOAPAction", List.of("")).get(0).replace("\"", "");
			if (!action.isEmpty() && !action.equals(method)) {
				throw new Fault("The SOAP action " + action + " is not the method of the body");
			}
			Map<String, Object> params = new LinkedHashMap<String, Object>();
			for (Element param = firstElement(call, null); param != null; param = nextElement(param)) {
				params.put(param.getLocalName(), valueOf(param));
			}
			String answer;
			synchronized (this) {
				answer = call(method, params);
			}
			body = "<r11:" + method + "Response>" + answer + "</r11:" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soapenv:Fault><faultcode>soapenv:" + (e instanceof Fault ? "Client" : "Server") + "</faultcode><faultstring>"
					+ escape(method + ": " + e.getMessage()) + "</faultstring></soapenv:Fault>";
		}
		byte[] response = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:r11=\"" + NS
				+ "\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, response.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(response);
		}
	}

	/** Answers one method call: the children of its response element. */
	String call(String method, Map<String, Object> params) throws Fault {
		if (method.equals("Login")) {
			if (!userName.equals(params.get("userName")) || !password.equals(params.get("password"))) {
				throw new Fault("Invalid user name or password");
			}
			String sessionId = UUID.randomUUID().toString();
			sessions.add(sessionId);
			return element("return", sessionId);
		}
		if (!sessions.contains(params.get("sessionId"))) {
			throw new Fault("Unknown session id " + params.get("sessionId"));
		}
		if (method.equals("Logout")) {
			sessions.remove(params.get("sessionId"));
			return "";
		}
		if (method.startsWith("Open") && (method.endsWith("List") || method.endsWith("ListRecursive"))) {
			String kind = kind(method, "Open", method.endsWith("List") ? "List" : "ListRecursive");
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			Map<String, Object> criteria = new LinkedHashMap<String, Object>(params);
			if (method.equals("OpenSoftwarePackageProcedureList")) {
				criteria.keySet().removeAll(TYPES);
			}
			for (Map<String, Object> record : listed(kind, criteria)) {
				if (!method.equals("OpenSoftwarePackageProcedureList") || ofChosenTask(record, params)) {
					items.add(counted(kind, record));
				}
			}
			if (method.endsWith("Recursive")) {
				for (String groupId : subgroups(String.valueOf(params.get("softwarePackageGroupId")))) {
					Map<String, Object> inGroup = new LinkedHashMap<String, Object>(params);
					inGroup.put("softwarePackageGroupId", groupId);
					items.addAll(find(kind, inGroup));
				}
			}
			String handle = UUID.randomUUID().toString();
			lists.put(handle, new ListHandle(items, params));
			return element("listHandle", handle) + element("total", String.valueOf(items.size()));
		}
		if (method.startsWith("Close") && (method.endsWith("List") || method.endsWith("ListRecursive"))) {
			if (lists.remove(params.get("listHandle")) == null) {
				throw new Fault("Unknown list handle " + params.get("listHandle"));
			}
			return "";
		}
		if (params.containsKey("listHandle")) {
			ListHandle list = lists.get(params.get("listHandle"));
			if (list == null) {
				throw new Fault("Unknown list handle " + params.get("listHandle"));
			}
			int end = Math.min(list.items.size(), list.next + count(params, list.items.size()));
			List<Map<String, Object>> page = list.items.subList(list.next, end);
			list.next = end;
			return items(page, list.request);
		}
		if (method.equals("CreateActivateSoftwareJob")) {
			Object packageId = byId("SoftwarePackageProcedure", params.get("softwarePackageProcedureId")).get("softwarePackageId");
			List<Object> units = new ArrayList<Object>(list(params.get("unitIds")));
			for (Object groupId : list(params.get("unitGroupIds"))) {
				unitsOf(groupId).forEach(unit -> units.add(unit.get("computerId")));
			}
			Map<String, Object> job = create("SoftwareJob", params);
			job.put("softwareJobState", "active");
			if ("".equals(job.getOrDefault("softwarePackageInstallProcedureId", ""))) {
				job.put("softwarePackageInstallProcedureId", job.get("softwarePackageProcedureId"));
			}
			for (Object unitId : units) {
				create("SoftwarePackageInstallation", Map.of("computerId", unitId, "unitId", unitId, "softwareJobId",
						job.get("softwareJobId"), "softwarePackageId", packageId));
			}
			return element("return", String.valueOf(job.get("softwareJobId")));
		}
		if (method.equals("ScanPackageOnTargetComputers") || method.equals("DeployPackage")) {
			Object jobId = params.getOrDefault("jobId", "");
			Map<String, Object> job = "".equals(jobId) ? create("DeploymentJob", params) : byId("DeploymentJob", jobId);
			store(job, params);
			List<Object> targets = new ArrayList<Object>(list(job.get("targets")));
			List<Object> credentials = new ArrayList<Object>(list(job.get("credentials")));
			targets.addAll(list(params.get("targetMachines")));
			for (Object credential : list(params.get("arrayOfTargetMachineCredentials"))) {
				Object target = ((Map<?, ?>) credential).get("targetMachine");
				credentials.add(target);
				if (!targets.contains(target)) {
					targets.add(target);
				}
			}
			job.put("targets", targets);
			job.put("credentials", credentials);
			job.put("state", method.equals("DeployPackage") ? "deployed" : "scanned");
			return element("return", String.valueOf(job.get("deploymentJobId")));
		}
		if (method.equals("GetDeploymentJobStatus")) {
			Map<String, Object> job = byId("DeploymentJob", param(params, "deploymentJobId"));
			List<Map<String, Object>> computers = new ArrayList<Map<String, Object>>();
			for (Object target : list(job.get("targets"))) {
				computers.add(Map.of("computerName", target, "computerStatusMsg", job.get("state"),
						"credentialsNecessary", String.valueOf(!list(job.get("credentials")).contains(target))));
			}
			return items(computers, params);
		}
		if (method.equals("GetDeploymentPackages")) {
			return items(records.getOrDefault("DeploymentPackage", List.of()), params);
		}
		if (method.equals("GetSystemGroupUUID")) {
			for (Map<String, Object> group : records.get("UnitGroup")) {
				if ("true".equals(group.get("groupSystem")) && group.get("groupLabel").equals(params.get("systemGroup"))) {
					return element("return", String.valueOf(group.get("unitGroupId")));
				}
			}
			return element("return", "");
		}
		if (method.equals("EvaluateSoftwarePolicy")) {
			Map<String, Object> policy = byId("SoftwarePolicy", params.get("softwarePolicyId"));
			policy.put("evaluations", String.valueOf(Integer.parseInt(String.valueOf(policy.getOrDefault("evaluations", "0"))) + 1));
			policy.put("lastEvaluateType", params.get("evaluateType"));
			return "";
		}
		for (Map.Entry<String, String> verb : STATES.entrySet()) {
			if (method.startsWith(verb.getKey())) {
				String kind = kind(method, verb.getKey(), method.endsWith("s") ? "s" : "");
				List<Object> ids = new ArrayList<Object>();
				params.values().forEach(value -> ids.addAll(list(value)));
				ids.add(param(params, idKey(kind)));
				ids.removeIf(id -> id == null || "".equals(id));
				List<Map<String, Object>> named = new ArrayList<Map<String, Object>>();
				for (Object id : ids) {
					named.add(byId(kind, id));
				}
				named.forEach(record -> record.put(kind.equals("SoftwareJob") ? "softwareJobState" : "state", verb.getValue()));
				return "";
			}
		}
		if (method.startsWith("Create")) {
			return element("return", String.valueOf(create(kind(method, "Create", ""), params).get(idKey(kind(method, "Create", "")))));
		}
		if (method.startsWith("Find")) {
			List<Map<String, Object>> found = find(kind(method, "Find", ""), params);
			if (!requiredProperties(params).isEmpty()) {
				return items(found.subList(0, Math.min(found.size(), count(params, found.size()))), params);
			}
			return element("return", found.isEmpty() ? "" : String.valueOf(found.get(0).get(idKey(kind(method, "Find", "")))));
		}
		if (method.startsWith("Get")) {
			String kind = kind(method, "Get", "");
			return items(List.of(counted(kind, byId(kind, param(params, idKey(kind))))), params);
		}
		if (method.startsWith("Set")) {
			String kind = kind(method, "Set", "");
			Map<String, Object> record = byId(kind, param(params, idKey(kind)));
			Map<String, Object> pending = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, Object> param : params.entrySet()) {
				String name = ALIASES.getOrDefault(param.getKey(), param.getKey());
				if (name.endsWith("Supplied")) {
					if ("true".equals(param.getValue())) {
						record.putAll(pending);
					}
					pending.clear();
				} else if (!isMeta(name) && !name.equals(idKey(kind))) {
					pending.put(name, param.getValue());
				}
			}
			record.putAll(pending);
			record.put("changeDate", now());
			return "";
		}
		throw new Fault("Unknown method " + method);
	}

	/** Stores a new record of the kind: a new id, its dates, and the parameters (but the meta ones and the "...Supplied" flags). */
	private Map<String, Object> create(String kind, Map<String, Object> params) {
		Map<String, Object> record = new LinkedHashMap<String, Object>();
		record.put(idKey(kind), UUID.randomUUID().toString());
		record.put("creationDate", now());
		record.put("changeDate", record.get("creationDate"));
		store(record, params);
		records.computeIfAbsent(kind, k -> new ArrayList<Map<String, Object>>()).add(record);
		return record;
	}

	/** A procedure is listed when its task is chosen, or when "all" or no task is chosen. */
	private static boolean ofChosenTask(Map<String, Object> procedure, Map<String, Object> params) {
		String task = String.valueOf(procedure.get("softwarePackageProcedureTask"));
		return "true".equals(params.get("all")) || TASKS.stream().noneMatch(name -> "true".equals(params.get(name)))
				|| task.matches("[0-3]") && "true".equals(params.get(TASKS.get(Integer.parseInt(task))));
	}

	/** Puts the parameters into the record, but the meta ones, the "...Supplied" flags and empty values over held ones. */
	private static void store(Map<String, Object> record, Map<String, Object> params) {
		for (Map.Entry<String, Object> param : params.entrySet()) {
			String name = ALIASES.getOrDefault(param.getKey(), param.getKey());
			if (!isMeta(param.getKey()) && !name.endsWith("Supplied") && !("".equals(param.getValue()) && record.containsKey(name))) {
				record.put(name, param.getValue());
			}
		}
	}

	/** The records an Open...List method lists. */
	private List<Map<String, Object>> listed(String kind, Map<String, Object> params) throws Fault {
		if (kind.equals("UnitGroupUnitMembers")) {
			List<Map<String, Object>> units = new ArrayList<Map<String, Object>>();
			String property = ALIASES.getOrDefault(String.valueOf(params.get("unitProperty")), String.valueOf(params.get("unitProperty")));
			for (Map<String, Object> unit : unitsOf(params.get("unitGroupId"))) {
				if (property.isEmpty() || glob(joined(unit).get(property), String.valueOf(params.get("searchString")))) {
					units.add(unit);
				}
			}
			return units;
		}
		if (kind.equals("UnitGroupUnitGroupMembers")) {
			boolean userGroups = USER_GROUPS.equals(byId("UnitGroup", params.get("unitGroupId")).get("groupLabel"));
			List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> group : records.get("UnitGroup")) {
				if (userGroups ? !"true".equals(group.get("groupSystem")) : params.get("unitGroupId").equals(group.get("parentUnitGroupId"))) {
					groups.add(group);
				}
			}
			return groups;
		}
		if (kind.equals("SoftwarePackageInstallation")) {
			List<Map<String, Object>> installations = new ArrayList<Map<String, Object>>();
			List<Object> units = new ArrayList<Object>();
			unitsOf(params.get("unitGroupId")).forEach(unit -> units.add(unit.get("computerId")));
			for (Map<String, Object> installation : records.getOrDefault(kind, List.of())) {
				if (installation.get("softwarePackageId").equals(params.get("softwarePackageId")) && units.contains(installation.get("computerId"))) {
					Map<String, Object> current = new LinkedHashMap<String, Object>(installation);
					current.putAll(byId("SoftwareJob", installation.get("softwareJobId")));
					installations.add(current);
				}
			}
			return installations;
		}
		return find(kind, parentOf(kind, params));
	}

	/** The computers of a unit group: every computer for the all-computers group, else those linked to it (CreateUnitGroupUnit). */
	private List<Map<String, Object>> unitsOf(Object unitGroupId) throws Fault {
		if (ALL_COMPUTERS.equals(byId("UnitGroup", unitGroupId).get("groupLabel"))) {
			return records.getOrDefault("Computer", List.of());
		}
		return find("UnitGroupUnit", Map.of("unitGroupId", unitGroupId));
	}

	/** A list parameter's values, else none. */
	private static List<?> list(Object value) {
		return value instanceof List ? (List<?>) value : List.of();
	}

	private static boolean glob(Object value, String pattern) {
		return String.valueOf(value).matches(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"));
	}

	/**
	 * A record as it is answered and looked up: it gets the own properties of each record it names by
	 * that record's id, as they are now (a procedure of a package gets the package's name and version);
	 * named by an id with a name before it, under that name (basedOnSoftwarePackageId gives
	 * basedOnSoftwarePackageName).
	 */
	private Map<String, Object> joined(Map<String, Object> record) {
		Map<String, Object> joined = new LinkedHashMap<String, Object>(record);
		for (Map.Entry<String, List<Map<String, Object>>> kind : records.entrySet()) {
			String idKey = idKey(kind.getKey());
			String prefix = idKey.substring(0, idKey.length() - 2);
			for (Map.Entry<String, Object> link : record.entrySet()) {
				if (!link.getKey().equals(idKey) && !link.getKey().endsWith(kind.getKey() + "Id")) {
					continue;
				}
				String by = link.getKey().substring(0, link.getKey().length() - idKey.length());
				for (Map<String, Object> other : kind.getValue()) {
					if (other.get(idKey).equals(link.getValue())) {
						other.forEach((name, value) -> {
							if (name.startsWith(prefix)) {
								joined.put(by.isEmpty() ? name : by + Character.toUpperCase(name.charAt(0)) + name.substring(1), value);
							}
						});
					}
				}
			}
		}
		return joined;
	}

	/** A group or procedure group with the counts the service keeps of it: its parents, child groups, packages or procedures. */
	private Map<String, Object> counted(String kind, Map<String, Object> record) {
		Map<String, Object> counted = new LinkedHashMap<String, Object>(record);
		Object id = record.get(idKey(kind));
		Object parent = record.get("parentSoftwarePackageGroupId");
		if (kind.equals("SoftwarePackageGroup")) {
			counted.put("noOfParentSoftwarePackageGroups", holding("SoftwarePackageGroup", "softwarePackageGroupId", parent));
			counted.put("noOfChildSoftwarePackageGroups", holding(kind, "parentSoftwarePackageGroupId", id));
			counted.put("noOfSoftwarePackages", holding("SoftwarePackageGroupSoftwarePackage", "softwarePackageGroupId", id));
		} else if (kind.equals("SoftwarePackageProcedureGroup")) {
			counted.put("noOfParentSoftwarePackageProcedureGroups", holding("SoftwarePackageGroup", "softwarePackageGroupId", parent)
					+ holding(kind, "softwarePackageProcedureGroupId", parent));
			counted.put("noOfSoftwarePackageProcedures", holding(kind + "SoftwarePackageProcedure", "softwarePackageProcedureGroupId", id));
		}
		return counted;
	}

	/** The number of records of the kind whose value of that name is the one given. */
	private int holding(String kind, String name, Object value) {
		int count = 0;
		for (Map<String, Object> record : records.getOrDefault(kind, List.of())) {
			count += value != null && value.equals(record.get(name)) ? 1 : 0;
		}
		return count;
	}

	private static String now() {
		return LocalDateTime.now().withNano(0).toString();
	}

	/** The request's value of that name, or of a name that stands for it. */
	private static Object param(Map<String, Object> params, String name) {
		for (Map.Entry<String, Object> param : params.entrySet()) {
			if (ALIASES.getOrDefault(param.getKey(), param.getKey()).equals(name)) {
				return param.getValue();
			}
		}
		return null;
	}

	/** In the list of a kind, the kind's own id names the parent of the records listed. */
	private static Map<String, Object> parentOf(String kind, Map<String, Object> params) {
		Map<String, Object> criteria = new LinkedHashMap<String, Object>(params);
		Object parent = criteria.remove(idKey(kind));
		if (parent != null) {
			criteria.put("parent" + kind + "Id", parent);
		}
		return criteria;
	}

	/** The ids of the software package groups below that group, at any depth. */
	private List<String> subgroups(String groupId) {
		List<String> ids = new ArrayList<String>();
		for (Map<String, Object> group : records.getOrDefault("SoftwarePackageGroup", List.of())) {
			if (!groupId.isEmpty() && groupId.equals(group.get("parentSoftwarePackageGroupId"))) {
				String id = String.valueOf(group.get("softwarePackageGroupId"));
				ids.add(id);
				ids.addAll(subgroups(id));
			}
		}
		return ids;
	}

	/** The records of the kind that hold every value given in the request ('*' matches any text). */
	private List<Map<String, Object>> find(String kind, Map<String, Object> params) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> record : records.getOrDefault(kind, List.of())) {
			Map<String, Object> joined = joined(record);
			boolean matches = true;
			for (Map.Entry<String, Object> param : params.entrySet()) {
				String name = ALIASES.getOrDefault(param.getKey(), param.getKey());
				if (!isMeta(param.getKey()) && param.getValue() instanceof String && joined.containsKey(name)) {
					matches &= glob(joined.get(name), (String) param.getValue());
				}
			}
			if (matches) {
				found.add(record);
			}
		}
		return found;
	}

	private Map<String, Object> byId(String kind, Object id) throws Fault {
		for (Map<String, Object> record : records.getOrDefault(kind, List.of())) {
			if (record.get(idKey(kind)).equals(id)) {
				return record;
			}
		}
		throw new Fault("No " + kind + " with id " + id);
	}

	/** One "item" per record, with the properties the request asks for (all when it names none). */
	private String items(List<Map<String, Object>> page, Map<String, Object> request) {
		List<String> required = requiredProperties(request);
		StringBuilder out = new StringBuilder();
		for (Map<String, Object> stored : page) {
			Map<String, Object> record = joined(stored);
			StringBuilder item = new StringBuilder();
			for (String property : required.isEmpty() ? record.keySet() : required) {
				Object value = record.containsKey(property) ? record.get(property) : record.get(ALIASES.getOrDefault(property, property));
				item.append(element(property, value == null ? "" : String.valueOf(value)));
			}
			out.append("<item>").append(item).append("</item>");
		}
		return out.toString();
	}

	private static List<String> requiredProperties(Map<String, Object> request) {
		List<String> required = new ArrayList<String>();
		for (Map.Entry<String, Object> param : request.entrySet()) {
			if (param.getKey().endsWith("Required") && "true".equals(param.getValue())) {
				String property = param.getKey().substring(0, param.getKey().length() - "Required".length());
				required.add(property.matches("b[A-Z].*") ? Character.toLowerCase(property.charAt(1)) + property.substring(2) : property);
			}
		}
		return required;
	}

	/** The number a "noOf..." parameter asks for, else all. */
	private static int count(Map<String, Object> params, int all) {
		for (Map.Entry<String, Object> param : params.entrySet()) {
			if (param.getKey().startsWith("noOf") && String.valueOf(param.getValue()).matches("\\d+")) {
				return Integer.parseInt((String) param.getValue());
			}
		}
		return all;
	}

	private static boolean isMeta(String name) {
		return name.equals("sessionId") || name.equals("listHandle") || name.startsWith("noOf") || name.endsWith("Required");
	}

	private static String kind(String method, String prefix, String suffix) {
		return method.substring(prefix.length(), method.length() - suffix.length());
	}

	private static String idKey(String kind) {
		return Character.toLowerCase(kind.charAt(0)) + kind.substring(1) + "Id";
	}

	/** A parameter's text; with children, a list of their texts or maps, or a map where they are texts of different names (a mask's flags). */
	private static Object valueOf(Element param) {
		if (firstElement(param, null) == null) {
			return param.getTextContent();
		}
		List<Object> values = new ArrayList<Object>();
		Map<String, String> flags = new LinkedHashMap<String, String>();
		for (Element item = firstElement(param, null); item != null; item = nextElement(item)) {
			if (firstElement(item, null) == null) {
				values.add(item.getTextContent());
				flags.put(item.getLocalName(), item.getTextContent());
			} else {
				Map<String, String> map = new LinkedHashMap<String, String>();
				for (Element member = firstElement(item, null); member != null; member = nextElement(member)) {
					map.put(member.getLocalName(), member.getTextContent());
				}
				values.add(map);
			}
		}
		return flags.size() > 1 && flags.size() == values.size() ? flags : values;
	}

	private static Element firstElement(Node parent, String localName) {
		for (Node child = parent == null ? null : parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && (localName == null || localName.equals(child.getLocalName()))) {
				return (Element) child;
			}
		}
		return null;
	}

	private static Element nextElement(Element element) {
		for (Node next = element.getNextSibling(); next != null; next = next.getNextSibling()) {
			if (next instanceof Element) {
				return (Element) next;
			}
		}
		return null;
	}

	private static String element(String name, String value) {
		return "<" + name + ">" + escape(value) + "</" + name + ">";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
