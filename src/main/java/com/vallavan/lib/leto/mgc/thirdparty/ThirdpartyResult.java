package com.vallavan.lib.leto.mgc.thirdparty;

import android.support.annotation.Keep;

/**
 * What the host's coin service answers to a request.
 */
@Keep
public class ThirdpartyResult {
}
