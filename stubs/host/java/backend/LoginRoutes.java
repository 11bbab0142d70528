package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user centre's third-party logins (uic-api.app.example/uic/): QQ (one account per openid), WeChat (a code
 * that WeChat issued to one of its users for this app id, used once; one account per WeChat user) and the
 * one-key login (a token that the operator issued for a SIM number, used once; one account per number). Each
 * answers a one-time login token, which login/accessToken (AccountRoutes) turns into {first: access token, second: refresh
 * token} (the app's StringPair). The WeChat codes and number tokens are made by the accessors below, which
 * stand for WeChat's and the operator's servers.
 */
public final class LoginRoutes {

    static final String UIC = "uic-api.app.example";

    /** WeChat code -> {app id, WeChat user}. */
    private static final Map<String, String[]> wechatCodes = new ConcurrentHashMap<>();
    /** one-key token -> phone number. */
    private static final Map<String, String> numberTokens = new ConcurrentHashMap<>();

    private LoginRoutes() {
    }

    static void install(Backend b) {
        b.route(UIC, "/uic/api/app/qq/login", LoginRoutes::qqLogin);
        b.route(UIC, "/uic/api/app/wechat/login", LoginRoutes::wechatLogin);
        b.route(UIC, "/uic/api/user/login/loginQuickly", LoginRoutes::loginQuickly);
    }

    /** The code WeChat gives {@code wechatUser} when they allow app {@code appId} to sign them in. */
    public static String wechatCode(String appId, String wechatUser) {
        String code = "wx-" + UUID.randomUUID();
        wechatCodes.put(code, new String[] {appId, wechatUser});
        return code;
    }

    /** The token the operator gives a one-key login of the SIM number {@code phone}. */
    public static String numberToken(String phone) {
        String token = "sim-" + UUID.randomUUID();
        numberTokens.put(token, phone);
        return token;
    }

    private static void qqLogin(Exchange ex) throws Exception {
        String openid = str(ex.json(), "openid");
        if (openid.isEmpty()) {
            ex.fail(101, "openid不能为空");
            return;
        }
        ex.ok(Users.loginToken(Users.byKey("qq:" + openid)));
    }

    private static void wechatLogin(Exchange ex) throws Exception {
        JsonObject req = ex.json();
        String[] owner = wechatCodes.remove(str(req, "code"));
        if (owner == null || !owner[0].equals(str(req, "appId"))) {
            ex.fail(101, "微信授权码无效");
            return;
        }
        ex.ok(Users.loginToken(Users.byKey("wechat:" + owner[1])));
    }

    private static void loginQuickly(Exchange ex) throws Exception {
        String phone = numberTokens.remove(str(ex.json(), "token"));
        if (phone == null) {
            ex.fail(101, "一键登录token无效");
            return;
        }
        ex.ok(Users.loginToken(Users.byKey("onekey:" + phone)));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
