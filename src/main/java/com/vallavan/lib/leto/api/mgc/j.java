/*
 * An MgcApiModule subclass; its one constructor forwards the context to the base.
 */
package com.vallavan.lib.leto.api.mgc;

import android.content.Context;
import android.support.annotation.Keep;

@Keep
public class j extends MgcApiModule {
    public j(Context context) {
        super(context);
    }
}
