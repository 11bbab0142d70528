/*
 * An MgcApiModule subclass with a single constructor forwarding its context to the base class.
 */
package com.vallavan.lib.leto.api.i;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

@Keep
public class j extends MgcApiModule {
    public j(Context context) {
        super(context);
    }
}
