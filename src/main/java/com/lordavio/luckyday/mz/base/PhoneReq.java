package com.lordavio.luckyday.mz.base;

/**
 * Request body of an SMS code request: {"phone": ...}.
 */
public class PhoneReq {
    /**
     * Null until setPhone is called. The field name is the JSON key.
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
