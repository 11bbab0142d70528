/*
 * Loads a rewarded video ad and starts a full-screen activity to play it. load either requests a
 * fresh ad through AdApiRequest or, for the default platform or a missing config, reuses an ad
 * from AdCacheUtil; both paths store one MgcAdBean and report onAdLoaded. show registers the video
 * listener with AdManager under a position ID and then hands the bean to an activity chosen by
 * orientation. destroy removes the listener under the ID picked by the same ad-type rule, so the
 * two must stay in step.
 */
package com.pelnefen.game.base.be;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.vallavan.lib.leto.api.be.ApiAdConfig;
import com.vallavan.lib.leto.main.LetoRewardedVideoActivity;
import com.vallavan.lib.leto.main.LetoRewardedVideoActivityL;
import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.utils.TimeUtil;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.be.net.AdApiRequest;
import com.pelnefen.game.base.be.net.IAdCallback;
import com.pelnefen.game.base.be.util.AdCacheUtil;

import java.util.List;

/**
 * 视频
 */
public class RewardVideoAd extends BaseVideoAd {
    private static final String TAG = "c";
    ApiAdConfig apiConfig;
    Dialog dialog;
    MgcAdBean mgcAd;

    public RewardVideoAd(Context context, ViewGroup container, AdConfig config, int orientation,
                         IVideoAdListener listener) {
        super(context, container, config, orientation, listener);
    }

    /**
     * The request uses the orientation given at construction; on failure, any showing dialog is
     * closed before the listener receives onFailed.
     */
    private void requestApiAd() {
        AdApiRequest.requestVideoAd(mContext, mAdCfg, mOrientation, new IAdCallback() {

            @Override
            public void onFail(int code, String message) {
                LetoTrace.d(TAG, "load api ad fail: " + message);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (mVideoAdListener != null) {
                    mVideoAdListener.onFailed(mPlatform, message);
                }
            }

            @Override
            public void onSuccess(List<MgcAdBean> ads) {
                if (ads != null && ads.size() > 0) {
                    // Only the first returned bean is kept; it is sized 640 by 360 and stamped
                    // with the load time.
                    mgcAd = ads.get(0);
                    mgcAd.width = 640;
                    mgcAd.height = 360;
                    mgcAd.loadTime = System.currentTimeMillis();
                    mgcAd.platform = mAdCfg.getPlatform();
                    // As in BannerAd, a platform matching default in any case is normalized and
                    // given app ID 1 and a fallback position ID of 1, which is then copied to
                    // mPosId.
                    if (!TextUtils.isEmpty(mgcAd.platform) && mgcAd.platform.equalsIgnoreCase("default")) {
                        mgcAd.platform = "default";
                        mgcAd.appId = "1";
                        if (TextUtils.isEmpty(mgcAd.posId)) {
                            mgcAd.posId = "1";
                        }
                        mPosId = mgcAd.posId;
                    }
                    if (mVideoAdListener != null) {
                        mVideoAdListener.onAdLoaded(mPlatform, 1);
                    }
                } else {
                    if (mVideoAdListener != null) {
                        mVideoAdListener.onFailed(mPlatform, "暂无广告");
                    }
                }
            }
        });
    }

    private void showApiAd() {
        LetoTrace.d(TAG, "showApiAd...");
        if (mgcAd == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;

        // Ad type 5 registers under the video position ID; every other type uses the horizontal
        // video position ID.
        if (mAdCfg.getAdType() == 5) {
            AdManager.getInstance().addVideoAdListener(mAdCfg.getVideo_pos_id(), mVideoAdListener);
        } else {
            AdManager.getInstance().addVideoAdListener(mAdCfg.getVideo_horizontal_pos_id(), mVideoAdListener);
        }
        // Orientation 2 starts the landscape activity; any other value starts
        // LetoRewardedVideoActivity.
        if (mOrientation == 2) { //横屏
            LetoRewardedVideoActivityL.start(mContext, null, mAdCfg, mgcAd);
        } else {
            LetoRewardedVideoActivity.start(mContext, null, mAdCfg, mgcAd);
        }
    }

    public void setApiConfig(ApiAdConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    @Override
    public void destroy() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            if (mAdCfg != null) {
                // The key must match the one chosen in showApiAd, otherwise the registered
                // listener is not the one removed.
                if (mAdCfg.getAdType() == 5) {
                    AdManager.getInstance().removeVideoAdListener(mAdCfg.getVideo_pos_id());
                } else {
                    AdManager.getInstance().removeVideoAdListener(mAdCfg.getVideo_horizontal_pos_id());
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public int getActionType() {
        // Returns the loaded ad's action type, falling back to the base default of 2.
        if (mgcAd != null) {
            return mgcAd.adActionType;
        }
        return super.getActionType();
    }

    @Override
    public void load() {
        LetoTrace.d(TAG, "load api ad");
        // A config with a non-empty platform other than default always requests a fresh ad. A null
        // config, or an empty or default platform, tries the cache first.
        if (mAdCfg != null && !TextUtils.isEmpty(mAdCfg.getPlatform()) &&
                !mAdCfg.getPlatform().equalsIgnoreCase("default")) {
            requestApiAd();
        } else {
            boolean needRequestApi = true;
            // The cache is checked only on this branch; if the cache is empty or the ad is stale,
            // the request path is used.
            MgcAdBean cachedAd = AdCacheUtil.getCachedAd(mContext);
            long curTime = System.currentTimeMillis();
            // 缓存的广告在30分钟内则直接使用
            if (cachedAd != null && curTime != 0 && TimeUtil.isThirtyBetween(cachedAd.loadTime, curTime)) {
                needRequestApi = false;
            }
            if (needRequestApi) {
                requestApiAd();
            } else {
                // A reused cached ad is marked with finalAdFrom 3 and is ready at once.
                mgcAd = cachedAd;
                // Unlike the request path, this keeps the cached bean's own platform and load time
                // instead of overwriting them.
                mgcAd.width = 640;
                mgcAd.height = 360;
                mgcAd.finalAdFrom = 3;
                mgcAd.appId = "1";
                if (TextUtils.isEmpty(mgcAd.posId)) {
                    mgcAd.posId = "1";
                }
                if (mVideoAdListener != null) {
                    mVideoAdListener.onAdLoaded(mPlatform, 1);
                }
            }
        }
    }

    @Override
    protected void onInit() {
    }

    public void onComplete() {
    }

    public void onDismiss() {
    }

    public void onPreload(Context context) {
    }

    @Override
    public void show() {
        LetoTrace.d(TAG, "show");
        // Unlike BannerAd, an ad that is not ready is reported to the listener as a failure rather
        // than only logged.
        if (mgcAd == null) {
            if (mVideoAdListener != null) {
                mVideoAdListener.onFailed(mPlatform, "It's not ready!");
            }
            return;
        }
        showApiAd();
    }
}
