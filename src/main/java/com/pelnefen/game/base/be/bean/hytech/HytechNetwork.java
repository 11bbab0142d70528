package com.pelnefen.game.base.be.bean.hytech;

import android.support.annotation.Keep;

/**
 * The device's connection: its type (0 unknown, 1 wifi, 2 mobile).
 */
@Keep
public class HytechNetwork {
    /**
     * Also 0 when the connection state cannot be read.
     */
    private int connect_type;

    public HytechNetwork(int connect_type) {
        this.connect_type = connect_type;
    }
}
