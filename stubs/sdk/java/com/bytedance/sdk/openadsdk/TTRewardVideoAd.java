/*
 * Stand-in for the Pangle ad SDK's TTRewardVideoAd (an ad service that no registry serves): a loaded reward
 * video; showing it plays it through (shown, completed, reward verified, closed). A test may make the next
 * videos end unverified or fail to load their video resource.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private static boolean rewardVerify = true;
    private static boolean videoError;

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    /** Test hook: whether the ad server verifies the reward of the videos shown from now on (default true). */
    public static void setRewardVerify(boolean verify) {
        rewardVerify = verify;
    }

    /** Test hook: whether the videos shown from now on fail to load their video resource (default false). */
    public static void setVideoError(boolean error) {
        videoError = error;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and plays nothing, only calling the listener; the real SDK opens its
     * video from that activity.
     */
    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        if (videoError) {
            listener.onVideoError();
            return;
        }
        listener.onVideoComplete();
        listener.onRewardVerify(rewardVerify, slot.getRewardAmount(), slot.getRewardName());
        listener.onAdClose();
    }
}
