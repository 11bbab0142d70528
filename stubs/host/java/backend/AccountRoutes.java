package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user centre's account endpoints (uic-api host): SMS codes for registering and for resetting a password,
 * registering, password login (a one-time login token) and its exchange for an access/refresh pair, the personal
 * centre and the one nickname change; and the push device token of the signed-in user (platform-api host, where
 * the app sends it). Accounts and tokens live in {@link Users}. The SMS codes are random; the test that made one
 * reads it with {@link #smsCode(String)}.
 */
public final class AccountRoutes {

    static final String UIC = "uic-api.app.example";
    static final String PLATFORM = "platform-api.app.example";

    private static final SecureRandom RANDOM = new SecureRandom();
    /** "register:" / "forget:" + phone → the code sent and not yet used. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** phone → the last code sent to it. */
    private static final Map<String, String> SENT = new ConcurrentHashMap<>();
    /** user id → push device token. */
    private static final Map<String, String> DEVICES = new ConcurrentHashMap<>();

    private AccountRoutes() {
    }

    /** The last SMS code sent to {@code phone} (null when none was sent). */
    public static String smsCode(String phone) {
        return SENT.get(phone);
    }

    /** The push device token registered for the user {@code userId} (null when none or unregistered). */
    public static String deviceToken(String userId) {
        return DEVICES.get(userId);
    }

    static void install(Backend b) {
        String user = "/uic/api/user/";
        b.route(UIC, user + "register/sendCode", ex -> sendCode(ex, "register:"));
        b.route(UIC, user + "register/save", AccountRoutes::register);
        b.route(UIC, user + "password/sendForgetCode", ex -> sendCode(ex, "forget:"));
        b.route(UIC, user + "password/newPassword", AccountRoutes::newPassword);
        b.route(UIC, user + "login/requestToken", AccountRoutes::login);
        b.route(UIC, user + "login/accessToken", AccountRoutes::accessToken);
        b.route(UIC, user + "center/getPersonalInfo", AccountRoutes::personalInfo);
        b.route(UIC, user + "center/updateNickname", AccountRoutes::updateNickname);
        b.route(PLATFORM, "/app/api/device/regis", AccountRoutes::deviceRegis);
        b.route(PLATFORM, "/app/api/device/unRegis", AccountRoutes::deviceUnRegis);
    }

    /** {phone}: a registration code only for a free phone, a reset code only for a registered one. */
    private static void sendCode(Exchange ex, String purpose) throws Exception {
        String phone = string(ex.json(), "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            ex.fail(101, "手机号格式不正确");
            return;
        }
        boolean registered = Users.byPhone(phone) != null;
        if (purpose.equals("register:") && registered) {
            ex.fail(101, "手机号已注册");
            return;
        }
        if (purpose.equals("forget:") && !registered) {
            ex.fail(101, "手机号未注册");
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(purpose + phone, code);
        SENT.put(phone, code);
        System.out.println("[backend] SMS code " + code + " sent to " + phone);
        ex.ok(null);
    }

    /** True once when {@code code} is the unused code sent to {@code phone} for {@code purpose}. */
    private static boolean useCode(String purpose, String phone, String code) {
        return phone != null && code != null && CODES.remove(purpose + phone, code);
    }

    /** {username, smsCode, password} → a login token of the new account. */
    private static void register(Exchange ex) throws Exception {
        JsonObject in = ex.json();
        String phone = string(in, "username");
        String password = string(in, "password");
        if (!useCode("register:", phone, string(in, "smsCode"))) {
            ex.fail(101, "验证码不正确");
            return;
        }
        if (password == null || password.length() < 6) {
            ex.fail(101, "密码至少6位");
            return;
        }
        Users.User u = Users.register(phone, password);
        if (u == null) {
            ex.fail(101, "手机号已注册");
            return;
        }
        ex.ok(Users.loginToken(u));
    }

    /** {password, smsCode, username}: sets the password of a registered phone. */
    private static void newPassword(Exchange ex) throws Exception {
        JsonObject in = ex.json();
        String phone = string(in, "username");
        String password = string(in, "password");
        Users.User u = phone == null ? null : Users.byPhone(phone);
        if (u == null || !useCode("forget:", phone, string(in, "smsCode"))) {
            ex.fail(101, "验证码不正确");
            return;
        }
        if (password == null || password.length() < 6) {
            ex.fail(101, "密码至少6位");
            return;
        }
        synchronized (Users.class) {
            u.password = password;
        }
        ex.ok(null);
    }

    /** {password, username} → a login token when the password is the account's. */
    private static void login(Exchange ex) throws Exception {
        JsonObject in = ex.json();
        String phone = string(in, "username");
        Users.User u = phone == null ? null : Users.byPhone(phone);
        String password = string(in, "password");
        if (u == null || password == null || !password.equals(u.password)) {
            ex.fail(101, "账号或密码错误");
            return;
        }
        ex.ok(Users.loginToken(u));
    }

    /** {type: 1, token: login token} → {first: access token, second: refresh token}. */
    private static void accessToken(Exchange ex) throws Exception {
        JsonObject in = ex.json();
        JsonElement type = in.get("type");
        Users.User u = type != null && type.getAsInt() == 1 ? Users.redeem(string(in, "token")) : null;
        if (u == null) {
            ex.fail(101, "登录已失效");
            return;
        }
        String[] pair = Users.accessPair(u);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("first", pair[0]);
        out.put("second", pair[1]);
        ex.ok(out);
    }

    /** The signed-in user's centre: id, nickname, avatar, usable amount, whether the nickname may change. */
    private static void personalInfo(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (Users.class) {
            out.put("userId", u.id);
            out.put("nickname", u.nickname);
            out.put("headImg", "");
            out.put("useAmount", u.useAmount);
            out.put("nicknameFlag", u.nicknameChanges == 0);
        }
        ex.ok(out);
    }

    /** {nickname}: not empty, and only one change per account. */
    private static void updateNickname(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        String nickname = string(ex.json(), "nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            ex.fail(101, "昵称不能为空");
            return;
        }
        synchronized (Users.class) {
            if (u.nicknameChanges > 0) {
                ex.fail(101, "昵称只能修改一次");
                return;
            }
            u.nickname = nickname;
            u.nicknameChanges++;
        }
        ex.ok(new JsonObject());
    }

    /** {deviceToken, uuid, clientVersion, bundleId} of the signed-in user's device. */
    private static void deviceRegis(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        String token = string(ex.json(), "deviceToken");
        DEVICES.put(u.id, token == null ? "" : token);
        ex.ok(null);
    }

    private static void deviceUnRegis(Exchange ex) throws Exception {
        Users.User u = ex.user();
        if (u == null) {
            return;
        }
        DEVICES.remove(u.id);
        ex.ok(null);
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
