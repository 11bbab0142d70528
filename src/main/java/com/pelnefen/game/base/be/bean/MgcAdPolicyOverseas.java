/*
 * Ad strategy bean for the overseas variant, shaped like MgcAdPolicy but with a token field and
 * Gson @SerializedName mappings. Because of those annotations, Gson reads and writes JSON keys
 * that differ from some Java field names.
 */
package com.pelnefen.game.base.be.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 作用：海外广告策略
 *
 */
@Keep
public class MgcAdPolicyOverseas {
    private int id;
    /**
     * Gson maps this field to the JSON key "adname", not "name".
     */
    @SerializedName(value = "adname")
    private String name;
    public String pack;
    private String SDKKEY;
    private String SDKTOKEN;
    /**
     * Gson maps this list to the JSON key "adsettings", so a plain "ads" key is not read into it.
     */
    @SerializedName(value = "adsettings")
    private List<Ads> ads;
    private int open;

    public List<Ads> getAds() {
        return ads;
    }

    public int getId() {
        return id;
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

    public String getSDKTOKEN() {
        return SDKTOKEN;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setSDKTOKEN(String SDKTOKEN) {
        this.SDKTOKEN = SDKTOKEN;
    }

    @Keep
    public class Ads {
        public int id;
        public String name;
        public String url;
        /**
         * Read from and written to the JSON key "posType"; a plain "type" key does not fill it.
         */
        @SerializedName(value = "posType")
        public int type;
        public String posId;
        public String token;
    }

    /**
     * Not referenced by any field or method in this class.
     */
    public class SdkAds {
        public int type;
        public String posId;
        public String name;
    }
}
