/*
 * An API module that adds nothing to MgcApiModule; it is built from a context and kept by @Keep.
 */
package com.vallavan.lib.leto.api.be;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

@Keep
public class AdApiModule extends MgcApiModule {
    public AdApiModule(Context context) {
        super(context);
    }
}
