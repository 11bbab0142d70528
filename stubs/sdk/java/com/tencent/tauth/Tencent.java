/*
 * Stand-in for the Tencent QQ SDK's Tencent entry class (a sign-in service that no registry serves). login
 * opens the QQ authorisation screen (AuthActivity, for result REQUEST_LOGIN) as the SDK does; by default there
 * is no QQ app on this device, so that screen answers an error. A test may sign a QQ account in (setAccount),
 * and then the screen answers that account's openid and a new access token. handleLoginData reads a login
 * result intent the way the SDK does (extras key_error_code, key_error_msg, key_error_detail and the JSON
 * key_response).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final int REQUEST_LOGIN = 11101;

    /** The QQ account signed in on this device: openid, nickname, figure url (null: no QQ app). */
    private static String[] account;
    private static String issuedToken;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    /** Test hook: the QQ account signed in on this device; null openid for none (no QQ app). */
    public static synchronized void setAccount(String openid, String nickname, String figureUrl) {
        account = openid == null ? null : new String[] {openid, nickname, figureUrl};
        issuedToken = null;
    }

    /** What the QQ app answers an authorisation with: the result intent. */
    static synchronized Intent authorise() {
        Intent data = new Intent();
        if (account == null) {
            data.putExtra("key_error_code", -1);
            data.putExtra("key_error_msg", "QQ not installed");
            data.putExtra("key_error_detail", "QQ is not installed");
            return data;
        }
        issuedToken = "qq-" + java.util.UUID.randomUUID();
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("openid", account[0]);
            response.put("access_token", issuedToken);
            response.put("expires_in", "7776000");
            data.putExtra("key_response", response.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    /** The QQ profile service's answer for a token (null when the token is not the one QQ issued). */
    public static synchronized JSONObject profile(QQToken qqToken) {
        if (account == null || issuedToken == null || !issuedToken.equals(qqToken.getAccessToken())
                || !account[0].equals(qqToken.getOpenId())) {
            return null;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put("ret", 0);
            profile.put("nickname", account[1]);
            profile.put("figureurl_qq_2", account[2]);
            return profile;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, AuthActivity.class).putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            listener.onCancel();
            return false;
        }
        int code = data.getIntExtra("key_error_code", 0);
        if (code != 0) {
            listener.onError(new UiError(code, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return true;
        }
        String response = data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "JSON parse error", e.getMessage()));
        }
        return true;
    }

    public void handleLoginData(Intent data, IUiListener listener) {
        handleResultData(data, listener);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }
}
