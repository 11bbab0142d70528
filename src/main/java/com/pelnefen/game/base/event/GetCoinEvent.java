package com.pelnefen.game.base.event;

import android.support.annotation.Keep;

/**
 * Posted on the EventBus when the account changed and the coin balance should be fetched again.
 */
@Keep
public class GetCoinEvent {
}
