package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The game SDK's server (api.minigame.example): login codes, user info, mobile login, game details,
 * game logs, coin rules and exchange reports. Requests carry their JSON body in the "data" field (form or query); answers are
 * {code, msg, data} with code 200 for success. Also the ad API (ad.minigame.example, Hytech JSON), which
 * makes each ad from the request: the slot's position, kind and size; its pictures are plain solid PNGs.
 */
public final class GameRoutes {

    static final String API = "api.minigame.example";
    static final String AD = "ad.minigame.example";

    private static final SecureRandom RANDOM = new SecureRandom();
    /** mobile -> SMS code sent to it. */
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** mobile -> user {mem_id, mobile, user_token}. */
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** login code -> {user id, app id}; a code is good for one user-info request. */
    private static final Map<String, String[]> loginCodes = new ConcurrentHashMap<>();
    /** game id -> game. */
    private static final Map<String, JsonObject> games = new ConcurrentHashMap<>();
    private static final AtomicInteger gameInfoFailures = new AtomicInteger();
    private static final List<JsonObject> gameLogs = Collections.synchronizedList(new ArrayList<JsonObject>());
    private static final AtomicInteger adSerial = new AtomicInteger();
    private static final List<JsonObject> exchangeReports = Collections.synchronizedList(new ArrayList<JsonObject>());

    private GameRoutes() {
    }

    static void install(Backend b) {
        addGame("1001", "消消乐");
        addGame("1002", "跳一跳");
        b.route(API, "/api/user/code", GameRoutes::loginCode);
        b.route(API, "/api/user/info", GameRoutes::userInfo);
        b.route(API, "/api/user/login", GameRoutes::login);
        b.route(API, "/api/game/info", GameRoutes::gameInfo);
        b.route(API, "/api/statistic/game_log", GameRoutes::gameLog);
        b.route(API, "/api/coin/config", GameRoutes::coinConfig);
        b.route(API, "/api/coin/exchange_report", GameRoutes::exchangeReport);
        b.route(AD, "/hytech/ad", GameRoutes::ad);
        b.route(AD, "/img/", GameRoutes::picture);
        b.route(AD, "/logo/", GameRoutes::picture);
    }

