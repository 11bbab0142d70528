/*
 * Base for video ads that keeps the listener twice, as the base mAdListener and as
 * mVideoAdListener, so video callbacks are reachable without casting.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.ViewGroup;

import com.pelnefen.game.base.be.bean.AdConfig;

/**
 * 视频广告基础类
 */
@Keep
public abstract class BaseVideoAd extends BaseAd {
    public IVideoAdListener mVideoAdListener;

    public BaseVideoAd(Context context, ViewGroup container, AdConfig adConfig, int orientation, IVideoAdListener adListener) {
        super(context, container, adConfig, orientation, adListener);
        mVideoAdListener = adListener;
    }

    /**
     * Updates both fields; calling setAdListener alone would leave mVideoAdListener unchanged.
     */
    public void setVideoAdListener(IVideoAdListener listener) {
        super.setAdListener(listener);
        mVideoAdListener = listener;
    }
}
