package com.seldavan.mp.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class PayUrlHandler {

    /**
     * The activity and result fields are package-private so that WxUpdateDialogListener can finish
     * the activity and report through the callback.
     */
    PayActivity activity;

    XxBeiResult result;

    PayUrlHandler(PayActivity activity, XxBeiResult result) {
        this.activity = activity;
        this.result = result;
    }

    /**
     * Never throws on bad JSON: non-JSON input, such as an ordinary http URL, becomes an empty
     * object, whose appid lookup then gives an empty string.
     */
    private JSONObject parseJson(String payload) {
        try {
            return new JSONObject(payload);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private void showUpdateDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("支付提示").setCancelable(false)
                .setMessage("微信支付仅支持6.0.2 及以上版本，请将微信更新至最新版本")
                .setPositiveButton("确定", new WxUpdateDialogListener(this)).show();
    }

    /**
     * Any failure to start the activity, such as no app handling the weixin scheme, shows the
     * update dialog instead.
     */
    private void openWeChatIntent(WebView view, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            showUpdateDialog(view.getContext());
        }
    }

    final boolean handleUrl(WebView view, String url) {
        if (url.startsWith("weixin://")) {
            // The loading dialog is closed before control leaves for the external app.
            activity.loadingDialog.dismiss();
            openWeChatIntent(view, url);
        } else if (!TextUtils.isEmpty(parseJson(url).optString("appid", ""))) {
            JSONObject json = parseJson(url);
            String wxAppId = json.optString("appid");
            PayActivity.wxAppId = wxAppId;
            // Prefer the open SDK and fall back to the legacy WeChat SDK
            try {
                // Class.forName throws ClassNotFoundException when the class is absent, which
                // sends control on to the legacy SDK check.
                Class.forName("com.tencent.mm.opensdk.modelpay.PayReq");
                WxPayLauncher.launch(json, wxAppId, WXAPIFactory.createWXAPI(activity, wxAppId, true));
            } catch (ClassNotFoundException e) {
                try {
                    Class.forName("com.tencent.mm.sdk.modelpay.PayReq");
                    LegacyWxPayLauncher.launch(json, wxAppId, com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(activity, wxAppId, true));
                } catch (ClassNotFoundException e1) {
                    Logger.log(Log.WARN, e1.toString() + ": 您并未集成微信SDK");
                    activity.finish();
                    result.payResult(PayActivity.CODE_SYSTEM_BUSY, "调用微信支付失败");
                }
            }
        } else if (url.length() == 32) {
            try {
                RequestMsg msg = new RequestMsg();
                msg.setTokenId(url);
                msg.setTradeType(MainApplication.WX_APP_TYPE);
                msg.setAppId(PayActivity.wxAppId);
                PayPlugin.unifiedAppPay(activity, msg);
            } catch (Exception e) {
                showUpdateDialog(view.getContext());
            }
        } else {
            // Returning false lets the WebView load the URL itself.
            return false;
        }
        return true;
    }
}
