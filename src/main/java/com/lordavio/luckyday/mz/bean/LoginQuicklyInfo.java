/*
 * Carries the one-key login fields, each set separately and stored without any check.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the one-key login.
 */
public class LoginQuicklyInfo {
    private String clientIp;
    private String deviceNum;
    private String token;
    /**
     * An int, so it is 0 when setType is never called; the string fields stay null instead.
     */
    private int type;
    private String visitorToken;

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisitorToken(String visitorToken) {
        this.visitorToken = visitorToken;
    }
}
