/*
 * An MgcApiModule subclass with only a constructor, which hands the given context to the base
 * class.
 */
package com.vallavan.lib.leto.api.g;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

@Keep
public class b_2 extends MgcApiModule {
    public b_2(Context context) {
        super(context);
    }
}
