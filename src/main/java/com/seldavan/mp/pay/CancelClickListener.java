/*
 * Click handler for the cancel-confirmation dialog. The dialog is always dismissed, and only
 * button value 1 finishes the activity and reports a user cancel.
 */
package com.seldavan.mp.pay;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

  final PayActivity activity;

  CancelClickListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (which == 1) {
      activity.finish();
      activity.order.getResult().payResult(PayActivity.CODE_USER_CANCEL, "用户取消支付！");
    }
  }
}
