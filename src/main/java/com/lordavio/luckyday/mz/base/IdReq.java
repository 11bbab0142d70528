package com.lordavio.luckyday.mz.base;

/**
 * Request body carrying one id: {"id": ...}.
 */
public class IdReq {
    /**
     * 0 if setId is never called. The field name is the JSON key.
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
