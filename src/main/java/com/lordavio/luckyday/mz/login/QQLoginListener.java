/*
 * Receives Tencent QQ login callbacks and turns them into a stored profile and a bus event. Login
 * results reach this listener when an activity forwards onActivityResult, which hands the intent
 * to the shared Tencent instance. A successful login response stores the openid and token on that
 * instance, then requests user info with this same listener. onComplete therefore runs a second
 * time with the profile, which is copied into the QQMessAge singleton before a TYPE_QQ_GET_MESSAGE
 * event is posted on RxBus.
 */
package com.lordavio.luckyday.mz.login;

import android.content.Context;
import android.content.Intent;

import com.lordavio.luckyday.mz.bean.QQMessAge;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.sdk.SdkManager;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLoginListener implements IUiListener {
    Context context;

    public QQLoginListener(Context context) {
        this.context = context;

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkManager.getInstance().getTencent().handleLoginData(data, this);
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast("授权取消", context);
    }

    @Override
    public void onComplete(Object object) {
        if (object == null) {
            return;
        }
        // Both branches need ret equal to 0. A missing key or a non-JSONObject argument throws
        // into the catch, which ends handling with no toast and no event.
        try {
            JSONObject jo = (JSONObject) object;
            if (jo.has("ret") && jo.getInt("ret") == 0) {
                //授权
                if (jo.has("openid")) {
                    String openid = jo.getString("openid");
                    String access_token = jo.getString("access_token");
                    String expires_in = jo.getString("expires_in");
                    SdkManager.getInstance().getTencent().setOpenId(openid);
                    SdkManager.getInstance().getTencent().setAccessToken(access_token, expires_in);
                    QQToken qqToken = SdkManager.getInstance().getTencent().getQQToken();
                    UserInfo userInfo = new UserInfo(context, qqToken);
                    userInfo.getUserInfo(this);
                } else if (jo.has("nickname")) {
                    String nick = jo.getString("nickname");
                    String figureurl = jo.getString("figureurl_qq_2");
                    QQMessAge qqMessAge = QQMessAge.getQQMessAge();
                    qqMessAge.setFigureurl_qq_2(figureurl);
                    qqMessAge.setNickName(nick);
                    // The openid is taken from the Tencent instance, where the first pass stored
                    // it.
                    qqMessAge.setOpenId(SdkManager.getInstance().getTencent().getOpenId());
                    JDDEvent event = new JDDEvent(JDDEvent.TYPE_QQ_GET_MESSAGE);
                    RxBus.getInstance().post(event);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(UiError e) {
        ToastUtils.showToast("授权失败:" + e.errorDetail, context);
    }
}
