/*
 * An AlertDialog with fixed OK and Cancel buttons that both forward to one listener. The
 * platform's button constants are replaced by 1 and 0, so callers test for those values.
 */
package com.seldavan.mp.pay.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：确定时以 which == 1、取消时以 which == 0 回调监听器
 */
public class ConfirmDialog extends AlertDialog {

  public ConfirmDialog(Context context, final DialogInterface.OnClickListener listener, String title,
      String message) {
    super(context);
    // A null title leaves the dialog without a title instead of setting null.
    if (title != null) {
      setTitle(title);
    }
    setMessage(message);
    setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, 1);
      }
    });
    setButton(BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, 0);
      }
    });
  }
}
