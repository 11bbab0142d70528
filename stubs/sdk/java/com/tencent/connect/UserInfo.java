/*
 * Stand-in for the Tencent QQ SDK's UserInfo (a sign-in service that no registry serves): the profile call of
 * a logged-in QQ user. The profile comes from the QQ account signed in on this device (Tencent stand-in);
 * without one, or with a token QQ did not issue, the call reports an error.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject profile = Tencent.profile(token);
        if (profile == null) {
            listener.onError(new UiError("the QQ access token is not valid"));
            return;
        }
        listener.onComplete(profile);
    }
}
