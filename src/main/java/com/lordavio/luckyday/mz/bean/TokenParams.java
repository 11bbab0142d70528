package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the login token exchange (type 1: login token to access/refresh pair).
 */
public class TokenParams {
    /**
     * LoginDialog sends type 1 with the token returned by the password login.
     */
    private int type;
    private String token;

    public void setType(int type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
