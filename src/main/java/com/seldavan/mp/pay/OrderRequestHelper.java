/*
 * Builds the signed order request, checks the signature on the server's reply, and arms a single
 * follow-up order query once a pay URL has been verified. buildRequest runs first because it
 * extracts the private key that the later query reuses. verifyResponse sets the flag that
 * startOrderQuery consumes. A signature failure finishes the activity and reports a sign error
 * through the shared result.
 */
package com.seldavan.mp.pay;

import android.util.Base64;
import android.util.Log;

import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;
import com.seldavan.mp.util.RsaSignature;
import com.seldavan.net.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

import org.json.JSONObject;

final class OrderRequestHelper {

  PayActivity activity;
  XxBeiResult result;

  /**
   * Base64 text of a key, taken from the order JSON. It stays null when the order carries its own
   * precomputed sign.
   */
  byte[] privateKey = null;

  OrderRequestHelper(PayActivity activity, XxBeiResult result) {
    this.activity = activity;
    this.result = result;
  }

  final JsonObjectRequest buildRequest(JSONObject json) {
    HashMap<String, String> params = new HashMap<>();
    if (json.has("privateKey")) {
      // Removing the key before json.toString() keeps it out of the transdata parameter.
      privateKey = (byte[]) json.remove("privateKey");
    }
    StringBuilder builder = new StringBuilder();
    // Fields are joined in a fixed order under fixed names, with payType sent as paytype. For
    // example, cporderid A1 and price 6 yield ...&cporderid=A1&...&price=6&... in this string, and
    // the signature covers exactly this text.
    builder.append("appKey=APP_KEY_PLACEHOLDER").append("&cporderid=")
        .append(json.optString("cporderid"))
        .append("&merchantID=")
        .append(json.optString("merchantID"))
        .append("&notifyurl=")
        .append(json.optString("notifyurl"))
        .append("&paytype=")
        .append(json.optString("payType"))
        .append("&price=")
        .append(json.optString("price"))
        .append("&returnurl=")
        .append(json.optString("returnurl"))
        .append("&waresname=")
        .append(json.optString("waresname"));
    try {
      if (privateKey != null) {
        // The stored key is Base64-decoded here and sign decodes it again, so privateKey must hold
        // Base64 of Base64-encoded PKCS#8 key text.
        String sign = RsaSignature.sign(builder.toString(), Base64.decode(privateKey, Base64.DEFAULT));
        params.put("sign", URLEncoder.encode(sign, "UTF-8"));
      } else {
        // Without a key, the sign precomputed in the JSON is sent as is. A missing sign becomes an
        // empty string.
        params.put("sign", URLEncoder.encode(json.optString("sign"), "UTF-8"));
      }
      params.put("transdata", URLEncoder.encode(json.toString(), "UTF-8"));
    } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
        | InvalidKeySpecException | SignatureException e) {
      // On any encoding or signing error, the stack trace is printed and the request still goes
      // out, possibly without sign or transdata.
      e.printStackTrace();
    }
    params.put("signtype", "RSA");
    return new JsonObjectRequest(PayActivity.ORDER_URL, activity, activity, params);
  }

  /**
   * Set only after a pay URL verifies; its non-null state is the one-shot trigger for
   * startOrderQuery.
   */
  private byte[] verifiedInfo = null;

  String verifyResponse(JSONObject json, byte[] publicKeyBytes) {
    JSONObject info = json.optJSONObject("info");
    String payUrl = info.optString("payurl");
    StringBuilder builder = new StringBuilder();
    // The checked text has the fixed form nonceStr=<nonceStr>&payurl=<payurl>, e.g.
    // nonceStr=n1&payurl=u.
    builder.append("nonceStr=").append(info.optString("nonceStr")).append("&payurl=")
        .append(payUrl);
    try {
      if (RsaSignature.verify(builder.toString().getBytes(), json.optString("sign"),
          new String(Base64.decode(publicKeyBytes, Base64.DEFAULT), "UTF-8"))) {
        verifiedInfo = payUrl.getBytes();
        return payUrl;
      } else {
        Logger.log(Log.WARN, "平台公钥错误或您可能使用了第三方中端代理服务器!");
        activity.finish();
        result.payResult(PayActivity.CODE_SIGN_ERROR, "签名错误:平台公钥错误");
        return null;
      }
    } catch (InvalidKeyException | NoSuchAlgorithmException | InvalidKeySpecException
        | SignatureException | UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Reached only when verification threw, and gives the same sign-error report as a failed
    // check.
    Logger.log(Log.WARN, "平台公钥错误或您可能使用了第三方中端代理服务器!");
    activity.finish();
    result.payResult(PayActivity.CODE_SIGN_ERROR, "签名错误:平台公钥错误");
    return null;
  }

  /**
   * Called on every resume. The first resume comes before the reply, so it does nothing; the
   * resume after a pay URL verified starts one query and clears the flag.
   */
  void startOrderQuery(PayOrderParams order) {
    if (verifiedInfo != null) {
      verifiedInfo = null; // 查询一次即有支付结果，再次回到页面不再查询
      new Thread(new OrderQueryRunnable(this, order)).start();
    }
  }

}
