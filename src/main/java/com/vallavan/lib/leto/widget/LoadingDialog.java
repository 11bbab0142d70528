/*
 * Loading dialog with an optional message line. It closes on back but not on a touch outside, and
 * its show and isShowing log framework exceptions instead of throwing them.
 */
package com.vallavan.lib.leto.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallavan.lib.leto.trace.LetoTrace;
import com.pelnefen.game.base.util.MResource;

@Keep
public class LoadingDialog extends AlertDialog {
    private final static String TAG = "LoadingDialog";
    private TextView mTextView;

    public LoadingDialog(Context context) {
        // The theme is looked up by resource name through MResource.
        super(context, MResource.getIdByName(context, "R.style.leto_customDialog"));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Any exception from the framework is logged and treated as not showing.
     */
    @Override
    public boolean isShowing() {
        try {
            return super.isShowing();
        } catch (Exception e) {
            LetoTrace.e(TAG, e.getMessage());
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getIdByName(getContext(), "R.layout.leto_minigame_sdk_dialog_loading"));
        mTextView = findViewById(MResource.getIdByName(getContext(), "R.id.leto_loading_msg"));
    }

    /**
     * show must come first, because mTextView is assigned in onCreate and that only runs when the
     * dialog is first shown. A null or empty msg hides the text line.
     */
    public void show(String msg) {
        show();
        if (TextUtils.isEmpty(msg)) {
            mTextView.setText("");
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setText(msg);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            LetoTrace.e(TAG, e.getMessage());
        }
    }
}
