/*
 * Stand-in for the Tencent QQ SDK's Tencent entry class (a sign-in service that no registry serves). login
 * opens the QQ authorisation screen (AuthActivity, for result REQUEST_LOGIN) as the SDK does; by default there
 * is no QQ app on this device, so that screen answers an error. A test may sign a QQ account in (setAccount),
 * and then the screen answers that account's openid and a new access token. handleLoginData reads that
 * screen's result intent (extra "error", or the JSON "response"; neither: cancelled).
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

    private Tencent() {
        token = new QQToken();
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
            return data.putExtra("error", "QQ is not installed");
        }
        issuedToken = "qq-" + java.util.UUID.randomUUID();
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("openid", account[0]);
            response.put("access_token", issuedToken);
            response.put("expires_in", "7776000");
            return data.putExtra("response", response.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, AuthActivity.class), REQUEST_LOGIN);
        return 0;
    }

    public void handleLoginData(Intent data, IUiListener listener) {
        if (data != null && data.hasExtra("error")) {
            listener.onError(new UiError(data.getStringExtra("error")));
        } else if (data == null || !data.hasExtra("response")) {
            listener.onCancel();
        } else {
            try {
                listener.onComplete(new JSONObject(data.getStringExtra("response")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    /**
     * expiresIn is ignored here; the QQ SDK keeps the expiry with the token.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }
}
