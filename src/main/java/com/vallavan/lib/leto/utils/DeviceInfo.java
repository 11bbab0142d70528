package com.vallavan.lib.leto.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {
    private static final String PREFS = "leto_device";

    /**
     * A mark of this device that stays the same: its Android id, or an id made once and kept when
     * there is none.
     */
    public static String getDeviceMark(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String mark = prefs.getString("mark", "");
        if (TextUtils.isEmpty(mark)) {
            mark = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(mark)) {
                mark = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString("mark", mark).apply();
        }
        return mark;
    }
}
