/*
 * Handles the only button of the non-cancelable WeChat update dialog: it closes the dialog,
 * finishes the pay activity and reports a WeChat-failed code through the handler's callback.
 */
package com.seldavan.mp.pay;

import android.content.DialogInterface;

class WxUpdateDialogListener implements DialogInterface.OnClickListener {

    final PayUrlHandler owner;

    WxUpdateDialogListener(PayUrlHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
        owner.activity.finish();
        owner.result.payResult(PayActivity.CODE_WECHAT_FAILED, "微信支付仅支持6.0.2 及以上版本，请将微信更新至最新版本");
    }
}
