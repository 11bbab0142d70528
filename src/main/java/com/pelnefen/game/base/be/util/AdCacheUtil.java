/*
 * Stores one video ad as Gson JSON under a single key in the application context's
 * SharedPreferences, so each cacheAd overwrites the previous ad. getCachedAd returns null when
 * nothing is stored or when the stored text fails to parse, and it does not check loadTime.
 */
package com.pelnefen.game.base.be.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;

/**
 * Keeps the last video ad the ad API gave, so it can be shown again while it is fresh.
 */
public class AdCacheUtil {
    private static final String PREFS = "leto_ad_cache";
    private static final String KEY = "video_ad";

    public static void cacheAd(Context context, MgcAdBean ad) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(ad)).apply();
    }

    public static MgcAdBean getCachedAd(Context context) {
        String json = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MgcAdBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
