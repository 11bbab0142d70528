package com.pelnefen.game.base.util;

import android.content.Context;

/**
 * The SDK's runtime settings: the application context it runs in and whether third-party coin
 * calls show toasts.
 */
public class SdkSettings {
    private static Context sContext;
    /**
     * On by default.
     */
    private static boolean thirdpartyToast = true;

    public static void init(Context context) {
        // Only the application context is kept, so this static field holds no activity.
        sContext = context.getApplicationContext();
    }

    public static void setThirdpartyToast(boolean showToast) {
        thirdpartyToast = showToast;
    }

    public static boolean isThirdpartyToast() {
        return thirdpartyToast;
    }
}
