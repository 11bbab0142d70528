/*
 * Handler for H5 Alipay payments. On success it reaches the web client through the owning thread,
 * finishes the client's activity and reports success to the client's result.
 */
package com.seldavan.mp.pay;

import android.app.Activity;

import com.seldavan.mp.XxBeiResult;

class SuccessResultHandler extends PayResultHandler {

  final H5PayThread thread;

  SuccessResultHandler(H5PayThread thread, Activity activity, XxBeiResult result) {
    super(activity, result);
    this.thread = thread;
  }

  @Override
  void onPaySuccess() {
    thread.client.activity.finish();
    thread.client.result.payResult(PayActivity.SUCCESS_CODE, "支付成功");
  }
}
