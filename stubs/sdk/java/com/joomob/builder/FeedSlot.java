/*
 * Stand-in for the JooMob feed-ad SDK (an ad service that no registry serves): the feed ads live in memory
 * (none until something puts some there) and nothing is fetched.
 */
package com.joomob.builder;

import android.content.Context;

public class FeedSlot {
    public final Context context;
    public final String posId;
    public final int adCount;
    public final int width;
    public final int height;

    private FeedSlot(Builder b) {
        context = b.context;
        posId = b.posId;
        adCount = b.adCount;
        width = b.width;
        height = b.height;
    }

    public static class Builder {
        private final Context context;
        private final String posId;
        private int adCount = 1;
        private int width;
        private int height;

        public Builder(Context context, String posId) {
            this.context = context;
            this.posId = posId;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public FeedSlot build() {
            return new FeedSlot(this);
        }
    }
}
