/*
 * Stand-in for the JooMob feed-ad SDK (an ad service that no registry serves): the feed ads live in memory
 * (none until something puts some there) and nothing is fetched.
 */
package com.joomob.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.joomob.imp.JMobFeedAd;
import com.joomob.listener.OnFeedListener;

/** The ad's own view: reports the ad shown when attached to a window and clicked when tapped. */
public class MonitorView extends FrameLayout {
    private final JMobFeedAd ad;
    private OnFeedListener listener;

    public MonitorView(Context context, JMobFeedAd ad) {
        super(context);
        this.ad = ad;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFeedClick(true, MonitorView.this.ad);
                }
            }
        });
    }

    public void setOnFeedListener(OnFeedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onFeedShow(true, ad);
        }
    }
}
