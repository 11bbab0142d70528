package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

/**
 * Error codes the SDK reports itself (server errors keep the server's code).
 */
@Keep
public class LetoError {
    /**
     * These codes are strings, the same form that onFail of ILetoInitListener takes.
     */
    public static final String GET_GAME_INFO_IS_NULL = "-101";
    public static final String GET_GAME_INFO_EXCEPTIOIN = "-102";
}
