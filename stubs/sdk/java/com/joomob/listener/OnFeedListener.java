/*
 * Stand-in for the JooMob feed-ad SDK (an ad service that no registry serves): the feed ads live in memory
 * (none until something puts some there) and nothing is fetched.
 */
package com.joomob.listener;

import com.joomob.imp.JMobFeedAd;

public interface OnFeedListener {
    void onFeedShow(boolean success, JMobFeedAd ad);

    void onFeedClick(boolean success, JMobFeedAd ad);
}
