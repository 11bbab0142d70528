/*
 * Stand-in for the TMS (Tencent mobile-services) ad and coin-task SDK, a service that no registry serves. Nothing
 * leaves the device: the ad inventory and the coin tasks live in memory (empty until something puts some
 * there), and every report the app makes is recorded.
 */
package com.tmsdk.module.ad;

public class StyleAdEntity {

    public enum AD_TYPE {
        APP,
        LINK
    }

    public AD_TYPE mAdType;
    public String mUniqueKey;
    public String mMainTitle;
    public String mSubTitle;
    public String mIconUrl;
    public String mPkgName;
    public String mDownloadUrl;
    public String mJumpUrl;
    public String mVideoUrl;
    public String mBtnText;
}
