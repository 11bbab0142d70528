/*
 * Stand-in for the JooMob feed-ad SDK (an ad service that no registry serves): the feed ads live in memory
 * (none until something puts some there) and nothing is fetched.
 */
package com.joomob.feed;

import com.joomob.builder.FeedSlot;
import com.joomob.imp.JMobFeedAd;

import java.util.ArrayList;
import java.util.List;

public class LooadFeed {

    public interface LooadFeedListener {
        void onSuccess(List<JMobFeedAd> list);

        void onFail(String s);
    }

    private static final List<JMobFeedAd> inventory = new ArrayList<>();

    private FeedSlot slot;

    /** Puts the feed ads the SDK will hand out (what its server would have). */
    public static synchronized void setAds(List<JMobFeedAd> ads) {
        inventory.clear();
        inventory.addAll(ads);
    }

    public void initLoad(FeedSlot slot, LooadFeedListener listener) {
        this.slot = slot;
    }

    /** Hands out up to the slot's count of ads, or fails when there are none. */
    public void load(LooadFeedListener listener) {
        List<JMobFeedAd> ads;
        synchronized (LooadFeed.class) {
            ads = new ArrayList<>(inventory.subList(0, Math.min(slot.adCount, inventory.size())));
        }
        if (slot.posId == null || slot.posId.isEmpty()) {
            listener.onFail("no position id");
        } else if (ads.isEmpty()) {
            listener.onFail("no ad");
        } else {
            listener.onSuccess(ads);
        }
    }
}
