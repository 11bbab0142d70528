/*
 * Starts a payment by handing the order and keys to PayActivity in an Intent. Order queries are
 * POSTed to a fixed endpoint through one lazily created, uncached Volley queue. Every query
 * outcome (signing failure, network failure, unparseable reply, or server code) goes to the
 * callback exactly once.
 */
package com.seldavan.mp;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.seldavan.mp.pay.PayActivity;
import com.seldavan.mp.util.RsaSignature;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付入口
 */
public final class XxBeiAPI {

  /**
   * The endpoint every queryPay call POSTs cporderid, and sign when present, to.
   */
  static final String QUERY_URL = "https://api2.orderhost.example/order/query";

  /**
   * Shared by all queries; created and started on the first call to queue().
   */
  private static RequestQueue queryQueue;

  private XxBeiAPI() {
  }

  /**
   * 发起支付，结果由订单的 {@link XxBeiResult} 回调一次
   *
   * @param platformKey 平台公钥（Base64 的 X509），用来校验下单应答
   * @param wxAppId 微信支付的 AppID
   */
  public static void pay(Activity activity, XxBeiOrder order, String platformKey, String wxAppId) {
    Intent intent = new Intent(activity, PayActivity.class);
    intent.putExtra("order", order);
    // The platform key goes into the extra named "sign", encoded once more as Base64 of its UTF-8
    // text.
    intent.putExtra("sign", Base64.encode(platformKey.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    intent.putExtra("wx_appid", wxAppId);
    activity.startActivity(intent);
  }

  /**
   * 查询订单，回调在主线程：20000 时 msg 为含 result 的应答 JSON，其他为错误码与说明
   *
   * @param key 商户私钥（Base64 的 PKCS8），为空时不签名
   */
  public static void queryPay(final String cporderid, String key, final XxBeiResult callback) {
    final HashMap<String, String> params = new HashMap<>();
    params.put("cporderid", cporderid);
    // A null key sends the query unsigned. Otherwise the string "cporderid=<id>" is signed, and if
    // signing throws, the callback gets CODE_SIGN_ERROR and no request is sent.
    if (key != null) {
      try {
        params.put("sign", RsaSignature.sign("cporderid=" + cporderid, key.getBytes(StandardCharsets.UTF_8)));
      } catch (Exception e) {
        callback.payResult(PayActivity.CODE_SIGN_ERROR, "签名错误:" + e);
        return;
      }
    }
    StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, QUERY_URL,
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            try {
              JSONObject json = new JSONObject(response);
              // A reply without resultCode counts as 10018, so it is reported as an error with the
              // reply's msg. Only 20000 passes the whole reply JSON text on as msg.
              int code = json.optInt("resultCode", 10018);
              callback.payResult(code, code == 20000 ? response : json.optString("msg"));
            } catch (JSONException e) {
              callback.payResult(PayActivity.CODE_NETWORK_ERROR, "网络错误");
            }
          }
        }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            callback.payResult(PayActivity.CODE_NETWORK_ERROR, "网络错误");
          }
        }) {
      @Override
      protected Map<String, String> getParams() {
        return params;
      }
    };
    request.setShouldCache(false);
    queue().add(request);
  }

  /**
   * Synchronized so that concurrent first queries build only one queue; the queue is started once
   * here and is never stopped.
   */
  private static synchronized RequestQueue queue() {
    if (queryQueue == null) {
      queryQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
      queryQueue.start();
    }
    return queryQueue;
  }
}
