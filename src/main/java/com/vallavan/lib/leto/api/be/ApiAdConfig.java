package com.vallavan.lib.leto.api.be;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Settings of an API ad handed down by the game's runtime.
 */
@Keep
public class ApiAdConfig implements Serializable {
}
