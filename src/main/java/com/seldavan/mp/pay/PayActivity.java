/*
 * Runs one payment from the order request to the final report. onCreate builds the order from the
 * launch intent and queues a signed order request. A verified reply passes the pay URL to the web
 * view client, and a later resume may trigger one server order query. Request errors, failed
 * replies, the 15 s timeout, the cancel dialog and WeChat results delivered through onNewIntent
 * each finish the activity and call the order's result with a code and message.
 */
package com.seldavan.mp.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.pay.dialog.ConfirmDialog;
import com.seldavan.mp.util.Logger;
import com.seldavan.net.DefaultRetryPolicy;
import com.seldavan.net.Request;
import com.seldavan.net.RequestQueue;
import com.seldavan.net.Response;
import com.seldavan.net.VolleyError;
import com.seldavan.net.toolbox.NetWorkConnect;
import com.seldavan.net.toolbox.Volley;

import org.json.JSONObject;

/**
 * 支付页面
 */
public final class PayActivity extends Activity implements RequestQueue.RequestFinishedListener,
    Response.Listener, NetWorkConnect {

  /**
   * The same value is compared with the reply's resultCode here and matched by OrderQueryCallback.
   */
  protected static final int SUCCESS_CODE = 20000;

  protected static final int CODE_ORDER_ERROR = 10009;
  /** 签名错误 */
  public static final int CODE_SIGN_ERROR = 10012;
  /** 支付失败 */
  protected static final int CODE_PAY_FAILED = 10020;

  public static final int CODE_PAYING = 30100;
  /** 用户取消支付 */
  protected static final int CODE_USER_CANCEL = 30101;
  /** 网络连接错误 */
  public static final int CODE_NETWORK_ERROR = 30102;
  /** 调起支付宝错误 */
  protected static final int CODE_ALIPAY_FAILED = 30103;
  protected static final int CODE_WECHAT_FAILED = 30104;

  /** 系统繁忙 */
  protected static final int CODE_SYSTEM_BUSY = 9999;

  protected static final String ORDER_URL = "https://api2.orderhost.example/order";

  /**
   * Static so the WeChat entry activity can read it. It is set in onCreate and stays null until a
   * PayActivity has been created in the process.
   */
  protected static String wxAppId;

  private static final String REQUEST_TAG = "1001";
  private OrderRequestHelper orderRequest;
  PayWebViewClient webHandler;
  private RequestQueue requestQueue;
  protected ProgressDialog loadingDialog;
  private byte[] publicKeyBytes;

  private ConfirmDialog confirmDialog;

  PayOrderParams order;

  private CountDownTimer timeoutTimer;

  /** 超时标记 */
  boolean timedOut = false;
  /** 是否启用超时关闭 */
  private boolean timerEnabled = true;

  /**
   * 创建支付参数并提交下单请求
   */
  private void requestOrder() {
    order = new PayOrderParams(this);
    publicKeyBytes = getIntent().getByteArrayExtra("sign");
    // For an invalid order this returns before webHandler and orderRequest are created; those
    // fields are set only for a valid order.
    if (!order.isValid()) {
      return;
    }
    JSONObject json = order.toJsonParams();
    webHandler = new PayWebViewClient(this, order.getResult());
    orderRequest = new OrderRequestHelper(this, order.getResult());

    Request request = orderRequest.buildRequest(json);
    request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
    request.setTag(REQUEST_TAG);
    requestQueue.add(request);
  }

  final void showCancelDialog() {
    confirmDialog.show();
  }

  public void handleOrderResponse(String tag, JSONObject json) {
    // A missing resultCode reads as 10018, which is not success. The report then reads it again
    // with CODE_PAY_FAILED as the default, so such a reply reports 10020 with the default failure
    // message.
    final int code = json.optInt("resultCode", 10018);
    if (code == SUCCESS_CODE) {
      String payUrl = orderRequest.verifyResponse(json, publicKeyBytes);
      // A null URL means verifyResponse has already finished the activity and reported the sign
      // error.
      if (payUrl != null) {
        webHandler.overrideUrl(payUrl);
      }
    } else {
      finish();
      final String msg = json.optString("msg", "支付失败");
      order.getResult().payResult(json.optInt("resultCode", CODE_PAY_FAILED), msg);
    }
  }

  @Override
  public void finish() {
    // Closing the dialog here makes every finish path hide it, since most result paths call
    // finish.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    super.finish();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestQueue = Volley.newRequestQueue(this);
    requestQueue.addRequestFinishedListener(this);
    loadingDialog = new ProgressDialog(this, android.R.style.Theme_DeviceDefault_Dialog);
    loadingDialog.setMessage("正在加载支付组件中");
    loadingDialog.setOnKeyListener(new BackKeyListener(this));
    requestOrder();
    wxAppId = getIntent().getStringExtra("wx_appid");
    confirmDialog =
        new ConfirmDialog(this, new CancelClickListener(this), "提  示", "您确定要取消支付吗？");
    confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // 15000 ms timeout with 1000 ms ticks. The timer is only started in onResume.
    timeoutTimer = new PayTimeoutTimer(this, 15000, 1000);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // Cancels only a timer that has not already fired and is still in use.
    if (!timedOut && timeoutTimer != null && this.timerEnabled) {
      timeoutTimer.cancel();
    }
    confirmDialog.cancel();
    loadingDialog.dismiss();
    confirmDialog = null;
  }

  @Override
  public void onErrorResponse(String tag, VolleyError error) {
    Logger.log(Log.WARN, error.toString());
    // Any request error finishes the activity and reports a network error, whatever the
    // VolleyError holds.
    finish();
    order.getResult().payResult(CODE_NETWORK_ERROR, "网络错误");
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back never closes the activity directly; it always goes through the confirm dialog.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      showCancelDialog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The wxcode extra comes from the WeChat entry activity. When it is absent, the value is -6
    // and falls into the system-busy branch. 0 means success, -1 failure and -2 user cancel.
    int code = intent.getIntExtra("wxcode", -6);
    // Finishing first also makes a pending OrderQueryRunnable skip its query, since that runnable
    // checks isFinishing.
    finish();
    XxBeiResult result;
    int resultCode;
    String msg;
    switch (code) {
      case -1:
        result = order.getResult();
        resultCode = PayActivity.CODE_PAY_FAILED;
        msg = "支付失败";
        break;
      case 0:
        result = order.getResult();
        resultCode = PayActivity.SUCCESS_CODE;
        msg = "支付成功！";
        break;
      case -2:
        result = order.getResult();
        resultCode = PayActivity.CODE_USER_CANCEL;
        msg = "用户取消支付！";
        break;
      default:
        result = order.getResult();
        resultCode = CODE_SYSTEM_BUSY;
        msg = "请勿输入异常状态";
        break;
    }
    result.payResult(resultCode, msg);
  }

  @Override
  protected final void onPause() {
    super.onPause();
    // Pausing, e.g. while the payment app is in front, cancels the timeout, so time spent away
    // does not count.
    if (timeoutTimer != null && this.timerEnabled) {
      timeoutTimer.cancel();
    }
  }

  @Override
  public void onReply(String tag, Object resp) {
    // The reply is cast to JSONObject; handleOrderResponse does not read tag.
    handleOrderResponse(tag, (JSONObject) resp);
  }

  @Override
  public void onRequestFinished(Request request) {
    // Any finished request hides the loading dialog that onResponse showed.
    loadingDialog.dismiss();
  }

  @Override
  public void onResponse(String tag) {
    // The dialog is not shown once the activity is finishing, so a late response cannot reopen it
    // on a closing activity.
    if (!isFinishing()) {
      loadingDialog.show();
    }
  }

  @Override
  protected final void onResume() {
    super.onResume();
    if (timeoutTimer != null && this.timerEnabled) {
      try {
        // CountDownTimer.start restarts the full 15 s on each resume, so the timeout measures each
        // stay on this screen. If start throws, the timeout is switched off for good.
        timeoutTimer.start();
      } catch (Exception e) { // 定时器启动失败时不再使用超时关闭
        timerEnabled = false;
      }
    }
    // The helper starts a query only after a pay URL has verified, and only once.
    orderRequest.startOrderQuery(order);
  }
}
