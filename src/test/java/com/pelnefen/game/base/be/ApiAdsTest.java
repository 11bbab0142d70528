/*
 * Robolectric tests for ads served by the API: BannerAd in a container, RewardVideoAd played in
 * LetoRewardedVideoActivity or its landscape variant, reuse of a cached default video, and
 * AdConfig's Parcel round trip. Each ad reports to an AdTestSupport.Heard, and tests wait on its
 * events before calling show, because loads answer asynchronously unless served from the cache.
 */
package com.pelnefen.game.base.be;

import static com.pelnefen.game.base.be.AdTestSupport.adRequests;
import static com.pelnefen.game.base.be.AdTestSupport.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelnefen.game.Await;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.vallavan.lib.R;
import com.vallavan.lib.leto.main.LetoRewardedVideoActivity;
import com.vallavan.lib.leto.main.LetoRewardedVideoActivityL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiAdsTest {

    private Activity activity;

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void bannerShowsTheApiAdInItsContainerUntilClosed() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdTestSupport.Heard heard = new AdTestSupport.Heard();
        BannerAd banner = new BannerAd(activity, container, config("default", 1, "b1"), 1, heard);
        banner.load();
        // load answers on another thread, so the test waits for the first event before show.
        Await.until(() -> !heard.events.isEmpty());
        assertEquals("[loaded default]", heard.toString());
        banner.show();
        // Drains the main looper so the banner view is attached before its children are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        // The title shows the position id the ad was requested for.
        assertEquals("广告 b1", ((TextView) container.findViewById(R.id.leto_title)).getText().toString());
        ImageView picture = container.findViewById(R.id.leto_ad_view);
        Await.until(() -> picture.getDrawable() != null); // the ad's picture, from the ad host
        // Clicking close removes the view and reports dismissed.
        container.findViewById(R.id.leto_yw_close_btn).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals("[loaded default, present default, dismissed default]", heard.toString());

        // a failed request is a failure, not a load
        AdTestSupport.Heard failed = new AdTestSupport.Heard();
        new BannerAd(activity, container, config("default", 1, ""), 1, failed).load();
        Await.until(() -> !failed.events.isEmpty());
        // The server's message for an empty position id comes through as the failure message.
        assertEquals("[failed default no ad for this slot]", failed.toString());
    }

    private LetoRewardedVideoActivity play(Intent intent) {
        return Robolectric.buildActivity(LetoRewardedVideoActivity.class, intent).setup().get();
    }

    @Test
    public void rewardVideoPlaysTheApiAdAndRewardsOnCompletion() throws Exception {
        AdTestSupport.Heard heard = new AdTestSupport.Heard();
        AdConfig cfg = config("api", 1, "v1");
        RewardVideoAd ad = new RewardVideoAd(activity, null, cfg, 1, heard);
        ad.show();
        // show before load reports a failure instead of starting the player; the events are then
        // cleared so the later sequence starts empty.
        assertEquals("[failed api It's not ready!]", heard.toString());
        heard.events.clear();
        ad.load();
        Await.until(() -> !heard.events.isEmpty());
        ad.show();
        // show starts the player through an Intent, which Robolectric records instead of
        // launching.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LetoRewardedVideoActivity.class.getName(), intent.getComponent().getClassName());
        LetoRewardedVideoActivity player = play(intent);
        VideoView video = player.findViewById(R.id.leto_video_view);
        // Orientation 1 asks for a portrait 360x640 video.
        assertTrue(shadowOf(video).getVideoURIString().contains("/video/360x640/"));
        // Completion is fired by hand through the listener held by the VideoView shadow, which
        // produces the complete and reward events before close.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        player.findViewById(R.id.leto_close).performClick();
        assertTrue(player.isFinishing());
        // The full order: loaded, present on show, start, complete and reward on completion,
        // dismissed on close.
        assertEquals("[loaded api, present api, start api, complete api, reward api, dismissed api]", heard.toString());
        ad.destroy();

        // landscape asks the landscape position and plays in the landscape activity
        RewardVideoAd wide = new RewardVideoAd(activity, null, config("api", 1, "v1"), 2, heard);
        wide.load();
        // heard still holds the six events above, so the seventh is this load's outcome.
        Await.until(() -> heard.events.size() > 6);
        wide.show();
        assertEquals(LetoRewardedVideoActivityL.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adConfigCrossesAParcelWhole() {
        AdConfig cfg = config("api", 1, "v1");
        cfg.pack = "com.example.game";
        cfg.setMgcHeight(90);
        Parcel parcel = Parcel.obtain();
        cfg.writeToParcel(parcel, 0);
        // Rewinds to the start so the creator reads what was just written.
        parcel.setDataPosition(0);
        AdConfig back = AdConfig.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("com.example.game", back.getPack());
        assertEquals("v1h", back.getVideo_horizontal_pos_id());
        assertEquals(90, back.getMgcHeight());
    }

    @Test
    public void defaultVideoReusesTheCachedAdForHalfAnHour() throws Exception {
        AdTestSupport.Heard heard = new AdTestSupport.Heard();
        RewardVideoAd first = new RewardVideoAd(activity, null, config("default", 1, "v9"), 1, heard);
        first.load();
        Await.until(() -> !heard.events.isEmpty());
        assertEquals("[loaded default]", heard.toString());

        long before = adRequests();
        RewardVideoAd again = new RewardVideoAd(activity, null, config("default", 1, "v9"), 1, heard);
        again.load();
        // Asserted without waiting: the second load for the same slot answers at once from the
        // cache.
        assertEquals("[loaded default, loaded default]", heard.toString());
        again.show();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("ready at once from the cache", intent);
        // Neither the second load nor its show made a new ad request.
        assertEquals(before, adRequests());
    }
}
