/*
 * Background task that waits and then asks the server for the order's payment state, unless the
 * activity has already finished. The reply goes to an OrderQueryCallback.
 */
package com.seldavan.mp.pay;

import android.util.Base64;

import com.seldavan.mp.XxBeiAPI;

import java.io.UnsupportedEncodingException;

class OrderQueryRunnable implements Runnable {

  final OrderRequestHelper helper;
  private PayOrderParams order;

  OrderQueryRunnable(OrderRequestHelper helper, PayOrderParams order) {
    this.helper = helper;
    this.order = order;
  }

  @Override
  public void run() {
    try {
      // The 3000 ms wait gives a result arriving by another path time to finish the activity
      // first. An interrupt only cuts the wait short.
      Thread.sleep(3000);
    } catch (InterruptedException e1) {
      e1.printStackTrace();
    }
    if (helper.activity.isFinishing()) { // 已有支付结果（如微信回调），不再查询
      return;
    }
    try {
      // helper.privateKey holds Base64 text. It is decoded once here into a string, or stays null
      // when no key was supplied, before being passed to queryPay.
      String privateKey = helper.privateKey == null ? null : new String(Base64.decode(helper.privateKey, Base64.DEFAULT), "UTF-8");
      XxBeiAPI.queryPay(order.toJsonParams().optString("cporderid"), privateKey,
          new OrderQueryCallback(this));
    } catch (UnsupportedEncodingException e) {
      helper.activity.finish();
      helper.result.payResult(PayActivity.CODE_USER_CANCEL, "用户取消支付");
    }
  }
}
