/*
 * Stand-in for the Tencent X5 browser SDK's QbSdk (a renderer that no registry serves): the X5 core is not
 * there, so the WebView stand-in uses the framework's WebView, and initialisation reports that at once.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            // Always false here because no X5 core loads; the X5 SDK reports true once its core is
            // in use.
            callback.onViewInitFinished(false);
        }
    }
}
