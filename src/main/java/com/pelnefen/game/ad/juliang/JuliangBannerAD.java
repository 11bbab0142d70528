/*
 * Shows a banner ad from the uniplay SDK inside the container supplied by the base class. onInit
 * must run first: it builds the AdView for the position id and attaches a listener that forwards
 * show, error and click events to mAdListener. load does not request anything. It only reports one
 * loaded ad when that view exists. show swaps the view into the container, and destroy empties the
 * container and drops the view.
 */
package com.pelnefen.game.ad.juliang;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.ViewGroup;

import com.vallavan.lib.leto.trace.LetoTrace;
import com.pelnefen.game.base.be.BaseAd;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.uniplay.adsdk.AdBannerListener;
import com.uniplay.adsdk.AdView;

@Keep
public class JuliangBannerAD extends BaseAd {
    private final static String TAG = "JuliangBannerAD";

    /**
     * Created in onInit and null when construction threw, in which case load reports nothing and
     * show leaves the container empty.
     */
    AdView adView;


    public JuliangBannerAD(Context ctx, ViewGroup container, AdConfig cfg, int orientation, IAdListener listener) {
        super(ctx, container, cfg, orientation, listener);
    }

    @Override
    public void destroy() {
        try {
            if (mContainer != null) {
                mContainer.removeAllViews();
            }
            adView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a load of one ad only when onInit has already built the view. Otherwise it is silent
     * and sends no failure.
     */
    @Override
    public void load() {
        LetoTrace.d(TAG, "load");
        try {
            if (adView != null) {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded(mPlatform, 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AdBannerListener bannerAdListener;

    @Override
    protected void onInit() {
        bannerAdListener = new AdBannerListener() {
            @Override
            public void onAdShow(Object info) {
                LetoTrace.d(TAG, "onAdShow");
                // 广告展示成功的回调
                if (mAdListener != null) {
                    mAdListener.onPresent(mPlatform);
                }
            }

            @Override
            public void onAdError(String error) {
                LetoTrace.d(TAG, "onAdError");
                // 广告展示失败的回调
                if (mAdListener != null) {
                    mAdListener.onFailed(mPlatform, error);
                }
            }

            @Override
            public void onAdClick() {
                LetoTrace.d(TAG, "onAdShow");
                // 广告被点击的回调
                if (mAdListener != null) {
                    mAdListener.onClick(mPlatform);
                }
            }
        };
        // Catching Throwable means errors from inside the SDK, not only exceptions, are reported
        // as a failed init instead of crashing.
        try {
            adView = new AdView(mContext, mPosId);
            adView.setAdListener(bannerAdListener);
        } catch (Throwable e) {
            if (mAdListener != null) {
                mAdListener.onFailed(mPlatform, "init fail..");
            }
        }
    }

    @Override
    public void show() {
        try {
            if (mContainer != null) {
                // Emptying the container first detaches the view from an earlier show, so adding
                // it again does not throw for a view that already has a parent.
                mContainer.removeAllViews();
                if (adView != null) {
                    mContainer.addView(adView);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
