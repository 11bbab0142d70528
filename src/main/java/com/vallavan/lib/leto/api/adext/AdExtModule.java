/*
 * An API module that adds nothing to MgcApiModule; it is built from a context and kept by @Keep.
 */
package com.vallavan.lib.leto.api.adext;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

@Keep
public class AdExtModule extends MgcApiModule {
    public AdExtModule(Context context) {
        super(context);
    }
}
