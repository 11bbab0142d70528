/*
 * Gives dialogs a way to show one blocking LoadingDialog over themselves. Each showLoading
 * overload dismisses any loading dialog still showing, then builds a new one from the dialog's
 * context and shows it. dismiss closes this dialog and then its loading dialog, so a caller does
 * not need to call dismissLoading first.
 */
package com.vallavan.lib.leto.mgc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallavan.lib.leto.widget.LoadingDialog;

/**
 * Dialog base that can show one LoadingDialog on top of itself. Each showLoading call dismisses the
 * loading dialog shown before, so only the latest one is shown and tracked.
 */
@Keep
public class BaseDialog extends Dialog {
    /**
     * Holds the most recently created loading dialog, or null before the first showLoading and
     * after dismiss. dismissLoading hides it but keeps the reference.
     */
    LoadingDialog loadingDialog;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Keep
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Keep
    public void showLoading() {
        // If there is no context, the call does nothing: no dialog is built and the earlier one is
        // not dismissed.
        if (getContext() != null) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            // An empty string shows the loading dialog with no message text.
            loadingDialog.show("");
        }
    }

    @Keep
    public void showLoading(Boolean cancelable, String content) {
        if (getContext() != null) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show(content);
        }
    }

    @Keep
    public void showLoading(Boolean cancelable) {
        // Unlike the two-argument overload, this one does not set canceledOnTouchOutside, so
        // LoadingDialog's own setting applies. The back key can still close it when cancelable is
        // true.
        if (getContext() != null) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show("");
        }
    }

    @Override
    public void dismiss() {
        // This dialog is dismissed first, and then the loading dialog that sits on top of it.
        super.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Clearing the reference means a later dismissLoading does nothing until showLoading runs
        // again.
        loadingDialog = null;
    }
}
