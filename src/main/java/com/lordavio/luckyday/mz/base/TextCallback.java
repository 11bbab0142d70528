package com.lordavio.luckyday.mz.base;

/**
 * Request body of an SMS code request: {"phone": ...}.
 */
public class TextCallback {
    private String phone;

    public void onText(String phone) {
        this.phone = phone;
    }
}
