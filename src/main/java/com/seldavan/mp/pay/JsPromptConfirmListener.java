/*
 * Completes a JavaScript prompt() with the text the user typed into the EditText that
 * JsWebChromeClient.onJsPrompt placed in the dialog.
 */
package com.seldavan.mp.pay;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptConfirmListener implements DialogInterface.OnClickListener {

    final JsWebChromeClient owner;

    final EditText editText;

    final JsPromptResult result;

    JsPromptConfirmListener(JsWebChromeClient owner, EditText editText, JsPromptResult result) {
        this.owner = owner;
        this.editText = editText;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, so an untouched field gives an empty string rather than
        // the prompt's default value.
        String value = editText.getText().toString();
        result.confirm(value);
    }
}
