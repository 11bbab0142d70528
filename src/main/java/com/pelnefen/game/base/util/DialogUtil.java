/*
 * Keeps at most one loading dialog in a static field. A new showDialog call first closes any
 * dialog that is still open. A caller that passes a context can close only the dialog it opened
 * itself: both contexts are unwrapped to their Activity or innermost base before their identities
 * are compared.
 */
package com.pelnefen.game.base.util;

import android.content.Context;

import com.vallavan.lib.leto.widget.LoadingDialog;

/**
 * The one loading dialog the SDK shows while it waits for the server.
 */
public class DialogUtil {
    private static LoadingDialog dialog;

    /**
     * The previous dialog is dismissed and dropped first, so two loaders never stack and the field
     * always refers to the latest one.
     */
    public static void showDialog(Context context, String msg) {
        dismissDialog();
        dialog = new LoadingDialog(context);
        dialog.show(msg);
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Closes the dialog only when it was opened on this context.
     */
    public static void dismissDialog(Context context) {
        // Because the comparison is by identity after unwrapping, a wrapper such as a themed
        // context still matches the Activity it wraps, while a different Activity never does.
        if (dialog != null && dialog.getContext() != null && context != null
                && unwrap(dialog.getContext()) == unwrap(context)) {
            dismissDialog();
        }
    }

    public static void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The field is cleared even when the dialog was already hidden, so isShowing reports
            // false afterwards.
            dialog = null;
        }
    }

    /**
     * Walks down the wrapper chain until it reaches an Activity, a context that is not a wrapper,
     * a null base, or a base that points back to itself; the last check keeps the loop from
     * spinning forever.
     */
    private static Context unwrap(Context context) {
        while (context instanceof android.content.ContextWrapper
                && !(context instanceof android.app.Activity)
                && ((android.content.ContextWrapper) context).getBaseContext() != null
                && ((android.content.ContextWrapper) context).getBaseContext() != context) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