    /** Sends (and logs) an SMS code to mobile, as the SMS service would; returns it for the test that asked. */
    public static String sendSmsCode(String mobile) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        smsCodes.put(mobile, code);
        System.out.println("[game backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The next n game-info requests answer as a failing server (HTTP 500). */
    public static void failGameInfo(int n) {
        gameInfoFailures.set(n);
    }

    private static void addGame(String id, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("icon", "https://" + API + "/icon/" + id + ".png");
        g.addProperty("packageurl", "https://" + API + "/game/" + id + ".zip");
        g.addProperty("version", "1.0.0");
        games.put(id, g);
    }

    static JsonObject data(Exchange ex) {
        String data = "GET".equals(ex.method) ? ex.query.get("data") : ex.form().get("data");
        return data == null || data.isEmpty() ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static void ok(Exchange ex, Object data) throws Exception {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 200);
        r.put("msg", "success");
        r.put("data", data);
        ex.sendJson(200, r);
    }

    static void error(Exchange ex, int code, String msg) throws Exception {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        ex.sendJson(200, r);
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    /** A token sent with a request must be the one its user holds; guests send none. */
    private static boolean tokenValid(String userId, String token) {
        JsonObject user = users.get(userId);
        return token.isEmpty() ? user == null : user != null && token.equals(str(user, "user_token"));
    }

    private static void loginCode(Exchange ex) throws Exception {
        JsonObject d = data(ex);
        String userId = str(d, "mobile");
        if (str(d, "app_id").isEmpty() || userId.isEmpty()) {
            error(ex, 101, "参数错误");
            return;
        }
        if (!tokenValid(userId, str(d, "user_token"))) {
            error(ex, 401, "登录已失效");
            return;
        }
        String code = token().substring(0, 16);
        loginCodes.put(code, new String[] {userId, str(d, "app_id")});
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        ok(ex, r);
    }

    private static void userInfo(Exchange ex) throws Exception {
        JsonObject d = data(ex);
        String[] owner = loginCodes.get(str(d, "code"));
        if (owner == null || !owner[1].equals(str(d, "app_id")) || !owner[0].equals(str(d, "mgc_mobile"))) {
            error(ex, 102, "code无效");
            return;
        }
        loginCodes.remove(str(d, "code"));
        JsonObject user = users.get(owner[0]);
        JsonObject r = new JsonObject();
        r.addProperty("mgc_mobile", owner[0]);
        r.addProperty("app_id", owner[1]);
        r.addProperty("from_app_id", str(d, "from_app_id"));
        r.addProperty("mem_id", user == null ? "" : str(user, "mem_id"));
        r.addProperty("guest", user == null);
        ok(ex, r);
    }

    private static void login(Exchange ex) throws Exception {
        JsonObject d = data(ex);
        String mobile = str(d, "mobile");
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(str(d, "smscode"))) {
            error(ex, 103, "验证码错误");
            return;
        }
        smsCodes.remove(mobile);
        JsonObject user = users.get(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mem_id", String.valueOf(10000 + users.size()));
            user.addProperty("mobile", mobile);
            users.put(mobile, user);
        }
        user.addProperty("user_token", token());
        ok(ex, user);
    }

    private static void gameInfo(Exchange ex) throws Exception {
        if (gameInfoFailures.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0) {
            ex.send(500, "text/plain", "server error".getBytes("UTF-8"));
            return;
        }
        JsonObject game = games.get(ex.query.getOrDefault("game_id", ""));
        if (game == null) {
            error(ex, 104, "游戏不存在");
            return;
        }
        ok(ex, game);
    }

    /** The game logs received, oldest first. */
    public static List<JsonObject> gameLogs() {
        synchronized (gameLogs) {
            return new ArrayList<>(gameLogs);
        }
    }

    private static void gameLog(Exchange ex) throws Exception {
        JsonObject d = data(ex);
        if (str(d, "app_id").isEmpty() || !d.has("type")) {
            error(ex, 101, "参数错误");
            return;
        }
        gameLogs.add(d);
        ok(ex, null);
    }

    /** An ad's picture, /img/WxH/ID.png, or a video ad's logo, /logo/ID.png, a small square. */
    private static void picture(Exchange ex) throws Exception {
        String[] size = ex.path.startsWith("/img/") ? ex.path.split("/")[2].split("x") : new String[] {"64", "64"};
        ex.sendPicture(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
    }

    /** Hytech: {adslot {id, type 0 banner | 5 video, width, height}, device, network, media} -> one ad. */
    private static void ad(Exchange ex) throws Exception {
        JsonObject req = ex.json();
        JsonObject slot = req.has("adslot") ? req.getAsJsonObject("adslot") : new JsonObject();
        String pos = str(slot, "id");
        int type = slot.has("type") ? slot.get("type").getAsInt() : -1;
        int w = slot.has("width") ? slot.get("width").getAsInt() : 0;
        int h = slot.has("height") ? slot.get("height").getAsInt() : 0;
        JsonObject result = new JsonObject();
        if (pos.isEmpty() || w <= 0 || h <= 0 || (type != 0 && type != 5) || !req.has("device")) {
            result.addProperty("success", false);
            result.addProperty("message", "no ad for this slot");
            ex.sendJson(200, result);
            return;
        }
        String id = pos + "-" + adSerial.incrementAndGet();
        JsonObject material = new JsonObject();
        material.addProperty("interaction_type", 2);
        if (type == 0) {
            material.addProperty("image_snippet", "https://" + AD + "/img/" + w + "x" + h + "/" + id + ".png");
            material.addProperty("text_icon_snippet", "广告 " + pos);
            material.addProperty("ext", "https://" + AD + "/click/" + id);
        } else {
            JsonObject video = new JsonObject();
            video.addProperty("title", "视频广告 " + pos);
            video.addProperty("desc", w > h ? "横屏" : "竖屏");
            video.addProperty("url", "https://" + AD + "/video/" + w + "x" + h + "/" + id + ".mp4");
            video.addProperty("c_url", "https://" + AD + "/click/" + id);
            video.addProperty("logo_url", "https://" + AD + "/logo/" + id + ".png");
            video.addProperty("width", w);
            video.addProperty("height", h);
            video.addProperty("duration", 15);
            material.addProperty("video_snippet", video.toString());
        }
        JsonObject ads = new JsonObject();
        ads.addProperty("material_type", type == 0 ? 1 : 2);
        ads.add("native_material", material);
        result.addProperty("success", true);
        result.addProperty("message", "ok");
        result.addProperty("search_id", id);
        result.add("ads", ads);
        ex.sendJson(200, result);
    }

    /** The exchange reports received, oldest first. */
    public static List<JsonObject> exchangeReports() {
        synchronized (exchangeReports) {
            return new ArrayList<>(exchangeReports);
        }
    }

    /** The coin rules of the asking app: how many coins make one yuan, and the daily cap. */
    private static void coinConfig(Exchange ex) throws Exception {
        JsonObject d = data(ex);
        if (str(d, "app_id").isEmpty()) {
            error(ex, 101, "参数错误");
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("app_id", str(d, "app_id"));
        r.addProperty("coins_per_yuan", 10000);
        r.addProperty("daily_max_coins", 5000);
        ok(ex, r);
    }

    private static void exchangeReport(Exchange ex) throws Exception {
        JsonObject d = data(ex);
        if (str(d, "order_id").isEmpty() || str(d, "mgc_mobile").isEmpty()) {
            error(ex, 101, "参数错误");
            return;
        }
        exchangeReports.add(d);
        ok(ex, null);
    }
}
