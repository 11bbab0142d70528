package com.vallavan.lib.leto.listener;

import android.support.annotation.Keep;

/**
 * A host callback kept in LetoEvents.
 */
@Keep
public interface ILetoInviteListener {
}
