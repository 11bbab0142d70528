/*
 * Stand-in for the Java side of the SDK's native library (libsdknative), which is not in the first commit and
 * cannot be had: soInit loads nothing and records that it was asked to.
 */
package com.pelnefen.game.base.so;

import android.content.Context;

public class SdkNative {

    private static boolean inited;

    public static void soInit(Context context) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }
}
