/*
 * Stand-in for the Umeng common SDK's UMConfigure (an analytics/push service that no registry serves): it
 * records that the SDK was initialised, and nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initStatus;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initStatus = true;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        initStatus = true;
    }

    public static boolean getInitStatus() {
        return initStatus;
    }
}
