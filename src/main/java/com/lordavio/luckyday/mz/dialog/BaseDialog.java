package com.lordavio.luckyday.mz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Base of the app's dialogs: no title bar.
 */
public class BaseDialog extends Dialog {

    protected View rootView;

    public BaseDialog(Context context) {
        super(context);
        // Must come before any content is set, because requesting a window feature after
        // setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The given view is the dialog's face: the window's own background is cleared so only the view's
     * background shows.
     */
    public void bindRootView(View rootView) {
        // This only stores the view. It is not made the dialog's content here.
        this.rootView = rootView;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
