/*
 * Holds the username, new password and SMS code of one reset request; each setter only stores its
 * value, and a field never set stays null.
 */
package com.lordavio.luckyday.mz.base;

/**
 * Request body of the password reset: {"password": ..., "smsCode": ..., "username": ...}.
 */
public class ResetPasswordReq {
    private String password;
    private String smsCode;
    private String username;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
