/*
 * An MgcApiModule subclass whose only member is a constructor passing the context to the base.
 */
package com.vallavan.lib.leto.api.i;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

@Keep
public class g extends MgcApiModule {
    public g(Context context) {
        super(context);
    }
}
