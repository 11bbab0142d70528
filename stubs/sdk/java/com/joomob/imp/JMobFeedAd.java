/*
 * Stand-in for the JooMob feed-ad SDK (an ad service that no registry serves): the feed ads live in memory
 * (none until something puts some there) and nothing is fetched.
 */
package com.joomob.imp;

import android.content.Context;

import com.joomob.widget.MonitorView;

public class JMobFeedAd {
    private final String title;
    private final String adUrl;
    private MonitorView adView;
    private final Context context;

    public JMobFeedAd(Context context, String title, String adUrl) {
        this.context = context;
        this.title = title;
        this.adUrl = adUrl;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public MonitorView getAdView() {
        if (adView == null) {
            adView = new MonitorView(context, this);
        }
        return adView;
    }
}
