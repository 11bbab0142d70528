package com.vallavan.lib.leto.mgc;

import android.content.Context;

/**
 * Holds the context the games are played in.
 */
public class GamePlayManager {
    private static Context sContext;

    public static void init(Context context) {
        // Only the application context is held, not the one passed.
        sContext = context.getApplicationContext();
    }

    public static boolean isInited() {
        return sContext != null;
    }
}
