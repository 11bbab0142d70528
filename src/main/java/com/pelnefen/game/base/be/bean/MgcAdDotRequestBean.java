/*
 * Plain data holder of public fields for one ad operation record: the operation code, ad position,
 * ad app id and SDK platform, plus app, game, device and network fields. It has no logic of its
 * own.
 */
package com.pelnefen.game.base.be.bean;

import android.support.annotation.Keep;

@Keep
public class MgcAdDotRequestBean {
    public int ad_op;	                    // 广告操作类型，例如：点击
    public int pt;
    public String ad_posId;              // 广告位id
    public String ad_app_id;             // 广告 appid
    public int origin;                    // 广告 SDK 平台

    public String pack;                // 应用包名
    public String gameid;
    public String code;
    public String device_id;
    public String guid;
    public String gameagentid;

    public String androidid;
    public String network;
    public String mac;
    public String mobile;
    public String ua;
    public String imei;
    public String userua;
    public String local_ip;
    public String macid;
}
