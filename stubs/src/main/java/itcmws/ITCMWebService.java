package itcmws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
 * The first element of the SOAP body is the method, its children the parameters (an element with
 * children gives a list). Login checks the user name and password the server was started with and
 * returns a session id; every other method refuses an unknown session id with a SOAP Fault.
 * The other methods are mapped by their names onto one store of records per kind (a record is the
 * parameters it was given plus its id): Create{Kind} stores, Find{Kind} looks up by the given
 * values ('*' matches any text), Get{Kind} returns a record by its id, Set{Kind} changes the
 * supplied values, Open{Kind}List returns a list handle and a count, a method given a list handle
 * pages through it, Close{Kind}List drops it. A single value is answered in "return", a list
 * handle in "listHandle" and "total", records in one "item" each, with the properties whose
 * "...Required" flag is true (all when the request names none).
 * <p>
 * Usage: ITCMWebService PORT USERNAME PASSWORD
 */
public class ITCMWebService {

	private static final String NS = "urn://www.ca.com/Unicenter/DSM/r11";

	/** Request parameter names that stand for another name in the records. */
	private static final Map<String, String> ALIASES = Map.of(
			"computerName", "computerHostName",
			"computerUUID", "computerId",
			"softwarePackageGroupName", "name",
			"softwarePackageProcedureGroupName", "name",
			"softwareGroupName", "name",
			"softwareGroupId", "softwarePackageGroupId",
			"parentSoftwarePackageProcedureGroupId", "parentSoftwarePackageGroupId");

	/** The procedure tasks by number, as the list of a package's procedures chooses them. */
	private static final List<String> TASKS = List.of("install", "uninstall", "configure", "activate");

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
			for (Map<String, Object> record : find(kind, parentOf(kind, params))) {
				Object task = record.get("softwarePackageProcedureTask");
				if (!method.equals("OpenSoftwarePackageProcedureList") || !TASKS.stream().anyMatch(t -> "true".equals(params.get(t)))
						|| "true".equals(params.get("all")) || "true".equals(params.get(TASKS.get(Integer.parseInt(String.valueOf(task)))))) {
					items.add(record);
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
		if (method.startsWith("Close") && method.endsWith("List")) {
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
		if (method.startsWith("Create")) {
			String kind = kind(method, "Create", "");
			Map<String, Object> record = new LinkedHashMap<String, Object>();
			String id = UUID.randomUUID().toString();
			record.put(idKey(kind), id);
			for (Map.Entry<String, Object> param : params.entrySet()) {
				if (!isMeta(param.getKey()) && !param.getKey().endsWith("Supplied")) {
					record.put(ALIASES.getOrDefault(param.getKey(), param.getKey()), param.getValue());
				}
			}
			join(record);
			records.computeIfAbsent(kind, k -> new ArrayList<Map<String, Object>>()).add(record);
			return element("return", id);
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
			return items(List.of(byId(kind, param(params, idKey(kind)))), params);
		}
		if (method.startsWith("Set")) {
			String kind = kind(method, "Set", "");
			Map<String, Object> record = byId(kind, param(params, idKey(kind)));
			for (Map.Entry<String, Object> param : params.entrySet()) {
				String name = ALIASES.getOrDefault(param.getKey(), param.getKey());
				if (!isMeta(name) && !name.endsWith("Supplied") && !name.equals(idKey(kind))
						&& !"false".equals(params.get(param.getKey() + "Supplied"))) {
					record.put(name, param.getValue());
				}
			}
			return "";
		}
		throw new Fault("Unknown method " + method);
	}

	/**
	 * A record that names another record by its id gets that record's own properties it lacks
	 * (a procedure of a package gets the package's name and version).
	 */
	private void join(Map<String, Object> record) {
		for (Map.Entry<String, List<Map<String, Object>>> kind : records.entrySet()) {
			Object id = record.get(idKey(kind.getKey()));
			for (Map<String, Object> other : kind.getValue()) {
				if (other.get(idKey(kind.getKey())).equals(id)) {
					String prefix = idKey(kind.getKey()).substring(0, idKey(kind.getKey()).length() - 2);
					other.forEach((name, value) -> {
						if (name.startsWith(prefix)) {
							record.putIfAbsent(name, value);
						}
					});
				}
			}
		}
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
			if (groupId.equals(group.get("parentSoftwarePackageGroupId"))) {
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
			boolean matches = true;
			for (Map.Entry<String, Object> param : params.entrySet()) {
				String name = ALIASES.getOrDefault(param.getKey(), param.getKey());
				if (!isMeta(param.getKey()) && param.getValue() instanceof String && record.containsKey(name)) {
					matches &= String.valueOf(record.get(name)).matches(("\\Q" + param.getValue() + "\\E").replace("*", "\\E.*\\Q"));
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
	private static String items(List<Map<String, Object>> page, Map<String, Object> request) {
		List<String> required = requiredProperties(request);
		StringBuilder out = new StringBuilder();
		for (Map<String, Object> record : page) {
			StringBuilder item = new StringBuilder();
			for (String property : required.isEmpty() ? record.keySet() : required) {
				item.append(element(property, String.valueOf(record.getOrDefault(ALIASES.getOrDefault(property, property), ""))));
			}
			out.append("<item>").append(item).append("</item>");
		}
		return out.toString();
	}

	private static List<String> requiredProperties(Map<String, Object> request) {
		List<String> required = new ArrayList<String>();
		for (Map.Entry<String, Object> param : request.entrySet()) {
			if (param.getKey().endsWith("Required") && "true".equals(param.getValue())) {
				required.add(param.getKey().substring(0, param.getKey().length() - "Required".length()));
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

	private static Object valueOf(Element param) {
		if (firstElement(param, null) == null) {
			return param.getTextContent();
		}
		List<Object> values = new ArrayList<Object>();
		for (Element item = firstElement(param, null); item != null; item = nextElement(item)) {
			if (firstElement(item, null) == null) {
				values.add(item.getTextContent());
			} else {
				Map<String, String> map = new LinkedHashMap<String, String>();
				for (Element member = firstElement(item, null); member != null; member = nextElement(member)) {
					map.put(member.getLocalName(), member.getTextContent());
				}
				values.add(map);
			}
		}
		return values;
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
