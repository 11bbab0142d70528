/*
 * Holds the username, SMS code and password exactly as passed, with no check or change here.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the registration.
 */
public class RegisterBean {
    private String username;
    private String smsCode;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
