package com.pelnefen.game.base.be.bean.hytech;

import android.support.annotation.Keep;

/**
 * The ad position asked for: its id, the kind of ad (0 banner, 5 video) and the size wanted.
 */
@Keep
public class HytechAdslot {
    /**
     * Gson writes these field names as the JSON keys, so renaming a field changes the request.
     */
    private String id;
    private int type;
    private int width;
    private int height;

    public HytechAdslot(String id, int type, int width, int height) {
        this.id = id;
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
