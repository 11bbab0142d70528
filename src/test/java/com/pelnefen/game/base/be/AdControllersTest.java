/*
 * Robolectric tests for the controllers that choose an adapter from an AdConfig and load it:
 * FeedAdController, InterstitialAdController and VideoAdController. They check loaded, failed and
 * expired state, count retries and time them by advancing the main looper with pass, and read the
 * ad log a feed load sends to GameRoutes. Before each test, setUp starts the backend and
 * initialises this package's AdManager with a fresh activity.
 */
package com.pelnefen.game.base.be;

import static com.pelnefen.game.base.be.AdTestSupport.adRequests;
import static com.pelnefen.game.base.be.AdTestSupport.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.joomob.feed.LooadFeed;
import com.joomob.imp.JMobFeedAd;
import com.pelnefen.game.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import backend.GameRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdControllersTest {

    private Activity activity;

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.init(activity);
    }

    /**
     * Advances the main looper's clock in 100 ms steps and sleeps 10 ms of real time after each,
     * so work on other threads can post back; pass(2500) makes 25 steps, and an ms not divisible
     * by 100 rounds up to a whole step.
     */
    private static void pass(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void feedControllerLoadsAJoomobFeedAndReportsIt() throws Exception {
        LooadFeed.setAds(Collections.singletonList(new JMobFeedAd(activity, "新游戏", "")));
        int logs = GameRoutes.gameLogs().size();
        FeedAdController controller = new FeedAdController(activity, config("joomob", 1, "f1"));
        // A controller that has never made a request counts as expired.
        assertTrue("never asked yet", controller.isExpired());
        controller.requestAd(new Point(640, 400));
        // Checked without waiting, so a joomob feed load finishes inside requestAd.
        assertTrue(controller.isLoaded());
        assertFalse(controller.isFailed());
        assertFalse(controller.isExpired());
        assertNotNull(controller.getFeedAd().getNativeView());

        // logs is the count from before this load, so the new entry sits at that index.
        Await.until(() -> GameRoutes.gameLogs().size() > logs);
        JsonObject log = GameRoutes.gameLogs().get(logs);
        // ad_info arrives as a JSON string inside the log object and needs a second parse.
        JsonObject info = JsonParser.parseString(log.get("ad_info").getAsString()).getAsJsonObject();
        assertEquals(2, info.get("action_type").getAsInt());
        assertEquals(7, info.get("origin").getAsInt());
        assertEquals("1.0.0", log.get("game_version").getAsString());
    }

    @Test
    public void feedControllerRetriesTwiceASecondApart() throws Exception {
        LooadFeed.setAds(Collections.<JMobFeedAd>emptyList());
        FeedAdController controller = new FeedAdController(activity, config("joomob", 1, "f1"));
        controller.requestAd(new Point(640, 400));
        // The first attempt fails at once; the retry about a second later finds the ad set on the
        // next line.
        assertTrue(controller.isFailed());
        // the second attempt finds an ad
        LooadFeed.setAds(Collections.singletonList(new JMobFeedAd(activity, "新游戏", "")));
        pass(1000);
        assertTrue(controller.isLoaded());

        LooadFeed.setAds(Collections.<JMobFeedAd>emptyList());
        FeedAdController empty = new FeedAdController(activity, config("joomob", 1, "f1"));
        empty.requestAd(new Point(640, 400));
        // 2.5 s covers the retries at about 1 s and 2 s, which still find nothing; the ad then
        // appears, and 3 more seconds bring no further attempt, so three attempts in all.
        pass(2500);
        LooadFeed.setAds(Collections.singletonList(new JMobFeedAd(activity, "新游戏", "")));
        pass(3000);
        assertTrue("no fourth attempt", empty.isFailed());
        assertFalse(empty.isLoaded());

        // platforms whose feeds are not loaded, and other ad types, fail at once
        FeedAdController juliang = new FeedAdController(activity, config("juliang", 1, "f1"));
        juliang.requestAd(new Point(640, 400));
        assertTrue(juliang.isFailed());
        // Type 2 on joomob is not loaded as a feed and fails inside requestAd.
        FeedAdController api = new FeedAdController(activity, config("joomob", 2, "f1"));
        api.requestAd(new Point(640, 400));
        assertTrue(api.isFailed());
    }

    @Test
    public void interstitialControllerLoadsAnApiAdAndRetriesFailures() throws Exception {
        InterstitialAdController controller = new InterstitialAdController(activity, config("default", 1, "i1"));
        controller.loadAd();
        Await.until(() -> controller.isLoaded() || controller.isFailed());
        assertTrue(controller.isLoaded());
        assertTrue(controller.getInterstitialAd() instanceof BannerAd);

        long before = adRequests();
        // An empty position id makes every request fail; waiting for three requests and then three
        // more seconds shows loading stops after the third.
        InterstitialAdController failing = new InterstitialAdController(activity, config("default", 1, ""));
        failing.loadAd();
        Await.until(() -> adRequests() - before == 3);
        pass(3000);
        assertEquals(3, adRequests() - before);
        assertTrue(failing.isFailed());
    }

    @Test
    public void videoControllerLoadsApiVideosOfBothTypes() throws Exception {
        VideoAdController alt = new VideoAdController(activity, config("api", 2, "v1"));
        alt.loadAd(true);
        Await.until(() -> alt.isLoaded() || alt.isFailed());
        assertTrue(alt.isLoaded());
        // On the api platform with type 2 the controller's video is a RewardVideoAd.
        assertTrue(alt.getVideoAd() instanceof RewardVideoAd);

        VideoAdController sdk = new VideoAdController(activity, config("default", 1, "v2"));
        sdk.loadAd(false);
        Await.until(() -> sdk.isLoaded() || sdk.isFailed());
        assertTrue(sdk.isLoaded());

        // a platform without a video class fails at once
        VideoAdController none = new VideoAdController(activity, config("juliang", 1, "v3"));
        none.loadAd(false);
        assertTrue(none.isFailed());
    }
}
