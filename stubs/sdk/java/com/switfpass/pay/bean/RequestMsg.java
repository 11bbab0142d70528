/*
 * Stand-in for the SwiftPass SDK's payment request: the token and app id the caller sets (the trade type is not
 * kept).
 */
package com.switfpass.pay.bean;

public class RequestMsg {

    private String tokenId;
    private String appId;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTradeType(String tradeType) {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
