package com.pelnefen.game.base.be;

import android.content.Context;
import android.support.annotation.Keep;

import com.pelnefen.game.base.be.bean.AdConfig;

/**
 * The manager of one ad platform: made once per platform with its config, then onInit sets the
 * platform's SDK up.
 */
@Keep
public abstract class BaseADManager {
    protected Context mContext;
    protected AdConfig mAdCfg;

    public BaseADManager(Context context, AdConfig adConfig) {
        mContext = context;
        mAdCfg = adConfig;
        // onInit runs inside this constructor, before any subclass field initializers. Subclasses
        // should use only mContext and mAdCfg there.
        onInit();
    }

    protected abstract void onInit();
}
