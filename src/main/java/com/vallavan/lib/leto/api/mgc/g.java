/*
 * An MgcApiModule subclass with only a constructor that passes the context up.
 */
package com.vallavan.lib.leto.api.mgc;

import android.content.Context;
import android.support.annotation.Keep;

@Keep
public class g extends MgcApiModule {
    public g(Context context) {
        super(context);
    }
}
