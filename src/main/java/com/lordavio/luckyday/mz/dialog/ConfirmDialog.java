/*
 * A confirm dialog inflates its layout and wires three buttons. Confirm and cancel each notify the
 * ButtonListener from the constructor and then dismiss; close only dismisses. The listener is
 * called without a null check, so callers must pass a non-null one.
 */
package com.lordavio.luckyday.mz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnefen.game.fcm.R;

public class ConfirmDialog extends Dialog {

    private View contentView;
    private TextView tvConfirm;
    private TextView tvCancel;
    private TextView tv_close;
    private ButtonListener listener;


    public ConfirmDialog(Context context, ButtonListener listener) {
        super(context);
        this.listener = listener;
        initView();
    }

    private void initView(){
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mz_confirm,null);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tv_close = contentView.findViewById(R.id.tv_close);
        //设置很大的最小宽度，让布局横向铺满
        contentView.setMinimumWidth(10000);
        //初始化监听器
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it still executes while the dialog is
                // showing.
                listener.onConfirm();
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is reported separately from close, so callers can tell an explicit
                // refusal from simply dismissing the dialog.
                listener.onCancel();
                dismiss();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling either listener method, so the caller gets no callback
                // from this button.
                dismiss();
            }
        });

        //初始化布局
        setContentView(contentView);
    }

    public interface ButtonListener {

        /**
         * 点击确定按钮事件
         */
        void onConfirm();

        /**
         * 点击取消按钮事件
         */
        void onCancel();
    }
}
