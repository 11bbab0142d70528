package com.vallavan.lib.leto.interfaces;

import android.support.annotation.Keep;

/**
 * Told of the API events of a game, kept in LetoEvents.
 */
@Keep
public interface IApiEventListener {
}
