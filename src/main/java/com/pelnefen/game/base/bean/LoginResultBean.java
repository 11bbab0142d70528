/*
 * A read-only login result. LoginManager.saveLoginInfo stores all three fields and uses the mobile
 * as the user id when it is not empty.
 */
package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

/**
 * 登录结果
 */
@Keep
public class LoginResultBean {
    private String mem_id;
    private String mobile;
    private String user_token;

    public String getMem_id() {
        return mem_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_token() {
        return user_token;
    }
}
