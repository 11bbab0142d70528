/*
 * Older ad strategy bean that mixes private fields, reached through getters and setters, with
 * public and package-private fields that callers read and write directly. Ads and SdkAds are
 * inner, not static, classes, so creating one needs an enclosing MgcAdPolicy instance.
 */
package com.pelnefen.game.base.be.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 作用： 广告策略
 *
 */
@Keep
public class MgcAdPolicy {
    private int id;
    private String name;
    /**
     * Public and also exposed through getPack and setPack, so both paths read and write this same
     * field.
     */
    public String pack;
    private String SDKKEY;
    /**
     * Package-private, reachable directly from this package as well as through its getter and
     * setter.
     */
    String app_name;
    private int jointype;
    private List<Ads> ads;
    private int open;
    /**
     * None of sdkads, sdkadskey, sdkadsname, sdkadspack, sdkadsid or adstrategy has an accessor;
     * they are only reachable as fields.
     */
    public List<SdkAds> sdkads;
    public String sdkadskey;
    public String sdkadsname, sdkadspack;
    String sdkadsapp_name;
    public int sdkadsid, adstrategy;

    public List<Ads> getAds() {
        return ads;
    }

    public String getApp_name() {
        return app_name;
    }

    public int getId() {
        return id;
    }

    public int getJointype() {
        return jointype;
    }

    public String getName() {
        return name;
    }

    public int getOpen() {
        return open;
    }

    public String getPack() {
        return pack;
    }

    public String getSDKKEY() {
        return SDKKEY;
    }

    public String getSdkadsapp_name() {
        return sdkadsapp_name;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJointype(int jointype) {
        this.jointype = jointype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setSDKKEY(String SDKKEY) {
        this.SDKKEY = SDKKEY;
    }

    public void setSdkadsapp_name(String sdkadsapp_name) {
        this.sdkadsapp_name = sdkadsapp_name;
    }

    /**
     * Inner class with all fields public; each instance is tied to an enclosing MgcAdPolicy.
     */
    @Keep
    public class Ads {
        public int id;
        public String name;
        public String url;
        public int type;
        public String posId;
        public String token;
    }

    public class SdkAds {
        public int type;
        public String posId;
        public String name;
    }
}
