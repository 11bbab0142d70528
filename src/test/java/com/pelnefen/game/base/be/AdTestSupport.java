/*
 * Shared helpers for the ad tests: AdConfig objects built like server configs, a count of ad
 * requests the backend has seen, and Heard, which turns each IVideoAdListener callback into a
 * short string. Tests compare Heard's toString, such as [loaded default, present default], against
 * the expected callback sequence.
 */
package com.pelnefen.game.base.be;

import com.pelnefen.game.base.be.bean.AdConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;

/** Ad configs as the server would hand them out, and a listener that writes down what it heard. */
public final class AdTestSupport {

    private AdTestSupport() {
    }

    /**
     * One posId fills the banner, feed and video slots, and the landscape slot gets an h suffix,
     * so v1 gives v1h. An empty posId leaves every slot empty, which the tests use to get a
     * request that fails.
     */
    public static AdConfig config(String platform, int type, String posId) {
        AdConfig c = new AdConfig();
        c.id = 7;
        c.platform = platform;
        c.type = type;
        c.banner_pos_id = posId;
        c.feed_pos_id = posId;
        c.video_pos_id = posId;
        c.video_horizontal_pos_id = posId.isEmpty() ? "" : posId + "h";
        return c;
    }

    public static long adRequests() {
        // Counts every request to the ad path since the backend started; callers compare before
        // and after counts.
        return Backend.start().requests().stream().filter(s -> s.endsWith("/hytech/ad")).count();
    }

    public static class Heard implements IVideoAdListener {
        /**
         * Synchronized because callbacks may arrive on threads other than the test thread.
         */
        public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        /**
         * The code argument is not recorded.
         */
        public void onAdLoaded(String platform, int code) {
            events.add("loaded " + platform);
        }

        public void onFailed(String platform, String msg) {
            events.add("failed " + platform + " " + msg);
        }

        public void onPresent(String platform) {
            events.add("present " + platform);
        }

        public void onClick(String platform) {
            events.add("click " + platform);
        }

        public void onDismissed(String platform) {
            events.add("dismissed " + platform);
        }

        public void onStimulateSuccess(String platform) {
            events.add("reward " + platform);
        }

        public void onVideoComplete(String platform) {
            events.add("complete " + platform);
        }

        public void onVideoCache(String platform) {
            events.add("cache " + platform);
        }

        public void onVideoStart(String platform) {
            events.add("start " + platform);
        }

        public void onVideoPause(String platform) {
            events.add("pause " + platform);
        }

        @Override
        public String toString() {
            return events.toString();
        }
    }
}
