/*
 * An MgcApiModule subclass whose constructor just hands the context to the base.
 */
package com.vallavan.lib.leto.api.mgc;

import android.content.Context;
import android.support.annotation.Keep;

@Keep
public class e extends MgcApiModule {
    public e(Context context) {
        super(context);
    }
}
