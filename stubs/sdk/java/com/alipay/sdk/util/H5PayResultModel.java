/*
 * Stand-in for the Alipay SDK's H5 pay result (see com.alipay.sdk.app.PayTask): its result code.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private final String resultCode;

    public H5PayResultModel(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
