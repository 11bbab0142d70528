package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The user centre's accounts and tokens, in memory, shared by every area of the backend replacement: an
 * account is found by phone or by a third-party key (QQ openid, WeChat code owner, one-key number); a login
 * token is used once and turns into an access/refresh pair; an access token names its user.
 */
public final class Users {

    public static final class User {
        public final String id;
        public String phone;
        public String password;
        public String nickname;
        public int nicknameChanges;
        public String useAmount = "0.00";

        User(String id) {
            this.id = id;
        }
    }

    private static final Map<String, User> BY_PHONE = new HashMap<>();
    private static final Map<String, User> BY_KEY = new HashMap<>();
    private static final Map<String, User> LOGIN_TOKENS = new HashMap<>();
    private static final Map<String, User> ACCESS_TOKENS = new HashMap<>();
    private static int nextId = 10001;

    private Users() {
    }

    /** A new account for {@code phone} (null when the phone is registered already). */
    public static synchronized User register(String phone, String password) {
        if (BY_PHONE.containsKey(phone)) {
            return null;
        }
        User u = newUser();
        u.phone = phone;
        u.password = password;
        BY_PHONE.put(phone, u);
        return u;
    }

    public static synchronized User byPhone(String phone) {
        return BY_PHONE.get(phone);
    }

    /** The one account of a third-party key such as "qq:" + openid, made on its first sign-in. */
    public static synchronized User byKey(String key) {
        User u = BY_KEY.get(key);
        if (u == null) {
            u = newUser();
            BY_KEY.put(key, u);
        }
        return u;
    }

    /** A one-time login token for {@code u}. */
    public static synchronized String loginToken(User u) {
        String t = "login-" + UUID.randomUUID();
        LOGIN_TOKENS.put(t, u);
        return t;
    }

    /** The user of a login token, which is used up (null when unknown or used). */
    public static synchronized User redeem(String loginToken) {
        return loginToken == null ? null : LOGIN_TOKENS.remove(loginToken);
    }

    /** A new access token for {@code u}; {access, refresh}. */
    public static synchronized String[] accessPair(User u) {
        String access = "access-" + UUID.randomUUID();
        ACCESS_TOKENS.put(access, u);
        return new String[] {access, "refresh-" + UUID.randomUUID()};
    }

    public static synchronized User byAccessToken(String token) {
        return token == null ? null : ACCESS_TOKENS.get(token);
    }

    private static User newUser() {
        User u = new User(String.valueOf(nextId++));
        u.nickname = "用户" + u.id;
        return u;
    }
}
