/*
 * PayWebViewClient exposes this object to page script as h5sdk; when the result page loads, its
 * body HTML is passed to webJson, which parses it as JSON, closes the activity and reports code
 * and info to the callback.
 */
package com.seldavan.mp.pay;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class PayJsBridge {

    private Activity activity;

    private XxBeiResult result;

    PayJsBridge(Activity activity, XxBeiResult result) {
        this.activity = activity;
        this.result = result;
    }

    @JavascriptInterface
    public final void webJson(String payload) {
        JSONObject json;
        try {
            // A body that is not valid JSON is only logged, which leaves the activity open and
            // reports nothing.
            json = new JSONObject(payload);
        } catch (JSONException e) {
            Logger.log(Log.INFO, "没有错误码返回");
            return;
        }
        activity.finish();
        // A missing code becomes 0 and a missing info becomes an empty string.
        result.payResult(json.optInt("code"), json.optString("info", ""));
    }
}
