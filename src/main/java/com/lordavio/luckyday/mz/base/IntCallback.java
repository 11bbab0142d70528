package com.lordavio.luckyday.mz.base;

/**
 * Request body carrying one id: {"id": ...}.
 */
public class IntCallback {
    private int id;

    public void onValue(int id) {
        this.id = id;
    }
}
