/*
 * Fetches user info by GET from the SDK user-info endpoint, sending the channel ID as from_app_id,
 * the target app ID, a code and the stored user ID. The response is decoded as a plain Object,
 * converted back to JSON with Gson and parsed into an org.json JSONObject for GetUserInfoListener,
 * so callers read fields by name rather than through a bean.
 */
package com.pelnefen.game.base.interact;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.vallavan.lib.leto.api.bean.UserInfoRequestBean;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.http.HttpParamsBuild;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.util.BaseAppUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class GetUserInfoInteract {
    private static final String TAG = "GetUserInfoInteract";


    public static void getUserInfo(final Context context, String app_id, String code, final GetUserInfoListener listener) {
        try {
            UserInfoRequestBean requestBean = new UserInfoRequestBean();
            requestBean.setFrom_app_id(BaseAppUtil.getChannelID(context));
            requestBean.setApp_id(app_id);
            requestBean.setCode(code);
            requestBean.setMgc_mobile(LoginManager.getUserId(context));

            // Typed as Object, so any response shape is accepted at decode time and its structure
            // is only checked by the JSONObject parse below.
            HttpCallbackDecode httpCallback = new HttpCallbackDecode<Object>(context, null) {
                @Override
                public void onDataSuccess(Object data) {
                    if (data != null) {
                        // Anything that does not serialize to a JSON object fails the parse that
                        // follows and ends in the null case.
                        String responseString = new Gson().toJson(data);
                        JSONObject jsonObject = null;
                        // If parsing fails, the stack trace is printed and onSuccess still runs
                        // with a null JSONObject, so listeners must check for null.
                        try {
                            jsonObject = new JSONObject(responseString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (listener != null) {
                            listener.onSuccess(jsonObject);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail("-1", "failed to get user info");
                        }
                    }
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    if (listener != null) {
                        listener.onFail(errorNo, strMsg);
                    }
                }
            };
            HttpParamsBuild paramsBuild = new HttpParamsBuild(new Gson().toJson(requestBean), false);


            // Sent as a GET through the static helper, so no retry policy, cache flag or tag is
            // set here.
            RxVolley.get(SdkApi.getUserInfo(),
                    paramsBuild.getHttpParams(), httpCallback);

        } catch (Exception e) {
            // Request-building errors map to "-1" with the exception message.
            if (listener != null) {
                listener.onFail("-1", e.getMessage());
            }
        }
    }

    @Keep
    public interface GetUserInfoListener {
        void onSuccess(JSONObject userInfo);

        void onFail(String code, String msg);
    }
}
