package com.pelnefen.game.base.listener;

import android.support.annotation.Keep;

/**
 * Told the outcome of a login.
 */
@Keep
public interface ILoginListener {
}
