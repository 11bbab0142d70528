package com.lordavio.luckyday.mz.base;

/**
 * Request body of the password reset: {"password": ..., "smsCode": ..., "username": ...}.
 */
public class StringCallback {
    private String password;
    private String smsCode;
    private String username;

    public void onFirst(String password) {
        this.password = password;
    }

    public void onSecond(String smsCode) {
        this.smsCode = smsCode;
    }

    public void onThird(String username) {
        this.username = username;
    }
}
