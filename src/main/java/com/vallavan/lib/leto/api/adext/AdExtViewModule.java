/*
 * An API module that adds nothing to MgcApiModule; it is built from a context and @Keep keeps its
 * name.
 */
package com.vallavan.lib.leto.api.adext;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

@Keep
public class AdExtViewModule extends MgcApiModule {
    public AdExtViewModule(Context context) {
        super(context);
    }
}
