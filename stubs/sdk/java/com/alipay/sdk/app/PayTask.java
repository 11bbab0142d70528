/*
 * Stand-in for the Alipay SDK's PayTask (billing; not served by any registry): only the members the pay module
 * calls. The H5 gateway's order info is taken from the gateway URL's query; every payment answers "6001" (not
 * paid, the user left the cashier) unless a test's own call set another result code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    private static final String GATEWAY = "https://wappaygw.alipay.com/service/rest.htm";

    private static volatile String answer = "6001";

    public PayTask(Activity activity) {
    }

    /** The order info carried by an Alipay H5 gateway URL, or "" for any other URL. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        if (url == null || !url.startsWith(GATEWAY + "?")) {
            return "";
        }
        return url.substring(GATEWAY.length() + 1);
    }

    /** Runs the payment (called off the main thread) and answers its result code. */
    public H5PayResultModel h5Pay(String orderInfo, boolean showLoading) {
        // showLoading is ignored here; the SDK uses it to show a loading view.
        return new H5PayResultModel(answer);
    }

    /** Test hook: the result code that later payments answer ("9000" = paid). */
    public static void setAnswer(String resultCode) {
        answer = resultCode;
    }
}
