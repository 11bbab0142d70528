/*
 * A lazily created singleton Handler bound to the main looper; the synchronized getInstance makes
 * concurrent first calls still create just one.
 */
package com.vallavan.lib.leto.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler of the main thread.
 */
public class MainHandler extends Handler {
    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
