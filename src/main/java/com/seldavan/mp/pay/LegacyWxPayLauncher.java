/*
 * Builds a payment request with the older WeChat SDK classes from the prepay fields in the JSON,
 * then registers the app id and sends the request; PayUrlHandler uses it only when the open SDK
 * class is missing.
 */
package com.seldavan.mp.pay;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONObject;

final class LegacyWxPayLauncher {

    protected static void launch(JSONObject json, String wxAppId, IWXAPI api) {
        PayReq req = new PayReq();
        req.appId = wxAppId;
        // optString returns an empty string for an absent key, so a missing field still yields a
        // request rather than an exception.
        req.partnerId = json.optString("partnerid");
        req.prepayId = json.optString("prepayid");
        req.packageValue = json.optString("package");
        req.nonceStr = json.optString("noncestr");
        req.timeStamp = json.optString("timestamp");
        req.sign = json.optString("sign");
        api.registerApp(wxAppId);
        api.sendReq(req);
    }
}
