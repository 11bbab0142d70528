/*
 * A request body with setters only, for mobile login or registration; any field left unset stays
 * null in the object. mgc_mobile is kept apart from mobile, matching the game log, which puts
 * LoginManager's user id under the same key.
 */
package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

/**
 * Body of the mobile login/register request.
 */
@Keep
public class LoginMobileRequestBean {
    private String mgc_mobile;
    private String mobile;
    private String smscode;
    private String smstype;
    private String user_token;

    public void setMgc_mobile(String mgc_mobile) {
        this.mgc_mobile = mgc_mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
