/*
 * Fills a banner view from an ad bean and wires a tap. The bean and views are passed in through
 * setters before show; show writes the title, loads the icon with Glide, sets a click handler and
 * reports presentation. destroy drops the bean and detaches the click handler of the view given to
 * setAdView.
 */
package com.vallavan.lib.leto.api.be;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.util.GlideUtil;
import com.vallavan.lib.R;

/**
 * Shows an ad from the ad API in a banner view: its picture and title; a tap opens the ad's link.
 */
public class ApiBannerAd {
    private Context mContext;
    private AdConfig adConfig;
    private ApiAdConfig apiConfig;
    private MgcAdBean adBean;
    private View adView;
    private int duration;

    public ApiBannerAd(Context context) {
        mContext = context;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setApiConfig(ApiAdConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    public void setAdBean(MgcAdBean adBean) {
        this.adBean = adBean;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    /** How long (s) the runtime keeps this banner up. */
    public void setApiParam(Context context, int duration) {
        // Only the duration is kept; the context argument is not stored.
        this.duration = duration;
    }

    public void show(final Context context, View view, final IAdListener listener) {
        // Without a bean or a view, show returns before reporting anything to the listener.
        if (adBean == null || view == null) {
            return;
        }
        // The platform is captured now, so a later click still reports it after destroy has nulled
        // adBean.
        final String platform = adBean.platform;
        ((TextView) view.findViewById(R.id.leto_title)).setText(adBean.adTitle);
        ImageView image = view.findViewById(R.id.leto_ad_view);
        // An empty icon URL leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(adBean.adIconUrl)) {
            GlideUtil.load(context, adBean.adIconUrl, image);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adBean != null && !TextUtils.isEmpty(adBean.clickUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBean.clickUrl));
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // With no app to open the link, the error is ignored and the click is
                        // still reported.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                if (listener != null) {
                    listener.onClick(platform);
                }
            }
        });
        // onPresent fires once per show call, so calling show twice reports twice.
        if (listener != null) {
            listener.onPresent(platform);
        }
    }

    public void destroy() {
        // Only the view given to setAdView loses its click handler here, and that may not be the
        // view that was passed to show.
        if (adView != null) {
            adView.setOnClickListener(null);
        }
        adView = null;
        adBean = null;
    }
}
