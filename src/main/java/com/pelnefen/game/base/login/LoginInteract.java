/*
 * Logs in with a mobile number and SMS code. The number and code are checked locally first, then a
 * JSON request carrying the current user ID, user token, mobile number, code and an SMS type is
 * POSTed to the login/register endpoint. On a non-null LoginResultBean, the login is stored
 * through LoginManager and the mobile number is saved through LoginUserDbHelper. A GetCoinEvent is
 * then posted on the default EventBus, and only after that is LoginListener.onSuccess called.
 * Failures and the finish signal pass straight through to the listener.
 */
package com.pelnefen.game.base.login;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.pelnefen.game.base.bean.LoginMobileRequestBean;
import com.pelnefen.game.base.bean.LoginResultBean;
import com.pelnefen.game.base.event.GetCoinEvent;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.http.HttpParamsBuild;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.util.MResource;
import com.pelnefen.game.base.util.MobileUtil;

import org.greenrobot.eventbus.EventBus;

@Keep
public class LoginInteract {

    /**
     * The two local checks each report through onFail and return before any request, so onFinish
     * is not called for them; code here is the SMS code, not a result code.
     */
    public static void submitLogin(final Context context, final String mobile, String code, final LoginListener listener) {

        // Code "-1" means the mobile number was rejected by MobileUtil.isMobile.
        if (!MobileUtil.isMobile(mobile)) {
            if (listener != null)
                listener.onFail("-1", context.getString(MResource.getIdByName(context, "R.string.leto_error_phone_format")));
            return;
        }

        // An empty or null code gives "-2" with the empty-code string resource.
        if (TextUtils.isEmpty(code)) {
            if (listener != null)
                listener.onFail("-2", context.getString(MResource.getIdByName(context, "R.string.leto_error_verify_code_null")));
            return;
        }
        LoginMobileRequestBean requestBean = new LoginMobileRequestBean();
        requestBean.setMgc_mobile(LoginManager.getUserId(context));
        requestBean.setMobile(mobile);
        requestBean.setSmscode(code);
        requestBean.setSmstype("2");
        requestBean.setUser_token(LoginManager.getUserToken(context));

        HttpParamsBuild paramsBuild = new HttpParamsBuild(new Gson().toJson(requestBean));


        HttpCallbackDecode<LoginResultBean> http = new HttpCallbackDecode<LoginResultBean>(context, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                handleResult(data);
            }

            void handleResult(LoginResultBean data) {
                // A null result leads to neither onSuccess nor onFail from this method.
                if (data != null) {
                    LoginManager.saveLoginInfo(context, data);


                    // Stores the number the user typed, not the stored user ID, with an empty
                    // second value.
                    com.pelnefen.game.base.db.a.LoginUserDbHelper.getInstance(context).saveUser(mobile, "");

                    //数据更新，发起更新余额，游戏币成功
                    GetCoinEvent event = new GetCoinEvent();
                    EventBus.getDefault().post(event);
                    if (listener != null) {
                        listener.onSuccess(data);
                    }
                }

            }

            public void onFailure(String errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFail(errorNo, strMsg);
                }
            }

            // Forwarded separately from onSuccess and onFail, so the listener can end its loading
            // state on either outcome of the request.
            public void onFinish() {
                if (listener != null)
                    listener.onFinish();
            }


        };
        // Passes true to setShowTs, where the other interact classes pass false or do not call it.
        http.setShowTs(true);
        RxVolley.post(SdkApi.getLoginRegister(), paramsBuild.getHttpParams(), http);
    }


    /**
     * Only requests that reach the network produce onFinish; the local format checks end with
     * onFail alone.
     */
    @Keep
    public interface LoginListener {
        void onSuccess(LoginResultBean resultBean);

        void onFail(String code, String msg);

        void onFinish();
    }

}
