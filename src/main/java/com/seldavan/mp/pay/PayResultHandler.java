/*
 * Base for turning an Alipay status into a report. postStatus hands the status to an
 * AlipayStatusRunnable on the activity's UI thread, and subclasses supply the success report
 * through onPaySuccess.
 */
package com.seldavan.mp.pay;

import android.app.Activity;

import com.seldavan.mp.XxBeiResult;

abstract class PayResultHandler {

  Activity activity;
  XxBeiResult result;

  PayResultHandler(Activity activity, XxBeiResult result) {
    this.activity = activity;
    this.result = result;
  }

  /**
   * 支付成功回调，每个子类都需要在此回调中向业务端返回支付成功的接口调用
   */
  abstract void onPaySuccess();

  void postStatus(String resultStatus) {
    activity.runOnUiThread(new AlipayStatusRunnable(this, resultStatus));
  }
}
