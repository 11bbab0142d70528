package com.vallavan.lib.leto.trace;

import android.util.Log;

/**
 * Log output of the mini-game core and game SDK, under one "Leto" prefix.
 */
public class LetoTrace {
    private static final String PREFIX = "Leto-";

    public static void d(String tag, String msg) {
        // String.valueOf prints a null msg as "null"; android.util.Log throws on a null message.
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
