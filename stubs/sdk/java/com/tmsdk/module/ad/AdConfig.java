/*
 * Stand-in for the TMS (Tencent mobile-services) ad and coin-task SDK, a service that no registry serves. Nothing
 * leaves the device: the ad inventory and the coin tasks live in memory (empty until something puts some
 * there), and every report the app makes is recorded.
 */
package com.tmsdk.module.ad;

import android.os.Bundle;

public class AdConfig {

    public enum BUSINESS {
        COIN_DOWNLOAD_APP_AD,
        COIN_VIDEO_EXIT
    }

    public enum AD_KEY {
        AD_NUM
    }

    public final BUSINESS business;
    public final Bundle extra;

    public AdConfig(BUSINESS business, Bundle extra) {
        this.business = business;
        this.extra = extra;
    }
}
