package com.lordavio.luckyday.mz.base;

/**
 * Request body of the password login: {"password": ..., "username": ...}.
 */
public class DualTextCallback {
    private String password;
    private String username;

    public void onFirstText(String password) {
        this.password = password;
    }

    public void onSecondText(String username) {
        this.username = username;
    }
}
