/*
 * Stand-in for the legacy WeChat SDK's factory (com.tencent.mm.sdk, not served). Its API hands on to the served
 * successor, the WeChat OpenSDK (com.tencent.mm.opensdk): requests and WeChat's answers go through it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api =
                com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature);
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return api.registerApp(id);
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // This stub passes on only a pay request and returns false for any other, unlike
                // the WeChat SDK, which sends its other request types too.
                if (!(req instanceof PayReq)) {
                    return false;
                }
                PayReq legacy = (PayReq) req;
                com.tencent.mm.opensdk.modelpay.PayReq pay = new com.tencent.mm.opensdk.modelpay.PayReq();
                pay.appId = legacy.appId;
                pay.partnerId = legacy.partnerId;
                pay.prepayId = legacy.prepayId;
                pay.packageValue = legacy.packageValue;
                pay.nonceStr = legacy.nonceStr;
                pay.timeStamp = legacy.timeStamp;
                pay.sign = legacy.sign;
                return api.sendReq(pay);
            }

            @Override
            public boolean handleIntent(Intent intent, final IWXAPIEventHandler handler) {
                return api.handleIntent(intent, new com.tencent.mm.opensdk.openapi.IWXAPIEventHandler() {
                    @Override
                    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
                        // The handler gets an empty request here, not the request WeChat sent.
                        handler.onReq(new BaseReq() {
                        });
                    }

                    @Override
                    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
                        BaseResp legacy = new BaseResp() {
                        };
                        legacy.errCode = resp.errCode;
                        handler.onResp(legacy);
                    }
                });
            }
        };
    }
}
