/*
 * Callback pair a countdown timer drives: per-tick progress, then completion.
 */
package com.pelnefen.game.fcm.c;

public interface CountdownListener {
    void onTick(long interval);

    void onFinish();
}
