package com.pelnefen.game.base.be;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.adpush.PushAppManager;
import com.pelnefen.game.base.listener.ILetoInitListener;

/**
 * LetoAd - the main class which is used to manage or control the Ads.
 */

@Keep
public class LetoAd {

    /**
     * Process-wide flags held in static fields; they are only stored here and read back through
     * the getters.
     */
    private static boolean _disableLandingPage;
    private static boolean _supportMultiProcess;
    /**
     * Initialize the SDK
     *
     * @param context {@link Context}
     */
    public static void init(Context context) {
        // AdManager is initialized before PushAppManager in both init overloads.
        AdManager.init(context);
        PushAppManager.init(context);
    }

    /**
     * Same as init(Context) but passes the listener on to AdManager.
     */
    public static void init(Context context, ILetoInitListener listener) {
        AdManager.init(context, listener);
        PushAppManager.init(context);
    }

    /**
     * Set whether Ads are preloaded automatically
     *
     * @param auto true if loading Ad automatically
     */
    public static void setAutoPreload(boolean auto) {
        AdManager.setAutoPreload(auto);
    }
    /**
     * Set whether Ads need to be inited
     *
     * @param needAdInit true to init, false otherwise
     */
    public static void setAdInit(boolean needAdInit) {
        AdManager.setAdInit(needAdInit);
    }

    public static void setDisableLandingPage(boolean disable) {
        _disableLandingPage = disable;
    }

    public static void setSupportMultiProcess(boolean support) {
        _supportMultiProcess = support;
    }

    public static boolean isDisableLandingPage() {
        return _disableLandingPage;
    }

    public static boolean isSupportMultiProcess() {
        return _supportMultiProcess;
    }

}
