/*
 * Base for all ad types. It stores the context, listener and config, along with the app ID,
 * position ID and platform derived from the config, and then calls onInit as the last step of the
 * constructor. Because onInit runs inside this constructor, subclass overrides see these fields
 * set, but they run before the subclass's own constructor body and field initializers. show, load
 * and destroy are left to subclasses, and hide does nothing by default.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.support.annotation.Keep;
import android.view.View;
import android.view.ViewGroup;

import com.vallavan.lib.leto.trace.LetoTrace;
import com.pelnefen.game.base.be.bean.AdConfig;

/**
 * 广告基础类
 */
@Keep
public abstract class BaseAd {
    public Context mContext;
    public IAdListener mAdListener;
    public AdConfig mAdCfg;
    public String mAppId;
    public String mPosId;
    public String mPlatform;
    public ViewGroup mContainer;
    public int mOrientation;

    protected boolean mFailed;
    public String mAdId;

    public BaseAd(Context context, ViewGroup container, AdConfig adConfig, int orientation, IAdListener adListener) {
        mContext = context;
        mAdListener = adListener;
        mAdCfg = adConfig;
        // A null config falls back to app ID 1, position ID 1 and the default platform.
        if (adConfig == null) {
            mAppId = "1";
            mPosId = "1";
            mPlatform = "default";
        } else {
            mAppId = adConfig.getApp_id();
            int adType = mAdCfg.getAdType();
            // The ad type picks which position ID is used; any other type leaves mPosId null.
            switch (adType) {
                case 0: // 横幅广告
                    mPosId = adConfig.getBanner_pos_id();
                    break;
                case 1: // 插屏广告
                    mPosId = adConfig.getInterstitial_pos_id();
                    break;
                case 4: // 开屏广告
                    mPosId = adConfig.getSplash_pos_id();
                    break;
                case 5: // 激励视频广告
                    mPosId = adConfig.getVideo_pos_id();
                    break;
                case 11: // 横向激励视频广告
                    mPosId = adConfig.getVideo_horizontal_pos_id();
                    break;
                case 12: // 原生广告
                    mPosId = adConfig.getFeed_pos_id();
                    break;
            }

            mPlatform = mAdCfg.platform;
        }
        mContainer = container;
        mOrientation = orientation;

        LetoTrace.i("BaseAd", "appId=" + mAppId + "--------posId=" + mPosId);
        onInit();
    }

    public String getAdId() {
        return mAdId;
    }

    public boolean isFailed() {
        return mFailed;
    }

    protected abstract void onInit();

    public abstract void show();

    public void hide() {}

    public abstract void destroy();

    public abstract void load();

    public View getNativeView() {
        return null;
    }

    public void setAdContainer(ViewGroup container) {
        mContainer = container;
    }

    public void setAdId(String adId) {
        mAdId = adId;
    }

    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * This is the default action type and also the fallback of the mapping below; BannerAd and
     * RewardVideoAd return their loaded ad's value instead.
     */
    public int getActionType() {
        return 2;
    }

    /**
     * Maps a FeedAdModel interaction type to an action type. Browser and landing page give 1, call
     * gives 6, and unknown, download or any unlisted value give 2; for example, INTERACTION_CALL
     * (5) returns 6.
     */
    public static int ttInteractionType2ActionType(int interactionType) {
        switch (interactionType) {
            case FeedAdModel.INTERACTION_UNKNOWN: // 未知交互行为
            case FeedAdModel.INTERACTION_DOWNLOAD: // 下载
                return 2;
            case FeedAdModel.INTERACTION_BROWSER: // 浏览器
            case FeedAdModel.INTERACTION_LANDING_PAGE: // 落地页
                return 1;
            case FeedAdModel.INTERACTION_CALL: // 拨打电话
                return 6;
        }
        return 2;
    }
}
