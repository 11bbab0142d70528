package com.vallavan.lib.leto.api.adpush;

import android.content.Context;

/**
 * Holds the application context that app-push ads work in.
 */
public class PushAppManager {
    private static Context sContext;

    public static void init(Context context) {
        // Only the application context is held, so a passed Activity isn't kept alive.
        sContext = context.getApplicationContext();
    }

    public static boolean isInited() {
        return sContext != null;
    }
}
