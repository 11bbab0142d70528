/*
 * Stand-in for the JPush SDK's JPushInterface (a push service that no registry serves): nothing is set up and
 * no message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
