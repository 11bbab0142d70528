/*
 * Base for feed ads; it adds nothing to BaseAd except getGenericModel, which returns null unless a
 * subclass overrides it to expose a FeedAdModel.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.ViewGroup;

import com.pelnefen.game.base.be.bean.AdConfig;

/**
 * Feed Ad
 */
@Keep
public abstract class BaseFeedAd extends BaseAd {

    public BaseFeedAd(Context context, ViewGroup container, AdConfig adConfig, int orientation, IAdListener adListener) {
        super(context, container, adConfig, orientation, adListener);
    }

    public FeedAdModel getGenericModel() {
        return null;
    }
}
