/*
 * A login-code request body with setters only. Any field left unset stays null, and user_token can
 * be left empty for a guest.
 */
package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

/**
 * Body of the login-code request.
 */
@Keep
public class LoginRequestBean {
    private String mobile;
    private String user_token;
    private String app_id;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
