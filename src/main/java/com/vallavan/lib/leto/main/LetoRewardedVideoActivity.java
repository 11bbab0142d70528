/*
 * Reads the ad config and the ad back from the extras that start wrote, builds the video screen
 * and reports each stage to the IVideoAdListener that AdManager holds for the ad's position id.
 * The listener is looked up afresh for every event through listener(), so a missing config or an
 * unregistered position just silences the callbacks. Reaching the end of the video shows the close
 * button and fires onVideoComplete, then onStimulateSuccess; closing fires onDismissed and
 * finishes.
 */
package com.vallavan.lib.leto.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelnefen.game.base.be.AdManager;
import com.pelnefen.game.base.be.IVideoAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.vallavan.lib.R;
import com.vallavan.lib.leto.api.be.ApiAdConfig;

/**
 * Plays a rewarded video ad (portrait). The listener registered with AdManager for the ad's
 * position hears the start, the end (and so the reward) and the close; the close button shows once
 * the video has played to its end.
 */
public class LetoRewardedVideoActivity extends Activity {
    /**
     * Extra keys written by start and read in onCreate; the ad config comes back as a Parcelable
     * and the ad as a Serializable.
     */
    static final String EXTRA_API_CONFIG = "api_config";
    static final String EXTRA_AD_CONFIG = "ad_config";
    static final String EXTRA_AD = "ad";

    /**
     * Null when the extra is absent; listener() then returns null and every callback is skipped.
     */
    private AdConfig adConfig;
    private MgcAdBean ad;
    /**
     * Kept as a field so the completion listener can reveal it; it stays hidden until then.
     */
    private TextView closeView;

    /**
     * Portrait entry point; the landscape subclass calls the shared start below with its own
     * class, so both screens get identical extras.
     */
    public static void start(Context context, ApiAdConfig apiConfig, AdConfig adConfig, MgcAdBean ad) {
        start(context, LetoRewardedVideoActivity.class, apiConfig, adConfig, ad);
    }

    static void start(Context context, Class<?> activity, ApiAdConfig apiConfig, AdConfig adConfig, MgcAdBean ad) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(EXTRA_API_CONFIG, apiConfig);
        intent.putExtra(EXTRA_AD_CONFIG, adConfig);
        intent.putExtra(EXTRA_AD, ad);
        // A context that is not an Activity, such as the application context, has no task to
        // launch into, so Android requires FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leto_activity_rewarded_video);
        adConfig = getIntent().getParcelableExtra(EXTRA_AD_CONFIG);
        ad = (MgcAdBean) getIntent().getSerializableExtra(EXTRA_AD);
        VideoView videoView = findViewById(R.id.leto_video_view);
        closeView = findViewById(R.id.leto_close);
        TextView titleView = findViewById(R.id.leto_video_title);
        TextView button = findViewById(R.id.leto_video_button);
        // Hidden before anything plays, so the user cannot close the ad until the video has
        // completed.
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IVideoAdListener listener = listener();
                if (listener != null) {
                    listener.onDismissed(platform());
                }
                finish();
            }
        });
        // With no ad or no video there is nothing to play, so the screen closes at once; none of
        // the listener callbacks fire in this case.
        if (ad == null || ad.video == null) {
            finish();
            return;
        }
        titleView.setText(ad.adTitle);
        // The button keeps its layout text unless the video's ext gives a non-empty endbutton
        // label.
        if (ad.video.ext != null && !TextUtils.isEmpty(ad.video.ext.endbutton)) {
            button.setText(ad.video.ext.endbutton);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers ext.endbuttonurl when it is non-empty, else falls back to the ad's
                // clickUrl; for example, with ext null the clickUrl is opened.
                String url = ad.video.ext != null && !TextUtils.isEmpty(ad.video.ext.endbuttonurl)
                        ? ad.video.ext.endbuttonurl : ad.clickUrl;
                if (!TextUtils.isEmpty(url)) {
                    // When no app can handle the URL, the exception is swallowed and the click is
                    // still reported below.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // onClick is reported even when the URL was empty and nothing was opened.
                IVideoAdListener listener = listener();
                if (listener != null) {
                    listener.onClick(platform());
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                closeView.setVisibility(View.VISIBLE);
                IVideoAdListener listener = listener();
                if (listener != null) {
                    listener.onVideoComplete(platform());
                    // The reward rests on playback alone: onStimulateSuccess follows
                    // onVideoComplete with no further check.
                    listener.onStimulateSuccess(platform());
                }
            }
        });
        videoView.setVideoURI(Uri.parse(ad.video.videourl));
        videoView.start();
        // onPresent and onVideoStart fire as soon as start() has been requested, not when the
        // first frame is shown.
        IVideoAdListener listener = listener();
        if (listener != null) {
            listener.onPresent(platform());
            listener.onVideoStart(platform());
        }
    }

    /**
     * Gives an empty string rather than null when there is no ad, so these listener calls never
     * pass a null platform.
     */
    private String platform() {
        return ad != null ? ad.platform : "";
    }

    /** The listener RewardVideoAd registered, under the same position id it used. */
    private IVideoAdListener listener() {
        if (adConfig == null) {
            return null;
        }
        // Ad type 5 selects getVideo_pos_id(); every other type selects
        // getVideo_horizontal_pos_id(). For example, adType 3 looks up the horizontal id.
        String posId = adConfig.getAdType() == 5 ? adConfig.getVideo_pos_id() : adConfig.getVideo_horizontal_pos_id();
        return AdManager.getInstance().getVideoAdListener(posId);
    }
}
