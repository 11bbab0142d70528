package com.pelnefen.game.base.listener;

import android.content.Context;
import android.support.annotation.Keep;

/**
 * The host's own login screen, shown when the SDK needs a login.
 */
@Keep
public interface ILoginCallBack {
    /**
     * Gets the context the login is needed from; the host opens its screen from there.
     */
    void show(Context context);
}
