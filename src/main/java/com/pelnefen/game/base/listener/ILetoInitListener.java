/*
 * Callback with a no-argument success and a failure carrying a code and message.
 */
package com.pelnefen.game.base.listener;

import android.support.annotation.Keep;

@Keep
public interface ILetoInitListener {
    void onSuccess();

    @Keep
    void onFail(String code, String msg);
}
