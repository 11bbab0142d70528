/*
 * Client descriptor fixed at type 3 and version "1.6.12", with no accessors.
 */
package com.pelnefen.game.base.be.bean.hytech;

import android.support.annotation.Keep;

@Keep
public class HytechClient {
    /**
     * type : 3
     * version : 1.6.12
     */

    private int type=3;
    private String version="1.6.12";

}
