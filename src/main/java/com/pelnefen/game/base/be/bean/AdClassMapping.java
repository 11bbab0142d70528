/*
 * Holds six string settings named manager, splash, banner, video, interstitial and feed, with a
 * getter and a setter for each and no other logic.
 */
package com.pelnefen.game.base.be.bean;

import android.support.annotation.Keep;

@Keep
public class AdClassMapping{

        /**
         * The fields are package-private and stay null until a setter assigns them.
         */
        String manager;
        String splash;
        String banner;
        String video;
        String interstitial;
        String feed;

        public String getBanner() {
                return banner;
        }

        public String getFeed() {
                return feed;
        }

        public String getInterstitial() {
                return interstitial;
        }

        public String getManager() {
                return manager;
        }

        public String getSplash() {
                return splash;
        }

        public String getVideo() {
                return video;
        }
        public void setBanner(String banner) {
                this.banner = banner;
        }

        public void setFeed(String feed) {
                this.feed = feed;
        }

        public void setInterstitial(String interstitial) {
                this.interstitial = interstitial;
        }

        public void setManager(String manager) {
                this.manager = manager;
        }

        public void setSplash(String splash) {
                this.splash = splash;
        }

        public void setVideo(String video) {
                this.video = video;
        }
}
