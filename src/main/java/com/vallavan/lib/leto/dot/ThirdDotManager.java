package com.vallavan.lib.leto.dot;

import android.content.Context;

/**
 * Holds the context that the third-party statistics ("dots") are sent from.
 */
public class ThirdDotManager {
    private static Context sContext;

    public static void init(Context context) {
        // Only the application context is held, not the one passed.
        sContext = context.getApplicationContext();
    }

    public static boolean isInited() {
        return sContext != null;
    }
}
