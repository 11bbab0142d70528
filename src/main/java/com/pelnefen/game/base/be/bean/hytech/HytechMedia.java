/*
 * Describes the media that makes an ad request, with a type number defaulting to 1 and optional
 * app, browser and site parts, each null until set.
 */
package com.pelnefen.game.base.be.bean.hytech;

import android.support.annotation.Keep;

@Keep
public class HytechMedia {
    /**
     * Stays 1 unless setType is called; nothing ties it to which of app, browser or site is
     * filled.
     */
    private int type = 1;
    private HytechApp app;
    private HytechBrowser browser;
    private HytechSite site;


    public HytechApp getApp() {
        return app;
    }

    public HytechBrowser getBrowser() {
        return browser;
    }

    public HytechSite getSite() {
        return site;
    }

    public int getType() {
        return type;
    }

    public void setApp(HytechApp app) {
        this.app = app;
    }

    public void setBrowser(HytechBrowser browser) {
        this.browser = browser;
    }

    public void setSite(HytechSite site) {
        this.site = site;
    }

    public void setType(int type) {
        this.type = type;
    }
}
