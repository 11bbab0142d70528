package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** One request to the backend replacement, read whole, with the ways an endpoint answers it. */
public final class Exchange {

    static final Gson GSON = new Gson();

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> query;
    public final byte[] body;
    private final HttpExchange http;

    Exchange(HttpExchange http) throws Exception {
        this.http = http;
        method = http.getRequestMethod();
        String h = http.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "");
        path = http.getRequestURI().getPath();
        query = parseForm(http.getRequestURI().getRawQuery());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = http.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        body = out.toByteArray();
    }

    public String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object (an empty one when there is no body). */
    public JsonObject json() {
        return body.length == 0 ? new JsonObject() : JsonParser.parseString(text()).getAsJsonObject();
    }

    /** The body as an url-encoded form. */
    public Map<String, String> form() {
        return parseForm(text());
    }

    /** Sets a header of the answer (call before send). */
    public void responseHeader(String name, String value) {
        http.getResponseHeaders().set(name, value);
    }

    public void send(int status, String contentType, byte[] bytes) throws Exception {
        http.getResponseHeaders().set("Content-Type", contentType);
        http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            http.getResponseBody().write(bytes);
        }
    }

    /** Answers a plain PNG of one solid colour, taken from the path, of the given size. */
    public void sendPicture(int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(200, "image/png", out.toByteArray());
    }

    /** Answers {@code value} as JSON (a String is sent as it is). */
    public void sendJson(int status, Object value) throws Exception {
        String s = value instanceof String ? (String) value : GSON.toJson(value);
        send(status, "application/json;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    /** The app's envelope {code, msg, data} with code 200 (HttpResult.SUCCESS). */
    public void ok(Object data) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("data", data);
        sendJson(200, m);
    }

    /** A business error the app checks (e.g. 101), in the envelope, over HTTP 200. */
    public void fail(int code, String msg) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        sendJson(200, m);
    }

    /** The signed-in user of this request (header "token"), or null after answering HTTP 401. */
    public Users.User user() throws Exception {
        Users.User u = Users.byAccessToken(header("token"));
        if (u == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 401);
            m.put("msg", "用户没有登录");
            sendJson(401, m);
        }
        return u;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                map.put(k, v);
            }
        }
        return map;
    }
}
