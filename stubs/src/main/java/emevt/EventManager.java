package emevt;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NSM Event Manager (the emevt library a node's event log is reached through).
 * Each node's event log is kept per date (yyyyMMdd) in a file under the folder named by the
 * system property {@code nsm.eventlog.dir} (default: nsm-eventlog under the working folder),
 * one record a line, so that an event sent in one run is read in the next. A record is the
 * event's members by name; the manager adds an increasing record id and the log time.
 */
public class EventManager {

	public static final int OK = 0;
	public static final int NOT_FOUND = -202;
	public static final int INVALID_PARAMETER = -203;
	public static final int OTHER_ERROR = -299;

	/** Logs the event in the node's log of today; refuses an event without text. */
	public static synchronized int sendEvent(String node, Map<String, String> event) {
		String text = event.get("eventLogText");
		if (text == null || text.isEmpty()) {
			return INVALID_PARAMETER;
		}
		long now = System.currentTimeMillis();
		Path log = logFile(node, Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(now))));
		try {
			int recordId = Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8).size() + 1 : 1;
			Map<String, String> record = new LinkedHashMap<String, String>(event);
			record.put("eventLogRecid", String.valueOf(recordId));
			record.put("eventLogTime", String.valueOf(now / 1000));
			record.put("eventLogLength", String.valueOf(text.length()));
			StringBuilder line = new StringBuilder();
			for (Map.Entry<String, String> member : record.entrySet()) {
				line.append(line.length() == 0 ? "" : "&").append(member.getKey()).append('=')
						.append(URLEncoder.encode(member.getValue() == null ? "" : member.getValue(), "UTF-8"));
			}
			Files.createDirectories(log.getParent());
			Files.write(log, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			return OK;
		} catch (IOException e) {
			return OTHER_ERROR;
		}
	}

	/** Adds the records of the node's log of that date to records; NOT_FOUND when there is no such log. */
	public static synchronized int readLog(String node, int date, List<Map<String, String>> records) {
		Path log = logFile(node, date);
		if (!Files.exists(log)) {
			return NOT_FOUND;
		}
		try {
			for (String line : Files.readAllLines(log, StandardCharsets.UTF_8)) {
				Map<String, String> record = new LinkedHashMap<String, String>();
				for (String member : line.split("&")) {
					int eq = member.indexOf('=');
					record.put(member.substring(0, eq), URLDecoder.decode(member.substring(eq + 1), "UTF-8"));
				}
				records.add(record);
			}
			return OK;
		} catch (IOException e) {
			return OTHER_ERROR;
		}
	}

	private static Path logFile(String node, int date) {
		String name = node == null || node.isEmpty() ? "localhost" : node;
		return Paths.get(System.getProperty("nsm.eventlog.dir", "nsm-eventlog"), name, date + ".log");
	}
}
