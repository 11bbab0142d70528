/*
 * Receives the outcome of the rewarded video request and holds the activity, code id and user id
 * that the interaction listener and its event reports later read.
 */
package com.lordavio.luckyday.mz.act;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardAdLoadListener implements TTAdNative.RewardVideoAdListener {
    final AdActivity activity;
    final String codeId;
    final String userId;

    RewardAdLoadListener(AdActivity activity,String codeId,String userId) {
        this.activity = activity;
        this.codeId = codeId;
        this.userId = userId;
    }

    @Override
    public void onError(int code, String message) {
        // A load failure tells the user and closes the empty ad screen, with no reward result.
        Toast.makeText(activity, "广告资源加载失败", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        activity.rewardVideoAd = ad;
        // The interaction listener is attached before showRewardVideoAd so the show and reward
        // callbacks of this playback reach it.
        activity.rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionListener(this));

        //该方法直接展示广告
        activity.rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public void onRewardVideoCached() {

    }
}
