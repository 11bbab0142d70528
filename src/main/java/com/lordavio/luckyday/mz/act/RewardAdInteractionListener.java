/*
 * Handles playback events of a loaded rewarded video, reaching the activity, code id and user id
 * through the load listener that created it. Showing the ad sends one tracking event and a video
 * error shows a toast. Reward verification sends another event, hands the outcome back as the
 * activity's result and closes it.
 */
package com.lordavio.luckyday.mz.act;

import android.content.Intent;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lordavio.luckyday.mz.utils.ToastUtils;

class RewardAdInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardAdLoadListener loadListener;
    RewardAdInteractionListener(RewardAdLoadListener l){
        this.loadListener = l;
    }

    @Override
    public void onAdShow() {
        //上报展示事件
        loadListener.activity.reportEvent("A_H5PT0303000035",0,loadListener.codeId,loadListener.userId);
    }

    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {
        Toast.makeText(loadListener.activity, "广告资源加载失败", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // The returned platUserId comes from stored preferences, defaulting to empty, not from the
        // user id the ad was requested with.
        String userId = ToastUtils.getInstance().getStringPref("platUserId", "");
        Intent data = new Intent();
        data.putExtra("result", "adRewardVerify");
        data.putExtra("rewardVerify", rewardVerify);
        data.putExtra("platUserId", userId);

        //上报奖励验证事件
        loadListener.activity.reportEvent("A_H5PT0303000036",0,loadListener.codeId,loadListener.userId);

        // The result is set before finish so the caller receives it, with resultCode 4 whether
        // rewardVerify is true or false.
        loadListener.activity.setResult(loadListener.activity.resultCode, data);
        loadListener.activity.finish();
    }

    @Override
    public void onSkippedVideo() {

    }
}
