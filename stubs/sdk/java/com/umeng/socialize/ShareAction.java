/*
 * Stand-in for the Umeng share SDK's ShareAction (a share service that no registry serves). Nothing leaves
 * the device: share() tells the callback onStart, then onResult when the platform was configured
 * (PlatformConfig) or onError when it was not. The last share is kept for whoever wants to see it.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private static ShareAction last;

    private SHARE_MEDIA platform;
    private Object media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        last = this;
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        // Reports success whenever WeChat keys are set; no WeChat app is opened here, unlike the
        // Umeng SDK.
        if (PlatformConfig.hasWeixin()) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new IllegalStateException("platform " + platform + " is not configured"));
        }
    }

    public static ShareAction getLast() {
        return last;
    }

    public Object getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }
}
