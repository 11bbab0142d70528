/*
 * Cancels a JavaScript prompt() when its dialog button is pressed, so the page script gets no
 * value; the owner reference is stored but not read here.
 */
package com.seldavan.mp.pay;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener {

    final JsWebChromeClient owner;

    final JsPromptResult result;

    JsPromptCancelListener(JsWebChromeClient owner, JsPromptResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
