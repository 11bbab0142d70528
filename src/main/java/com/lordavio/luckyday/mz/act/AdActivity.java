/*
 * Screen that hosts one rewarded video from the ad SDK. onCreate reads the code id, user id, media
 * extra and orientation from its starting intent and requests the ad; RewardAdLoadListener then
 * shows it, and RewardAdInteractionListener reports events and returns the reward result.
 * reportEvent builds a two-level map, with device and location fields outside and the event
 * details nested under eventcontent, and passes it to TrackingClient.
 */
package com.lordavio.luckyday.mz.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.sdk.EventReporter;
import com.lordavio.luckyday.mz.sdk.TrackingClient;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.NetworkUtils;
import com.lordavio.luckyday.mz.utils.ToastUtils;

import java.util.HashMap;

public class AdActivity extends AppCompatActivity {
    /**
     * Result code given to setResult once the reward is verified, so a caller that started this
     * screen for a result sees 4.
     */
    int resultCode = 4;
    /**
     * Stays null until the load listener stores the loaded ad.
     */
    TTRewardVideoAd rewardVideoAd;


    private void loadRewardVideo(String codeId, String userId, int orientation,String mediaExtra) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(userId)//用户id
                .setImageAcceptedSize(1080, 1920)
                .setMediaExtra(mediaExtra)
                .setOrientation(orientation)
                .build();
        //请求广告，加载完成后由回调展示
        try {
            // Only Error throwables raised while starting the request are caught here; load
            // failures reported later come back through the listener's onError.
            adNative.loadRewardVideoAd(adSlot, new RewardAdLoadListener(this,codeId,userId));
        } catch (Error error) {
            Toast.makeText(AdActivity.this, "广告资源加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        String codeId =  intent.getStringExtra("codeId");
        String userId = intent.getStringExtra("userId");
        String mediaExtra = intent.getStringExtra("mediaExtra");
        // Orientation falls back to 1 when the intent has none; absent string extras stay null.
        int orientation = intent.getIntExtra("orientation", 1);
        this.loadRewardVideo(codeId, userId, orientation,mediaExtra);
    }
    /**
     * begintime is read from the clock separately for each map, so the two values can differ
     * slightly.
     */
    final void reportEvent(String eventid,int game_id,String code_id,String game_uid){
        // The outer uid is game_uid only when game_id is 0 and game_uid is not the empty string:
        // game_id 0 with game_uid "u7" gives "u7", while any other game_id gives "0". A null
        // game_uid also passes and becomes the uid.
        String uid = game_id == 0 && !"".equals(game_uid) ? game_uid : "0";
        HashMap<String, Object> mReportSys = new HashMap<>();
        mReportSys.put("uid",uid);
        mReportSys.put("eventid",eventid);
        mReportSys.put("begintime",System.currentTimeMillis());
        mReportSys.put("pmenu","");
        mReportSys.put("menu","");
        mReportSys.put("ip", EventReporter.getInstance().getNetworkType());
        // 网络类型
        mReportSys.put("net", NetworkUtils.getNetworkType(JDDApplication.instance));
        mReportSys.put("lon",EventReporter.getInstance().getLongitude());
        mReportSys.put("lat",EventReporter.getInstance().getLatitude());
        mReportSys.put("areacode","");
        mReportSys.put("address","");
        // 事件内容
        HashMap<String, Object> mReportHttp = new HashMap<>();
        // 事件ID
        mReportHttp.put("eventid", eventid);

        // 用户ID
        mReportHttp.put("uid", "0");
        // 渠道号
        mReportHttp.put("channel",AppConfig.appId);

        //平台
        mReportHttp.put("platform","h5");
        // app version
        mReportHttp.put("palt_version",ToastUtils.getInstance().getVersionName(JDDApplication.instance));

        // 入口位置
        mReportHttp.put("entrance", "scoreWall app");
        mReportHttp.put("p_appkey","YOUR_P_APPKEY");
        //广告代码位id
        mReportHttp.put("code_id",code_id);
        //游戏id
        mReportHttp.put("game_id",game_id);
        //游戏 uid
        mReportHttp.put("game_uid",game_uid);
        //事件发生时间
        mReportHttp.put("begintime",System.currentTimeMillis());

        //网络类型
        mReportHttp.put("net", NetworkUtils.getNetworkType(JDDApplication.instance));

        // 打包封装内容
        mReportSys.put("eventcontent",mReportHttp);
        //上报
        TrackingClient.getInstance().report(mReportSys);
    }
}
