package com.vallavan.lib.leto.api.mgc;

import android.support.annotation.Keep;

/**
 * Receives the messages a game sends under one action.
 */
@Keep
public interface IMGCMessageListener {
    /**
     * body is untyped, so a receiver checks its type before casting.
     */
    void onMGCMessageReceived(String action, Object body);
}
