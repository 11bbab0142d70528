/*
 * Stand-in for the Tencent QQ SDK's UserInfo (a sign-in service that no registry serves): the profile call of
 * a logged-in QQ user. No QQ profile service is reachable here, so the call reports an error.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "profile service not available", "no QQ profile service"));
    }
}
