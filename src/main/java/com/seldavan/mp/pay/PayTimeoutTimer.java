/*
 * Countdown that ends the payment when it runs out: it marks the activity as timed out, finishes
 * it and reports a network error with a timeout message. Ticks do nothing.
 */
package com.seldavan.mp.pay;

import android.os.CountDownTimer;
import android.util.Log;

import com.seldavan.mp.util.Logger;

class PayTimeoutTimer extends CountDownTimer {

  final PayActivity activity;

  PayTimeoutTimer(PayActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.timedOut = true;
    activity.finish();
    Logger.log(Log.DEBUG, "超时自动关闭，可能是网络原因");
    activity.order.getResult().payResult(PayActivity.CODE_NETWORK_ERROR, "超时。");
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }
}
