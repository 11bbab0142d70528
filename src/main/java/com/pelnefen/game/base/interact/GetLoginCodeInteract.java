/*
 * Requests a login code for an app by POSTing a JSON request built from the stored user ID, the
 * stored user token and the given app ID to the SDK code endpoint. HttpParamsBuild turns the JSON
 * into HTTP parameters and supplies an auth key that the callback is constructed with. The decoded
 * LoginCodeResultBean is reduced to its code string before it reaches GetCodeListener.
 */
package com.pelnefen.game.base.interact;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.pelnefen.game.base.bean.LoginCodeResultBean;
import com.pelnefen.game.base.bean.LoginRequestBean;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.http.HttpParamsBuild;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.login.LoginManager;

@Keep
public class GetLoginCodeInteract {
    private static final String TAG = "GetLoginCodeInteract";

    public static void getCode(final Context context, String appId, final GetCodeListener listener) {
        try {
            LoginRequestBean requestBean = new LoginRequestBean();
            requestBean.setMobile(LoginManager.getUserId(context));
            requestBean.setUser_token(LoginManager.getUserToken(context));
            requestBean.setApp_id(appId);

            final HttpParamsBuild paramsBuild = new HttpParamsBuild(new Gson().toJson(requestBean));

            // The callback's auth key comes from the same HttpParamsBuild that produced the
            // request parameters, so the key and the sent parameters belong to one build.
            HttpCallbackDecode<LoginCodeResultBean> callback = new HttpCallbackDecode<LoginCodeResultBean>(context, paramsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(LoginCodeResultBean data) {
                    handleResult(data);
                }

                void handleResult(LoginCodeResultBean data) {
                    // A null result is reported as a failure, so the caller always hears back.
                    if (data != null) {

                        if (listener != null)
                            listener.onSuccess(data.getCode());
                    } else if (listener != null) {
                        listener.onFail("-1", "get code is null");
                    }
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    // Server and network failures reach the listener with their code and message
                    // unchanged.
                    if (listener != null)
                        listener.onFail(errorNo, strMsg);
                }


                @Override
                public void onFinish() {
                }
            };

            callback.setShowTs(false);

            new RxVolley.Builder()
                    .url(SdkApi.getCode())
                    .params(paramsBuild.getHttpParams())
                    .httpMethod(RxVolley.Method.POST)
                    .callback(callback)
                    .setTag(context)
                    .doTask();
        } catch (Exception e) {
            // Exceptions while building the request are reported as "-1" with the exception
            // message; unlike the game-info calls, no stack trace is printed.
            if (listener != null)
                listener.onFail("-1", e.getMessage());
        }
    }

    /**
     * onSuccess receives the code string taken from the result bean, which may itself be null.
     */
    @Keep
    public interface GetCodeListener {
        void onSuccess(String code);

        void onFail(String code, String msg);
    }
}
