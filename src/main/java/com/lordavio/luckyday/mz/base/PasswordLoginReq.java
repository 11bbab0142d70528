package com.lordavio.luckyday.mz.base;

/**
 * Request body of the password login: {"password": ..., "username": ...}.
 */
public class PasswordLoginReq {
    /**
     * The field names are the JSON keys. Fields left unset stay null.
     */
    private String password;
    private String username;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
