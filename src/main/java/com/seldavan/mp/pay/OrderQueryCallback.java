/*
 * Turns the order-query reply into the final payment report, and every branch finishes the
 * activity first. A 20000 reply is parsed as JSON, and its result field decides between success
 * and cancel. Other codes, and replies that fail to parse, are treated as "no order found" and
 * reported as a user cancel.
 */
package com.seldavan.mp.pay;

import android.util.Log;

import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OrderQueryCallback implements XxBeiResult {

  final OrderQueryRunnable runnable;

  OrderQueryCallback(OrderQueryRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void payResult(int resultCode, String msg) {
    switch (resultCode) {
      case 10006:
        runnable.helper.activity.finish();
        runnable.helper.result.payResult(PayActivity.CODE_SIGN_ERROR, "签名错误");
        break;
      case 20000:
        try {
          JSONObject jobj = new JSONObject(msg);
          // optInt yields 0 when result is missing or not numeric, so {"result":1} reports success
          // while {} reports cancel.
          if (jobj.optInt("result") != 0) {
            runnable.helper.activity.finish();
            runnable.helper.result.payResult(PayActivity.SUCCESS_CODE, "支付成功！");
          } else {
            runnable.helper.activity.finish();
            runnable.helper.result.payResult(PayActivity.CODE_USER_CANCEL, "用户取消支付");
          }
          // The break sits inside the try, so a JSONException skips it and falls through to the
          // default branch.
          break;
        } catch (JSONException ignored) {
          // 解析失败时按查不到订单处理
        }
      default:
        Logger.log(Log.INFO, "查不到订单数据，默认为取消支付");
        runnable.helper.activity.finish();
        runnable.helper.result.payResult(PayActivity.CODE_USER_CANCEL, "用户取消支付");
    }
  }
}
