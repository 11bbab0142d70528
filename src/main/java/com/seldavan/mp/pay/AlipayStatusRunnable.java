/*
 * Maps an Alipay result status string to a report on the UI thread. Success is handed to the
 * handler's onPaySuccess; any other status finishes the handler's activity and then passes the
 * chosen code and message to the handler's result.
 */
package com.seldavan.mp.pay;

import com.seldavan.mp.XxBeiResult;

class AlipayStatusRunnable implements Runnable {

  final String status;
  final PayResultHandler handler;

  AlipayStatusRunnable(PayResultHandler handler, String status) {
    this.handler = handler;
    this.status = status;
  }

  @Override
  public void run() {
    XxBeiResult result;
    int resultCode;
    String msg;
    // Status "9000" returns early because onPaySuccess does its own reporting. "6001" maps to user
    // cancel, "6002" to network error, and any other string to pay failed.
    switch (status) {
      case "6001":
        handler.activity.finish();
        result = handler.result;
        resultCode = PayActivity.CODE_USER_CANCEL;
        msg = "用户取消支付！";
        break;
      case "6002":
        handler.activity.finish();
        result = handler.result;
        resultCode = PayActivity.CODE_NETWORK_ERROR;
        msg = "网络错误！";
        break;
      case "9000":
        handler.onPaySuccess();
        return;
      default:
        handler.activity.finish();
        result = handler.result;
        resultCode = PayActivity.CODE_PAY_FAILED;
        msg = "支付失败！";
        break;
    }
    result.payResult(resultCode, msg);
  }
}
