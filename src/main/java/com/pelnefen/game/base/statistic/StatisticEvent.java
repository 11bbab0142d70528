package com.pelnefen.game.base.statistic;

import android.support.annotation.Keep;

/**
 * Kinds of game log; the log carries the ordinal.
 */
@Keep
public enum StatisticEvent {
    /**
     * The ordinal is sent, so new kinds go at the end; reordering changes the values logged.
     */
    LETO_INGAMEAD_REQUEST
}
