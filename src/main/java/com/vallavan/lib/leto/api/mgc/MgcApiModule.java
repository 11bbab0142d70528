package com.vallavan.lib.leto.api.mgc;

import android.content.Context;
import android.support.annotation.Keep;

/**
 * An API module a game can call, made with the context it works in; the base of every module.
 */
@Keep
public class MgcApiModule {
    /**
     * Set only by the constructor, and subclasses read it directly.
     */
    protected Context mContext;

    /**
     * The context is kept as given, Activity or not.
     */
    public MgcApiModule(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
