/*
 * Replaces the WebView's built-in JavaScript dialogs for the payment page: alert() becomes a short
 * toast, confirm() a ConfirmDialog and prompt() an AlertDialog with a text field, each wired to a
 * listener that settles the JsResult. Every handler returns true, so the WebView shows none of its
 * own dialogs.
 */
package com.seldavan.mp.pay;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import com.seldavan.mp.pay.dialog.ConfirmDialog;

final class JsWebChromeClient extends WebChromeClient {

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        // The alert is confirmed at once, so the page script goes on without waiting for the
        // toast.
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new ConfirmDialog(view.getContext(), new JsConfirmListener(this, result), null, message).show();
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The field starts empty because defaultValue is never applied to it.
        EditText editText = new EditText(view.getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(message);
        builder.setView(editText);
        // The button labelled OK is registered as the negative button and completes the prompt
        // with the typed text, while the button labelled Cancel cancels it.
        builder.setNegativeButton(android.R.string.ok, new JsPromptConfirmListener(this, editText, result))
                .setPositiveButton(android.R.string.cancel, new JsPromptCancelListener(this, result))
                .show();
        return true;
    }
}
