/*
 * Loads one feed ad at a requested pixel size and tracks it with the inherited adLoading, adLoaded
 * and adFailed flags. requestAd stores the size and filters on config type and platform. loadAd
 * writes that size into the AdConfig and creates and starts the ad, and the listener then settles
 * the outcome. Each rejected load spends one of three tries, and a retry replays requestAd with
 * the stored size one second later on the main handler. Callers poll isLoaded or isFailed, take
 * the ad with getFeedAd, and call release to destroy it.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.graphics.Point;

import com.vallavan.lib.leto.utils.MainHandler;
import com.pelnefen.game.base.be.bean.AdConfig;

public class FeedAdController extends AdController {
    private BaseFeedAd feedAd;
    /**
     * Counts down once per rejected load. Starting at 3, retries follow the first and second
     * failures (3 to 2, then 2 to 1), and the third failure leaves 0 and stops. Nothing in the
     * class resets it, so the budget covers the controller's whole life.
     */
    private int retryCount = 3;
    private Point adSize;
    private IAdListener listener = new IAdListener() {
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
        public void onStimulateSuccess(String platform) {

        }

        @Override
        public void onAdLoaded(String platform, int code) {
            // adLoading is true only while a request from loadAd is outstanding. Callbacks that
            // arrive at any other time are ignored, so a late callback cannot change the state
            // twice.
            if (!adLoading) {
                return;
            }
            if (feedAd != null) {
                reportAdAction(feedAd.getActionType());
            }
            // A load counts as a success only if hasRequested is false for the ad's action type.
            // If it is true, or no ad object exists, control falls through to the failure path
            // below.
            if (feedAd != null && !hasRequested(feedAd.getActionType())) {
                adFailed = false;
                adLoaded = true;
                adLoading = false;
                return;
            }
            if (feedAd != null) {
                feedAd.destroy();
                feedAd = null;
            }
            adFailed = true;
            adLoaded = false;
            adLoading = false;

            retryCount--;
            if (retryCount > 0) {
                // The retry goes through requestAd rather than loadAd, so the type and platform
                // checks run again with the same stored size.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestAd(adSize);
                    }
                }, 1000);
            }
        }

        @Override
        public void onFailed(String platform, String msg) {
            if (!adLoading) {
                return;
            }
            if (feedAd != null) {
                feedAd.destroy();
                feedAd = null;
            }
            adFailed = true;
            adLoaded = false;
            adLoading = false;

            retryCount--;
            if (retryCount > 0) {
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestAd(adSize);
                    }
                }, 1000);
            }
        }
    };

    public FeedAdController(Context context, AdConfig adConfig) {
        super(context, adConfig);
    }

    public boolean isLoaded() {
        return feedAd != null && adLoaded;
    }

    public BaseFeedAd getFeedAd() {
        return feedAd;
    }

    private void loadAd(AdConfig adConfig) {
        try {
            // The flag is set before the ad is created and loaded, so a callback delivered even
            // during load() passes the listener's guard. The null and catch branches clear it
            // because no callback will follow.
            adLoading = true;

            updateRequestTime();

            // A null adSize throws here, and the catch below turns that into a failed request.
            adConfig.setMgcWidth(adSize.x);
            adConfig.setMgcHeight(adSize.y);

            feedAd = AdManager.getInstance().createFeedAd(context, adConfig, null, 1, listener);
            if (feedAd != null) {
                feedAd.load();
            } else {
                adLoading = false;
                adFailed = true;
            }
        } catch (Throwable throwable) {
            adLoading = false;
            adFailed = true;
        }
    }

    public void requestAd(Point adSize) {
        this.adSize = adSize;
        if (adConfig != null) {
            // Only config type 1 is loaded. Any other type, a missing config or the two excluded
            // platforms mark the request failed at once without spending retryCount.
            if (adConfig.type == 1) {
                if (adConfig.platform.equalsIgnoreCase("hongyisdk") ||
                        adConfig.platform.equalsIgnoreCase("juliang")) {
                    // feed ads are not loaded for these platforms
                    adFailed = true;
                } else {
                    loadAd(adConfig);
                }
            } else {
                adFailed = true;
            }
        } else {
            adFailed = true;
        }
    }

    public boolean isFailed() {
        return adFailed;
    }

    /**
     * Compares against the size stored by the last requestAd, so it needs a prior request.
     */
    public boolean isSameSize(Point adSize) {
        return this.adSize.x == adSize.x && this.adSize.y == adSize.y;
    }

    @Override
    public void release() {
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }
}
