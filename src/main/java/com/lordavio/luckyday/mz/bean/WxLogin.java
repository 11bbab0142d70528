/*
 * Holds the app id, the code and the visitor token for one login request, each stored as given and
 * null if unset.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the WeChat login.
 */
public class WxLogin {
    private String appId;
    private String code;
    private String visitorToken;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVisitorToken(String visitorToken) {
        this.visitorToken = visitorToken;
    }
}
