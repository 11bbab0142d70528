/*
 * Reaches optional modules only through reflection, so this class compiles and runs whether or not
 * they are in the build. Presence is checked with Class.forName on each call, with no caching.
 * Every other call looks up a public static method by exact parameter types and invokes it. Any
 * failure (missing class or method, or an exception thrown inside) is logged and swallowed, so
 * callers get no signal.
 */
package com.vallavan.lib.leto;

import android.content.Context;

import com.vallavan.lib.leto.trace.LetoTrace;

import java.lang.reflect.Method;

/**
 * The optional parts of the SDK, each found by its entry class: the ad module (LetoAd), the
 * mini-app module and the anti-addiction (fcm) module. A part is supported when its entry class is
 * in the build; its calls go to the entry class's static methods.
 */
public class LetoComponent {
    private static final String TAG = "LetoComponent";
    static final String AD = "com.pelnefen.game.base.be.LetoAd";
    static final String MINI_APP = "com.vallavan.lib.miniapp.LetoMiniApp";
    static final String FCM = "com.pelnefen.game.fcm.LetoFcm";

    /**
     * Loads the class if found, which also runs its static initializer the first time.
     */
    private static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The types array must match the declared parameters exactly: boolean.class for a primitive
     * boolean, even though the value itself arrives boxed and invoke unboxes it.
     */
    private static void call(String className, String method, Class<?>[] types, Object... args) {
        try {
            Method m = Class.forName(className).getMethod(method, types);
            // A null receiver works because only static methods are targeted.
            m.invoke(null, args);
        } catch (Exception e) {
            LetoTrace.e(TAG, className + "." + method + " failed: " + e);
        }
    }

    public static boolean supportAd() {
        return present(AD);
    }

    public static boolean supportMiniApp() {
        return present(MINI_APP);
    }

    public static boolean supportFcm() {
        return present(FCM);
    }

    public static void initLetoAd(Context context) {
        call(AD, "init", new Class<?>[] {Context.class}, context);
    }

    public static void initLetoAd(Context context, com.pelnefen.game.base.listener.ILetoInitListener listener) {
        call(AD, "init", new Class<?>[] {Context.class, com.pelnefen.game.base.listener.ILetoInitListener.class},
                context, listener);
    }

    public static void initLetoApp(Context context) {
        call(MINI_APP, "init", new Class<?>[] {Context.class}, context);
    }

    public static void initFcm(Context context) {
        call(FCM, "init", new Class<?>[] {Context.class}, context);
    }

    public static void setAdInit(boolean value) {
        call(AD, "setAdInit", new Class<?>[] {boolean.class}, value);
    }

    public static void setAdPreloadMode(boolean value) {
        // The module's method is named setAutoPreload, not setAdPreloadMode.
        call(AD, "setAutoPreload", new Class<?>[] {boolean.class}, value);
    }

    public static void setSupportMultiProcess(boolean value) {
        call(AD, "setSupportMultiProcess", new Class<?>[] {boolean.class}, value);
    }
}
