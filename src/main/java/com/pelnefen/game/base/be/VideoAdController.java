/*
 * Loads one video ad, in rewarded or plain mode, and reports its state through the inherited
 * adLoading, adLoaded and adFailed flags. loadAd records the mode and picks the loader by config
 * type: 1 uses createVideoAd, 2 uses createAltVideoAd, and anything else fails at once. The
 * listener accepts or rejects the result. Each rejection spends one of three tries and, while any
 * remain, schedules loadAd with the same mode one second later. Callers poll isLoaded or isFailed
 * and then take the ad through getVideoAd.
 */
package com.pelnefen.game.base.be;

import android.content.Context;

import com.vallavan.lib.leto.utils.MainHandler;
import com.pelnefen.game.base.be.bean.AdConfig;

public class VideoAdController extends AdController {
    private BaseVideoAd videoAd;
    private int retryCount = 3; // load ad retry count
    /**
     * Kept so that the listener's retry reloads in the same mode as the caller's last loadAd.
     */
    private boolean rewarded;

    private IVideoAdListener listener = new IVideoAdListener() {
        @Override
        public void onStimulateSuccess(String platform) {

        }

        @Override
        public void onVideoCache(String platform) {

        }

        @Override
        public void onVideoComplete(String platform) {

        }

        @Override
        public void onVideoPause(String platform) {

        }

        @Override
        public void onVideoStart(String platform) {

        }

        @Override
        public void onPresent(String platform) {

        }

        @Override
        public void onDismissed(String platform) {

        }

        @Override
        public void onClick(String platform) {

        }

        @Override
        public void onAdLoaded(String platform, int code) {
            // Only results of an outstanding request are handled. At all other times adLoading is
            // false.
            if (!adLoading) {
                return;
            }
            if (videoAd != null) {
                reportAdAction(videoAd.getActionType());
            }
            // Success needs hasRequested to be false for the ad's action type. Otherwise, or when
            // there is no ad object, the ad is destroyed and the failure path runs.
            if (videoAd != null && !hasRequested(videoAd.getActionType())) {
                adFailed = false;
                adLoaded = true;
                adLoading = false;
                return;
            }
            if (videoAd != null) {
                videoAd.destroy();
                videoAd = null;
            }
            adFailed = true;
            adLoaded = false;
            adLoading = false;

            // Starting from 3, this allows retries after the first two failures and none after the
            // third.
            retryCount--;
            if (retryCount > 0) {
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd(rewarded);
                    }
                }, 1000);
            }
        }

        @Override
        public void onFailed(String platform, String msg) {
            if (!adLoading) return;
            if (videoAd != null) {
                videoAd.destroy();
                videoAd = null;
            }
            adFailed = true;
            adLoaded = false;
            adLoading = false;

            retryCount--;
            if (retryCount > 0) {
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd(rewarded);
                    }
                }, 1000);
            }
        }
    };

    public VideoAdController(Context context, AdConfig adConfig) {
        super(context, adConfig);
    }

    public boolean isFailed() {
        return adFailed;
    }

    public boolean isLoaded() {
        return videoAd != null && adLoaded;
    }

    public BaseVideoAd getVideoAd() {
        return videoAd;
    }

    private void loadVideoAd(AdConfig adConfig) {
        try {
            adLoading = true;

            updateRequestTime();

            // The mode maps to the fourth argument: rewarded passes 2 and plain passes 1.
            // adLoading is set before this call so that a callback arriving during load() is not
            // dropped.
            videoAd = AdManager.getInstance().createVideoAd(context, adConfig, null, rewarded ? 2 : 1, listener);
            if (videoAd != null) {
                videoAd.load();
            } else {
                adLoading = false;
                adFailed = true;
            }
        } catch (Throwable throwable) {
            adLoading = false;
            adFailed = true;
        }
    }

    private void loadVideoAdAlt(AdConfig adConfig) {
        try {
            adLoading = true;

            updateRequestTime();

            // Follows the same flow as loadVideoAd and differs only in the factory method, which
            // is used for config type 2.
            videoAd = AdManager.getInstance().createAltVideoAd(context, adConfig, null, rewarded ? 2 : 1, listener);
            if (videoAd != null) {
                videoAd.load();
            } else {
                adLoading = false;
                adFailed = true;
            }
        } catch (Throwable throwable) {
            adLoading = false;
            adFailed = true;
        }
    }

    /**
     * Calling this directly does not refill retryCount, so a controller that has used all three
     * tries gets no further automatic retries.
     */
    public void loadAd(boolean rewarded) {
        this.rewarded = rewarded;

        if (adConfig != null) {
            if (adConfig.type == 1) {
                loadVideoAd(adConfig);
            } else if (adConfig.type == 2) {
                loadVideoAdAlt(adConfig);
            } else {
                adFailed = true;
            }
        } else {
            adFailed = true;
        }
    }
}
