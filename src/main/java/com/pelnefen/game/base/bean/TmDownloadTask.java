package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

/**
 * An app the TMS download ads offer.
 */
@Keep
public class TmDownloadTask {
    /**
     * Plain public fields, each null until set.
     */
    public String appName;
    public String apkUrl;
    public String appIcon;
    public String packageName;
    public String desc;
}
