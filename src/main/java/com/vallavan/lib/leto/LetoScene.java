package com.vallavan.lib.leto;

import android.support.annotation.Keep;

/**
 * Where a game was started from; reported with the game's statistics by ordinal.
 */
@Keep
public enum LetoScene {
    /**
     * Statistics carry the ordinal, so DEFAULT must stay first, at 0.
     */
    DEFAULT
}
