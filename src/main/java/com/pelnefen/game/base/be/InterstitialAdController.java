/*
 * Loads one interstitial ad, lets callers take it, and can take back an already created ad for
 * reuse, with state kept in the inherited adLoading, adLoaded and adFailed flags. loadAd filters
 * on config type 1, and loadInterstitial creates and starts the ad. The listener accepts or
 * rejects the result, and while the three-try budget lasts it schedules loadAd again after one
 * second. cacheAd puts an existing ad back as the loaded one, and release runs the base release
 * and then destroys whatever ad is held.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallavan.lib.leto.utils.MainHandler;
import com.pelnefen.game.base.be.bean.AdConfig;

public class InterstitialAdController extends AdController {
    private BaseAd interstitialAd;
    /**
     * Each rejected load takes one. Retries follow the first two failures (3 to 2, then 2 to 1)
     * and stop at 0, and nothing in the class resets the count.
     */
    private int retryCount = 3;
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
            if (!adLoading) {
                return;
            }
            if (interstitialAd != null) {
                reportAdAction(interstitialAd.getActionType());
            }
            // Success requires hasRequested to be false for the ad's action type. A true result,
            // or a missing ad object, takes the destroy, failure and retry path instead.
            if (interstitialAd != null && !hasRequested(interstitialAd.getActionType())) {
                adFailed = false;
                adLoaded = true;
                adLoading = false;
                return;
            }
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
            adFailed = true;
            adLoaded = false;
            adLoading = false;

            retryCount--;
            if (retryCount > 0) {
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                }, 1000);
            }
        }

        @Override
        public void onFailed(String platform, String msg) {
            if (!adLoading) {
                return;
            }
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
            adFailed = true;
            adLoaded = false;
            adLoading = false;

            retryCount--;
            if (retryCount > 0) {
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                }, 1000);
            }
        }
    };

    public InterstitialAdController(Context context, AdConfig adConfig) {
        super(context, adConfig);
    }

    public boolean isFailed() {
        return adFailed;
    }

    public boolean isLoaded() {
        return interstitialAd != null && adLoaded;
    }

    public BaseAd getInterstitialAd() {
        return interstitialAd;
    }

    public void loadAd() {
        if (adConfig != null) {
            if (adConfig.type == 1) {
                loadInterstitial(adConfig);
            } else {
                adFailed = true;
            }
        } else {
            adFailed = true;
        }
    }

    private void loadInterstitial(AdConfig adConfig) {
        try {
            // Raised before load() so that callbacks, even synchronous ones, pass the listener's
            // guard. The null and exception branches clear it because no callback will come.
            adLoading = true;

            updateRequestTime();

            interstitialAd = AdManager.getInstance().createInterstitialAd(context, adConfig, null, 1, listener);
            if (interstitialAd != null) {
                interstitialAd.load();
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
     * Returns an ad to this controller: it is hidden, its listener is cleared and its native view
     * is detached, then it is stored as the loaded ad. Clearing adLoading makes the listener drop
     * any late callback from an earlier request.
     */
    public void cacheAd(BaseAd interstitialAd) {
        if (interstitialAd != null) {
            interstitialAd.hide();
            interstitialAd.setAdListener(null);
            View adView = interstitialAd.getNativeView();
            // Android lets a view have only one parent, so it is removed here to allow adding it
            // to another container later.
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup)adView.getParent()).removeView(adView);
            }
            adLoaded = true;
            adFailed = false;
            adLoading = false;
            this.interstitialAd = interstitialAd;
        }
    }

    @Override
    public void release() {
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
