/*
 * Reads the XxBeiOrder parcel from the launching intent, checks it in the constructor, and later
 * turns its field list into the JSON sent to the payment page. A failed check clears the valid
 * flag, finishes the activity and reports a sign or order error to the order's callback, so
 * callers must check isValid before toJsonParams. order.toList() is read by position: 0 order id,
 * 1 wares name, 2 price, 3 pay type, 4 merchant id, 5 notify URL.
 */
package com.seldavan.mp.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.seldavan.mp.XxBeiOrder;
import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class PayOrderParams {

    private final Activity activity;

    private final XxBeiOrder order;

    private final XxBeiResult result;

    /**
     * Sent as returnurl, and PayWebViewClient.onPageFinished treats any page whose URL starts with
     * this value as the result page.
     */
    static final String RETURN_URL = "http://api2.h5pay.example/Api/index.php?m=api&c=h5&a=result";

    /**
     * Starts true and is cleared only by the constructor's checks.
     */
    private boolean valid = true;

    PayOrderParams(Activity activity) {
        this.activity = activity;
        // An order extra is required, because the next line calls a method on it.
        this.order = activity.getIntent().getParcelableExtra("order");
        this.result = order.getCallback();
        // At least one credential must be present; toJsonParams sends the sign when it is
        // non-empty and the private key otherwise.
        if (order.getPrivateKey() == null && order.getSign() == null) {
            valid = false;
            activity.finish();
            getResult().payResult(PayActivity.CODE_SIGN_ERROR, "签名为空");
            return;
        }
        ArrayList<String> values = order.toList();
        for (int i = 0; i < values.size(); ++i) {
            String value = values.get(i);
            // The order id must consist only of letters, digits, underscores and dots: "A_1.2"
            // passes and "A-1" fails.
            if (i == 0) {
                if (!value.matches("[a-z0-9A-Z_.]+$")) {
                    Logger.log(Log.WARN, "订单号中包含其他非正常字符");
                    valid = false;
                    activity.finish();
                    getResult().payResult(PayActivity.CODE_ORDER_ERROR, "订单信息有误！");
                    return;
                }
            }
            if (2 == i) {
                float price;
                try {
                    // The price must parse to a positive float: "0.01" passes, while "0", "-1",
                    // "abc" and "" all fail, because text that cannot be parsed falls to 0.
                    price = Float.parseFloat(value);
                } catch (NumberFormatException e) {
                    price = 0; // 空或非数字的金额按无效金额处理
                }
                if (price <= 0) {
                    Logger.log(Log.WARN, "金额不能小于0！");
                    valid = false;
                    activity.finish();
                    getResult().payResult(PayActivity.CODE_ORDER_ERROR, "订单信息有误！");
                    return;
                }
            }
            // Blank or whitespace-only entries are rejected except at the last index, where the
            // entry, such as an unset notify URL, is overwritten with "" in this local list.
            if (TextUtils.isEmpty(value) || value.trim().isEmpty()) {
                if (i != values.size() - 1) {
                    Logger.log(Log.WARN, "订单信息有误！");
                    valid = false;
                    activity.finish();
                    getResult().payResult(PayActivity.CODE_ORDER_ERROR, "订单信息有误！");
                    return;
                }
                values.set(values.size() - 1, "");
            }
        }
    }

    /**
     * Maps positions of order.toList() onto the keys the page expects and adds the fixed return
     * URL; on a JSONException it finishes the activity and reports an order error, but it still
     * returns the partly filled object.
     */
    final JSONObject toJsonParams() {
        JSONObject json = new JSONObject();
        ArrayList<String> values = order.toList();
        try {
            json.put("merchantID", values.get(4));
            json.put("waresname", values.get(1));
            json.put("cporderid", values.get(0));
            json.put("price", values.get(2));
            json.put("returnurl", RETURN_URL);
            json.put("payType", values.get(3));
            // Exactly one credential key is written: "sign" when the sign is non-empty, otherwise
            // "privateKey".
            json.put(TextUtils.isEmpty(order.getSign()) ? "privateKey" : "sign", TextUtils.isEmpty(order.getSign()) ? order.getPrivateKey() : order.getSign());
            json.put("notifyurl", values.get(5));
        } catch (JSONException e) {
            Logger.log(Log.WARN, "订单信息有误！");
            activity.finish();
            getResult().payResult(PayActivity.CODE_ORDER_ERROR, "订单信息有误！");
        }
        return json;
    }

    final boolean isValid() {
        return valid;
    }

    protected final XxBeiResult getResult() {
        return result;
    }
}
