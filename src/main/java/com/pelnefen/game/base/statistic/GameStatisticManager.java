package com.pelnefen.game.base.statistic;

import android.content.Context;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.http.HttpParamsBuild;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.util.BaseAppUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends game logs (what happened in a game: ad requests and the like) to the SDK's server.
 */
public class GameStatisticManager {

    /**
     * Sends one game log. The named values describe the game and the event; values is the list of
     * further counters the caller passes for other kinds of event, sent as they are. callback may be
     * null.
     */
    public static void statisticGameLog(final Context context, String gameId, int type, int gcPosition, int scene,
                                        String clientKey, long duration, int v1, String s1, int packageType,
                                        String gameVersion, String adInfo, boolean flag, int v2, int v3, int v4,
                                        int v5, int v6, int v7, int v8, String s2, int v9,
                                        HttpCallbackDecode<Object> callback) {
        // LinkedHashMap keeps the keys in this order in the JSON body.
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("app_id", BaseAppUtil.getChannelID(context));
        // Before any login this is the guest id, not a mobile number.
        log.put("mgc_mobile", LoginManager.getUserId(context));
        log.put("game_id", gameId);
        log.put("type", type);
        log.put("gc_position", gcPosition);
        log.put("scene", scene);
        log.put("client_key", clientKey);
        log.put("duration", duration);
        log.put("package_type", packageType);
        log.put("game_version", gameVersion);
        log.put("ad_info", adInfo);
        // Each value's position is its meaning; inserting or moving one shifts every later
        // position.
        log.put("values", new Object[] {v1, s1, flag, v2, v3, v4, v5, v6, v7, v8, s2, v9});
        HttpParamsBuild params = new HttpParamsBuild(new Gson().toJson(log));
        // The fallback ignores the answer and only reports failures through the base class.
        HttpCallbackDecode<Object> cb = callback != null ? callback : new HttpCallbackDecode<Object>(context, params.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
            }
        };
        // Set on the caller's callback too, so a failed log never shows a toast.
        cb.setShowTs(false);
        RxVolley.post(SdkApi.getStatisticGameLog(), params.getHttpParams(), cb);
    }
}
