package com.vallavan.lib.leto.mgc.thirdparty;

import android.support.annotation.Keep;

/**
 * A host's own coin service, kept in LetoEvents.
 */
@Keep
public interface IMintage {
}
