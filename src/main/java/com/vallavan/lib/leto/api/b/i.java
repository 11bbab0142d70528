/*
 * Extends MgcApiModule with no members beyond a context constructor, and @Keep keeps it.
 */
package com.vallavan.lib.leto.api.b;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

@Keep
public class i extends MgcApiModule {
    public i(Context context) {
        super(context);
    }
}
