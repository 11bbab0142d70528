/*
 * Stand-in for the TMS (Tencent mobile-services) ad and coin-task SDK, a service that no registry serves. Nothing
 * leaves the device: the ad inventory and the coin tasks live in memory (empty until something puts some
 * there), and every report the app makes is recorded.
 */
package com.tmsdk;

import android.content.Context;

public class TMSDKContext {

    public static void setTMSDKLogEnable(boolean enable) {
    }

    /** Starts the SDK; true when it is ready. */
    public static boolean init(Context ctx, AbsTMSConfig cfg) {
        return true;
    }

    public static void setAutoConnectionSwitch(Context ctx, boolean on) {
    }
}
