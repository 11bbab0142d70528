/*
 * Decides how the payment web view treats each URL it is asked to load. The result page reports
 * success, Alipay gateway URLs go through the Alipay SDK, and other web URLs load in the view. The
 * alipay, intent: and tel: schemes are handed off to other apps. Failures while launching Alipay
 * finish the activity and report through the shared result. handleUrl returns true when it took
 * the URL and false for schemes it does not recognise.
 */
package com.seldavan.mp.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.seldavan.mp.XxBeiResult;

import java.util.HashMap;

final class H5PayWebClient {

  PayActivity activity;
  XxBeiResult result;

  H5PayWebClient(PayActivity activity, XxBeiResult result) {
    this.activity = activity;
    this.result = result;
    // Extra header that is sent only with loads of alipay.com pages (see handleUrl).
    headers = new HashMap<String, String>();
    headers.put("payType", "Android");
  }

  private HashMap headers;

  /**
   * 打开外部应用
   */
  private synchronized void openExternalApp(Context context, String url) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      context.startActivity(intent);
    } catch (Exception e) {
      activity.finish();
      result.payResult(PayActivity.CODE_ALIPAY_FAILED, "支付宝调起失败，该通道暂无法通过H5进行支付");
    }
  }

  /**
   * 使用支付宝SDK进行H5支付
   */
  private void payByAlipayUrl(String url) {
    PayTask alipay = new PayTask(activity);
    // When no order info can be extracted from the gateway URL, the order is reported as failed
    // instead of starting the payment thread.
    String orderInfo = alipay.fetchOrderInfoFromH5PayUrl(url);
    if (!TextUtils.isEmpty(orderInfo)) {
      new H5PayThread(this, alipay, orderInfo).start();
    } else {
      activity.finish();
      result.payResult(PayActivity.CODE_PAY_FAILED, "支付失败！意外订单错误");
    }
  }

  /**
   * 打开Intent模式
   */
  private synchronized void openIntentUrl(Context context, String url) {
    try {
      // The parsed intent is limited to BROWSABLE and has any explicit component and selector
      // cleared, so only activities that accept browsable links can match it.
      Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      intent.setComponent(null);
      intent.setSelector(null);
      context.startActivity(intent);
    } catch (Exception e) {
      activity.finish();
      result.payResult(PayActivity.CODE_ALIPAY_FAILED, "支付宝调起失败，该通道暂无法通过H5进行支付");
    }
  }

  final boolean handleUrl(WebView view, String url) {
    // The success page is matched by prefix, so extra query text after these parameters still
    // counts. The loading dialog is dismissed before the report.
    if (url.startsWith("http://api2.orderhost.example/Api/index.php?m=api&c=h5&a=result")) { // 特定URL，支付成功
      activity.loadingDialog.dismiss();
      result.payResult(PayActivity.SUCCESS_CODE, "支付成功！");
      activity.finish();
    } else if (url.startsWith("http:") || url.startsWith("https")) {
      if (url.startsWith("https://wappaygw.alipay.com/service/rest.htm")) { // 支付宝支付调用接口
        payByAlipayUrl(url);
      } else if (url.startsWith("https://ds.alipay.com/")) { // 取出 scheme 参数重新处理
        // The redirect's scheme query parameter is run back through handleUrl, so an alipay link
        // carried inside it reaches openExternalApp.
        return handleUrl(view, Uri.parse(url).getQueryParameter("scheme"));
      } else {
        if (!url.contains("alipay.com")) {
          view.loadUrl(url);
        } else {
          // Alipay pages show the loading dialog and carry the payType header. The dialog is
          // dismissed later, when an app scheme is handed off or the activity finishes.
          activity.loadingDialog.show();
          view.loadUrl(url, headers);
        }
      }
    } else if (url.startsWith("alipay")) {
      activity.loadingDialog.dismiss();
      openExternalApp(view.getContext(), url);
    } else if (url.startsWith("intent:")) {
      activity.loadingDialog.dismiss();
      openIntentUrl(view.getContext(), url);
    } else if (url.startsWith("tel:")) {
      activity.loadingDialog.dismiss();
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      view.getContext().startActivity(intent);
    } else {
      // Unrecognised schemes return false so the caller can apply its own default.
      return false;
    }
    return true;
  }
}
