package com.vallavan.lib.leto.config;

import android.support.annotation.Keep;

/**
 * Which server the SDK talks to; UNKNOW leaves the SDK's own choice.
 */
@Keep
public enum ServerConfig {
    /**
     * Renaming a constant, even UNKNOW as spelled, changes what name() and valueOf() use.
     */
    UNKNOW,
    RELEASE,
    TEST
}
