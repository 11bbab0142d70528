/*
 * Stand-in for the Pangle ad SDK's TTAdSdk (an ad service that no registry serves): hands out the ad
 * manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager manager = new TTAdManager();
    /**
     * Does nothing in this stub; the real SDK initialises itself here.
     */
    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
