/*
 * Resolves a JavaScript confirm() when its dialog is clicked: button value 1 confirms the JsResult
 * and any other value cancels it, and the dialog is then closed either way.
 */
package com.seldavan.mp.pay;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {

    final JsWebChromeClient owner;

    final JsResult result;

    JsConfirmListener(JsWebChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            result.confirm();
        } else {
            result.cancel();
        }
        dialog.dismiss();
        dialog.cancel();
    }
}
