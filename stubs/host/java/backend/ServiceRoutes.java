package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The servers of the app's services: the analytics sink (hadoop-data: one JSON event per POST), the log centre
 * (log-center: multipart form with parts appName and json), the file host the page's APK links point at
 * (download.app.example/apk/NAME: whole file or one byte range, with Content-Length; or a failing range). Everything
 * received is kept in memory.
 */
public final class ServiceRoutes {

    static final String FILE_HOST = "download.app.example";

    private static final List<JsonObject> HADOOP_EVENTS = Collections.synchronizedList(new ArrayList<JsonObject>());
    private static final List<Map<String, String>> LOG_POSTS = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Set<String> FAILING_RANGES = ConcurrentHashMap.newKeySet();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private ServiceRoutes() {
    }

    static void install(Backend b) {
        b.route("hadoop-data.app.example", "/", ServiceRoutes::hadoopEvent);
        b.route("log-center.app.example", "/am/log/v1/json", ServiceRoutes::log);
        b.route(FILE_HOST, "/apk/", ServiceRoutes::file);
    }

    /** Puts a file on the file host; its address is https://download.app.example/apk/NAME. */
    public static String publish(String name, byte[] content) {
        FILES.put(name, content.clone());
        return "https://" + FILE_HOST + "/apk/" + name;
    }

    /** Like publish, but a byte range of the file is answered 500, as by a failing server. */
    public static String publishFailingRanges(String name, byte[] content) {
        FAILING_RANGES.add(name);
        return publish(name, content);
    }

    /** The analytics events received, oldest first. */
    public static List<JsonObject> hadoopEvents() {
        synchronized (HADOOP_EVENTS) {
            return new ArrayList<>(HADOOP_EVENTS);
        }
    }

    /** The log centre's posts (form part name to value), oldest first. */
    public static List<Map<String, String>> logPosts() {
        synchronized (LOG_POSTS) {
            return new ArrayList<>(LOG_POSTS);
        }
    }

    private static void hadoopEvent(Exchange ex) throws Exception {
        if (!ex.method.equals("POST") || !ex.path.equals("/")) {
            ex.send(404, "text/plain", new byte[0]);
            return;
        }
        HADOOP_EVENTS.add(ex.json());
        ex.ok(null);
    }

    private static void log(Exchange ex) throws Exception {
        String type = String.valueOf(ex.header("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/form-data") || !m.find()) {
            ex.fail(400, "multipart/form-data expected");
            return;
        }
        Map<String, String> parts = new LinkedHashMap<>();
        String body = new String(ex.body, StandardCharsets.UTF_8);
        for (String part : body.split("--" + Pattern.quote(m.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (name.find()) {
                String value = part.substring(end + 4);
                parts.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        if (!parts.containsKey("appName") || !parts.containsKey("json")) {
            ex.fail(400, "appName and json are required");
            return;
        }
        JsonParser.parseString(parts.get("json")).getAsJsonObject();
        LOG_POSTS.add(parts);
        ex.ok(null);
    }

    private static void file(Exchange ex) throws Exception {
        String name = ex.path.substring("/apk/".length());
        byte[] content = FILES.get(name);
        if (content == null) {
            ex.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.responseHeader("Accept-Ranges", "bytes");
        String range = ex.header("Range");
        if (range == null) {
            ex.send(200, "application/vnd.android.package-archive", content);
            return;
        }
        if (FAILING_RANGES.contains(name)) {
            ex.send(500, "text/plain", new byte[0]);
            return;
        }
        Matcher m = RANGE.matcher(range.trim());
        long first = m.matches() ? Long.parseLong(m.group(1)) : -1;
        if (first < 0 || first >= content.length) {
            ex.responseHeader("Content-Range", "bytes */" + content.length);
            ex.send(416, "text/plain", new byte[0]);
            return;
        }
        // a last position past the end means the end (RFC 7233)
        long last = m.group(2).isEmpty() ? content.length - 1 : Math.min(Long.parseLong(m.group(2)), content.length - 1);
        if (last < first) {
            ex.responseHeader("Content-Range", "bytes */" + content.length);
            ex.send(416, "text/plain", new byte[0]);
            return;
        }
        ex.responseHeader("Content-Range", "bytes " + first + "-" + last + "/" + content.length);
        ex.send(206, "application/vnd.android.package-archive", Arrays.copyOfRange(content, (int) first, (int) last + 1));
    }
}
