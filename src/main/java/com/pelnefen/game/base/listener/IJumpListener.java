package com.pelnefen.game.base.listener;

import android.support.annotation.Keep;

/**
 * Handles a jump to a page of the host, registered by id.
 */
@Keep
public interface IJumpListener {
}
