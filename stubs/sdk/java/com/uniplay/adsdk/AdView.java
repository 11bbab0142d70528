/*
 * Stand-in for the Uniplay ad SDK's banner view (an ad service that no registry serves): a plain grey strip
 * with the word "广告" that reports itself shown when it is attached to a window and clicked when tapped.
 * Nothing is fetched; a view without a position id reports an error instead.
 */
package com.uniplay.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {

    private final String posId;
    private AdBannerListener listener;

    public AdView(Context context, String posId) {
        super(context);
        this.posId = posId;
        setText("广告");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
    }

    public void setAdListener(AdBannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            listener.onAdError("no position id");
        } else {
            listener.onAdShow(posId);
        }
    }
}
