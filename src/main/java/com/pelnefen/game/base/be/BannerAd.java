/*
 * Loads and shows a single banner ad fetched through AdApiRequest. The BaseAd constructor calls
 * onInit, which creates the close listener and then the banner view. load keeps the first returned
 * bean and reports onAdLoaded or onFailed. show runs on the main thread, binds the config, API
 * config and bean to a reused ApiBannerAd, and places the view in the container. hide and the
 * close button detach the view but keep it.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vallavan.lib.leto.api.be.ApiAdConfig;
import com.vallavan.lib.leto.api.be.ApiBannerAd;
import com.vallavan.lib.leto.api.be.ApiBannerViewFactory;
import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.utils.MainHandler;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.be.net.AdApiRequest;
import com.pelnefen.game.base.be.net.IAdCallback;
import com.pelnefen.game.base.util.DensityUtil;

import java.util.List;

/**
 * 横幅
 */
public class BannerAd extends BaseAd {
    private static final String TAG = "b";
    ApiAdConfig apiConfig;
    ApiBannerAd apiAd;
    MgcAdBean mgcAd;
    View adView;

    View.OnClickListener closeListener;

    public BannerAd(Context context, ViewGroup container, AdConfig config, int orientation,
                    IAdListener listener) {
        super(context, container, config, orientation, listener);
    }

    /**
     * The view is created once and later calls keep the existing instance, so the close listener
     * captured here stays in effect for the view's whole lifetime.
     */
    public void ensureView() {
        if (adView == null) {
            adView = ApiBannerViewFactory.createView(mContext,
                    DensityUtil.dip2px(mContext, 50.0F),
                    DensityUtil.dip2px(mContext, 320.0F), closeListener);
        }
    }

    @Override
    public void destroy() {
        try {
            if (apiAd != null) {
                apiAd.destroy();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public int getActionType() {
        // Once an ad is loaded, its own action type is returned; before that, the base default of
        // 2 is returned.
        if (mgcAd != null) {
            return mgcAd.adActionType;
        }
        return super.getActionType();
    }

    @Override
    public void hide() {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mContainer != null && adView != null) {
                    mContainer.removeView(adView);
                }
            }
        });
    }

    @Override
    public void load() {
        LetoTrace.d(TAG, "api ad load");
        try {
            requestAd(mAdCfg);
        } catch (Throwable ignore) {}
    }

    @Override
    protected void onInit() {
        // The listener is created before ensureView runs below, because createView receives this
        // listener and the view is built only once.
        closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the close button dismisses the banner. The dismissal names the loaded ad's
                // platform, or an empty string when nothing has loaded.
                if (view.getId() == com.vallavan.lib.R.id.leto_yw_close_btn) {
                    mContainer.removeView(adView);
                    adView.setVisibility(View.GONE);
                    if (mAdListener != null) {
                        mAdListener.onDismissed(mgcAd != null ? mgcAd.platform : "");
                    }
                }
            }
        };
        ensureView();
    }

    @Override
    public void show() {
        LetoTrace.d(TAG, "api ad show");
        // Without a loaded bean there is nothing to bind, so show only logs and never calls the
        // listener.
        if (mgcAd == null) {
            LetoTrace.e(TAG, "ad is not ready.");
            return;
        }
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ensureView();
                    // The ApiBannerAd is created on the first show and reused afterwards;
                    // setApiParam has no effect until it exists.
                    if (apiAd == null) {
                        apiAd = new ApiBannerAd(mContext);
                    }
                    apiAd.setAdConfig(mAdCfg);
                    apiAd.setApiConfig(apiConfig);
                    apiAd.setAdBean(mgcAd);
                    apiAd.setAdView(adView);
                    apiAd.show(mContext, adView, mAdListener);
                    if (adView != null) {
                        if (mContainer != null) {
                            // Clearing the container first leaves the banner as its only child,
                            // even when show is called repeatedly.
                            mContainer.removeAllViews();
                            mContainer.addView(adView);
                        } else {
                            LetoTrace.e(TAG, "AD container is null..");
                        }
                    }
                } catch (Exception e) {
                    LetoTrace.d("Page", "MgcBannerAd show error: " + e.getLocalizedMessage());
                }
            }
        });
    }

    private void requestAd(AdConfig adConfig) {
        if (adConfig == null) {
            if (mAdListener != null) {
                mAdListener.onFailed(mPlatform, "广告配置异常");
            }
            return;
        }
        // Forces the banner ad type onto the passed config before the request, which changes the
        // same AdConfig object this ad holds as mAdCfg.
        adConfig.setAdType(0);
        AdApiRequest.requestAd(mContext, adConfig, new IAdCallback() {

            @Override
            public void onFail(int code, String message) {
                if (mAdListener != null) {
                    mAdListener.onFailed(mPlatform, message);
                }
            }

            @Override
            public void onSuccess(List<MgcAdBean> ads) {
                if (ads != null && ads.size() > 0) {
                    // Only the first returned bean is used; its size is fixed to 320 by 50, and
                    // its platform is taken from this ad's config.
                    mgcAd = ads.get(0);
                    mgcAd.width = 320;
                    mgcAd.height = 50;
                    mgcAd.loadTime = System.currentTimeMillis();
                    mgcAd.platform = mAdCfg.getPlatform();
                    // A platform matching default in any letter case is normalized to lowercase
                    // and given app ID 1 and a fallback position ID of 1. That position ID then
                    // becomes this ad's mPosId.
                    if (!TextUtils.isEmpty(mgcAd.platform) && mgcAd.platform.equalsIgnoreCase("default")) {
                        mgcAd.platform = "default";
                        mgcAd.appId = "1";
                        if (TextUtils.isEmpty(mgcAd.posId)) {
                            mgcAd.posId = "1";
                        }
                        mPosId = mgcAd.posId;
                    }
                    if (mAdListener != null) {
                        mAdListener.onAdLoaded(mPlatform, 1);
                    }
                } else {
                    if (mAdListener != null) {
                        mAdListener.onFailed(mPlatform, "暂无广告");
                    }
                }
            }
        });
    }

    public void setApiParam(Context context, int duration) {
        if (apiAd != null) {
            apiAd.setApiParam(context, duration);
        }
    }

    public void setApiConfig(ApiAdConfig apiConfig) {
        this.apiConfig = apiConfig;
        if (apiAd != null) {
            apiAd.setApiConfig(apiConfig);
        }
    }
}
