/*
 * Stand-in for the SwiftPass SDK's PayPlugin (billing; not served). The payment app never completes a payment
 * here (unpaid): the request is only kept, readable through lastRequest().
 */
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    private static volatile RequestMsg last;

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        last = msg;
    }

    /** The last payment request handed over. */
    public static RequestMsg lastRequest() {
        return last;
    }
}
