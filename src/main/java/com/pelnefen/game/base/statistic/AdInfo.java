package com.pelnefen.game.base.statistic;

import android.support.annotation.Keep;

/**
 * The ad a game log tells of: its kind, where it was configured, and what the user did.
 */
@Keep
public class AdInfo {
    /**
     * Fields left unset stay 0 for ints and null for strings. No range is checked on any of them.
     */
    private int ad_type;
    private String app_id;
    private String channel_id;
    private String mobile;
    private int origin;
    private int action_type;

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }
}
