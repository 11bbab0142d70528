package com.vallavan.lib.leto.mgc.thirdparty;

import android.support.annotation.Keep;

/**
 * The outcome of a spend request.
 */
@Keep
public class SpendResult extends ThirdpartyResult {
}
