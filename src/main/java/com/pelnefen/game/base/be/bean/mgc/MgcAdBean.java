package com.pelnefen.game.base.be.bean.mgc;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One ad as the SDK shows it, whichever source it came from.
 */
@Keep
public class MgcAdBean implements Serializable {
    /**
     * adType is 0 for a banner and 5 for a video when the ad comes from the ad API.
     */
    public String adId;
    public int adType;
    public int adActionType;
    public String adTitle;
    public String adSubtitle;
    public String adIcon;
    public String adIconUrl;
    public String clickUrl;
    public String alternateClickUrl;
    public String dappPkgName;
    public String dappName;
    public VideoBean video;

    public String platform;
    public String appId;
    public String posId;
    public int width;
    public int height;
    /**
     * Milliseconds since the epoch when the ad API answered. It is set only on video ads, just
     * before caching.
     */
    public long loadTime;
    /** Where the ad shown came from (3: the cache). */
    public int finalAdFrom;
}
