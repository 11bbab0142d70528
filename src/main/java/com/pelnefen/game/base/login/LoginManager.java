package com.pelnefen.game.base.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelnefen.game.base.bean.LoginResultBean;

import java.util.UUID;

/**
 * The SDK's account on this device. Before any login the user id is a guest id made once and kept;
 * a login replaces it with the mobile number and keeps the member id and token the server gave.
 */
public class LoginManager {
    private static final String PREFS = "leto_login";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_MEM_ID = "mem_id";

    private static SharedPreferences prefs(Context context) {
        // The application context means any caller's context reads and writes the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        String userId = prefs(context).getString(KEY_USER_ID, "");
        if (TextUtils.isEmpty(userId)) {
            // "guest" plus 12 hex characters, 17 in all. It is saved, so later calls return the
            // same id until a login replaces it.
            userId = "guest" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs(context).edit().putString(KEY_USER_ID, userId).apply();
        }
        return userId;
    }

    public static String getUserToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static String getMobile(Context context) {
        return prefs(context).getString(KEY_MOBILE, "");
    }

    public static String getMemId(Context context) {
        return prefs(context).getString(KEY_MEM_ID, "");
    }

    public static void saveLoginInfo(Context context, LoginResultBean data) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // An empty mobile keeps the current user id, guest or earlier login.
        if (!TextUtils.isEmpty(data.getMobile())) {
            editor.putString(KEY_USER_ID, data.getMobile());
        }
        // These three are written even when empty, replacing whatever was kept.
        editor.putString(KEY_MOBILE, data.getMobile());
        editor.putString(KEY_TOKEN, data.getUser_token());
        editor.putString(KEY_MEM_ID, data.getMem_id());
        // apply writes to disk later; reads in this process see the new values at once.
        editor.apply();
    }
}
