/*
 * A server answer holding a single code string, read through getCode.
 */
package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

@Keep
public class LoginCodeResultBean {
    private String code;

    public String getCode() {
        return code;
    }
}
