/*
 * Stand-in for the JooMob feed-ad SDK (an ad service that no registry serves): the feed ads live in memory
 * (none until something puts some there) and nothing is fetched.
 */
package com.joomob.builder;

import android.content.Context;

public class FeedSlot {
    public final String posId;
    public final int adCount;

    private FeedSlot(Builder b) {
        posId = b.posId;
        adCount = b.adCount;
    }

    public static class Builder {
        private final String posId;
        private int adCount = 1;

        public Builder(Context context, String posId) {
            this.posId = posId;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public FeedSlot build() {
            return new FeedSlot(this);
        }
    }
}
