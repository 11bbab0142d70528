/*
 * Shows a title, a message, up to two buttons and a close view, all built from layout and ids
 * looked up by name through MResource. The constructor inflates the view and hides both buttons.
 * setLeftButton and setRightButton make a button visible and can replace its click handler. When
 * the constructor gets a DialogInterface.OnClickListener, both buttons forward clicks to it as
 * negative (left) or positive (right). The back key is consumed, so the user can leave the dialog
 * only through the buttons, the close view's own handler, or an outside touch when cancelByOutside
 * is true.
 */
package com.vallavan.lib.leto.mgc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnefen.game.base.util.MResource;

@Keep
public class MGCInfoDialog extends Dialog {

    private TextView _titleLabel;
    private TextView _msgLabel;
    private TextView _rightButton;
    private TextView _leftButton;
    private DialogInterface.OnClickListener _listener;
    private ImageView _closeView;

    public MGCInfoDialog(@NonNull Context context, String title, String message) {
        this(context, title, message, false);
    }

    public MGCInfoDialog(@NonNull Context context, String title, String message, boolean cancelByOutside) {
        this(context, title, message, cancelByOutside, null);
    }

    public MGCInfoDialog(@NonNull Context context, String title, String message, boolean cancelByOutside, DialogInterface.OnClickListener clickListener) {
        // The theme and every view id are resolved from their resource names at run time, not
        // through compile-time R constants.
        super(context, MResource.getIdByName(context, "R.style.leto_custom_dialog"));
        View dialogView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "R.layout.leto_sdk_dialog_info"), null);
        // With a null clickListener, _listener stays null and the buttons get no handler here.
        // They do nothing until a listener is passed to setLeftButton or setRightButton.
        if (clickListener != null) {
            this._listener = clickListener;
        }
        _titleLabel = dialogView.findViewById(MResource.getIdByName(context, "R.id.leto_title"));
        _msgLabel = dialogView.findViewById(MResource.getIdByName(context, "R.id.leto_message"));
        _leftButton = dialogView.findViewById(MResource.getIdByName(context, "R.id.leto_btn_left"));
        _rightButton = dialogView.findViewById(MResource.getIdByName(context, "R.id.leto_btn_right"));
        _closeView = dialogView.findViewById(MResource.getIdByName(context, "R.id.leto_close"));
        if (_listener != null) {
            // Left is the negative, right the positive button, until setLeftButton or setRightButton sets
            // a listener of its own.
            View.OnClickListener buttonListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _listener.onClick(MGCInfoDialog.this, v == _leftButton ? BUTTON_NEGATIVE : BUTTON_POSITIVE);
                }
            };
            _leftButton.setOnClickListener(buttonListener);
            _rightButton.setOnClickListener(buttonListener);
        }
        // Both buttons start hidden. Each becomes visible only through its setter, so a dialog
        // that never calls either shows no buttons.
        _leftButton.setVisibility(View.GONE);
        _rightButton.setVisibility(View.GONE);
        // The title is set even when it is empty, and the label stays visible. Use setTitle to
        // hide the label for an empty title.
        _titleLabel.setText(title);
        _msgLabel.setText(message);
        setContentView(dialogView);
        setCanceledOnTouchOutside(cancelByOutside);
        setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Returning true consumes the back key, so it never cancels the dialog whatever
                // cancelByOutside is.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * This changes only visibility. The close view gets no click handler in this class.
     */
    public void setCloseVisibility(boolean visibility) {
        _closeView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setLeftButton(String buttonText, View.OnClickListener listener) {
        _leftButton.setText(buttonText);
        _leftButton.setVisibility(View.VISIBLE);
        // A null listener keeps the current handler, which is the constructor's shared listener if
        // one was given, or none.
        if (listener != null) {
            _leftButton.setOnClickListener(listener);
        }
    }

    public void setMessage(String message) {
        _msgLabel.setText(message);
    }

    /**
     * Looks up the string resource and passes it to setMessage(String).
     */
    public void setMessage(int messageId) {
        setMessage(getContext().getString(messageId));
    }

    public void setRightButton(String buttonText, View.OnClickListener listener) {
        _rightButton.setText(buttonText);
        _rightButton.setVisibility(View.VISIBLE);
        // As with the left button, null keeps whatever handler the button already has.
        if (listener != null) {
            _rightButton.setOnClickListener(listener);
        }
    }

    /**
     * For null or empty text the label is hidden and its old text stays. A later non-empty title
     * sets the text and shows the label again.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            _titleLabel.setVisibility(View.GONE);
            return;
        }
        _titleLabel.setText(title);
        _titleLabel.setVisibility(View.VISIBLE);
    }
}
