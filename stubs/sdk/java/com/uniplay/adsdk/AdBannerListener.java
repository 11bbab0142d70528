/*
 * Stand-in for the Uniplay ad SDK's banner listener (an ad service that no registry serves).
 */
package com.uniplay.adsdk;

public interface AdBannerListener {
    void onAdShow(Object info);

    void onAdError(String error);

    void onAdClick();
}
