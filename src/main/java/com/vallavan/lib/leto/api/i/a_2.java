/*
 * An MgcApiModule subclass with just a constructor that stores the context through the base class.
 */
package com.vallavan.lib.leto.api.i;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

@Keep
public class a_2 extends MgcApiModule {
    public a_2(Context context) {
        super(context);
    }
}
