/*
 * Both calls work the same way: user() builds a map of the channel id, user id (under mgc_mobile)
 * and token, Gson turns it into JSON for HttpParamsBuild, and RxVolley posts it to an SdkApi
 * endpoint, with the answer decoded by an HttpCallbackDecode keyed by the params' auth key.
 * getCoinConfig stores the decoded config in private preferences before passing it on, while
 * reportThirdpartyExchange adds the exchange fields and does nothing with a successful answer.
 */
package com.vallavan.lib.leto.mgc.util;

import android.content.Context;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.http.HttpParamsBuild;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.util.BaseAppUtil;
import com.vallavan.lib.leto.mgc.thirdparty.ExchangeResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Coin calls to the SDK's server.
 */
public class MGCApiUtil {
    /**
     * The preference file and key under which getCoinConfig stores the latest config as JSON;
     * anything reading it must use the same pair.
     */
    public static final String PREFS = "leto_coin";
    public static final String KEY_COIN_CONFIG = "coin_config";

    /**
     * A new LinkedHashMap each call keeps the JSON fields in insertion order and lets
     * reportThirdpartyExchange add to it without touching other requests.
     */
    private static Map<String, Object> user(Context context) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("app_id", BaseAppUtil.getChannelID(context));
        body.put("mgc_mobile", LoginManager.getUserId(context));
        body.put("user_token", LoginManager.getUserToken(context));
        return body;
    }

    /**
     * Fetches the coin rules of the app and keeps them (prefs PREFS, key KEY_COIN_CONFIG); callback,
     * when given, hears the outcome too.
     */
    public static void getCoinConfig(final Context context, final HttpCallbackDecode<Object> callback) {
        HttpParamsBuild params = new HttpParamsBuild(new Gson().toJson(user(context)));
        HttpCallbackDecode<Object> http = new HttpCallbackDecode<Object>(context, params.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // Stores the decoded object serialized again with Gson, not the raw response;
                // apply() writes to disk without blocking this callback.
                context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putString(KEY_COIN_CONFIG, new Gson().toJson(data)).apply();
                // With no callback, the fetch only refreshes the stored config.
                if (callback != null) {
                    callback.onDataSuccess(data);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // On failure nothing is written, so any previously stored config stays as it was.
                if (callback != null) {
                    callback.onFailure(errorNo, strMsg);
                }
            }
        };
        http.setShowTs(false);
        RxVolley.post(SdkApi.getCoinConfig(), params.getHttpParams(), http);
    }

    /**
     * Tells the server how a coin exchange at the host's coin service ended.
     */
    public static void reportThirdpartyExchange(Context context, ExchangeResult result) {
        Map<String, Object> body = user(context);
        body.put("order_id", result.getOrderId());
        body.put("coin", result.getCoin());
        body.put("amount", result.getAmount());
        body.put("received_amount", result.getReceivedAmount());
        body.put("symbol", result.getSymbol());
        body.put("type", result.getType());
        body.put("status", result.getStatus());
        HttpParamsBuild params = new HttpParamsBuild(new Gson().toJson(body));
        // Only success is overridden, and it does nothing; failures get HttpCallbackDecode's
        // default handling.
        HttpCallbackDecode<Object> http = new HttpCallbackDecode<Object>(context, params.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
            }
        };
        http.setShowTs(false);
        RxVolley.post(SdkApi.getThirdpartyExchange(), params.getHttpParams(), http);
    }
}
