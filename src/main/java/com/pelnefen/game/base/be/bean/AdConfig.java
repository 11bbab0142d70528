/*
 * Carries the settings for one ad source, mostly as public fields with getters and setters: ids,
 * platform, type, app and position identifiers, tokens, reward values, banner size and a placement
 * box. The controllers read type and platform directly to decide whether and how to load.
 * FeedAdController writes its requested width and height into the placement box before creating a
 * feed ad. The class is Parcelable so it can travel in a Bundle or Intent, and writeToParcel and
 * the Parcel constructor move every instance field in one fixed order.
 */
package com.pelnefen.game.base.be.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class AdConfig implements Parcelable {
        public int id;
        /**
         * Controllers branch on this value. 1 is the type all three controllers try to load,
         * though the feed controller still rejects two platforms, and 2 is accepted only by the
         * video controller, which then uses its alternate loader.
         */
        public int type;
        public String platform;
        public String url;
        /**
         * The position and app id strings default to empty, while platform, url and app_token
         * default to null, so readers should expect either.
         */
        public String app_id = "";
        public String app_token;
        public String pack = "";
        public String splash_pos_id = "";
        public String banner_pos_id = "";
        public String video_pos_id = "";
        public String feed_pos_id = "";
        public String video_horizontal_pos_id = "";
        public String interstitial_pos_id = "";

        /**
         * The tokens and app_name have no default and stay null until set. videoToken has no
         * accessor and is read and written only through the field.
         */
        public String bannerToken;
        public String videoToken;
        public String app_name;
        public int skipVideoNum;
        public int task_success_coins;
        private int hb_max_coins;
        private int hb_min_coins;
        private int is_open_hb;
        private double hb_rate;
        /**
         * adType is separate from the public type field, and the controllers here branch only on
         * type.
         */
        private int adType;
        private int self_render;
        /**
         * The banner size defaults to 640 by 100 unless a setter or a parcel overrides it.
         */
        private int banner_width = 640;
        private int banner_height = 100;
        private int _mgcAdInterval = 0;
        /**
         * Left and top start at -1, and width and height start at 0. FeedAdController replaces
         * width and height with its requested Point on every load.
         */
        private int _mgcLeft = -1;
        private int _mgcTop = -1;
        private int _mgcWidth = 0;
        private int _mgcHeight = 0;

        public int getBanner_width() {
                return banner_width;
        }


        public int getBanner_height() {
                return banner_height;
        }


    public int getAdType() {
        return adType;
    }

    public String getAppName() {
        return app_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_token() {
        return app_token;
    }

    public String getBannerToken() {
        return bannerToken;
    }

    public String getBanner_pos_id() {
        return banner_pos_id;
    }


    public String getFeed_pos_id() {
        return feed_pos_id;
    }

    public int getHb_max_coins() {
        return hb_max_coins;
    }

    public int getHb_min_coins() {
        return hb_min_coins;
    }

    public double getHb_rate() {
        return hb_rate;
    }

    public String getInterstitial_pos_id() {
        return interstitial_pos_id;
    }

    public int getIs_open_hb() {
        return is_open_hb;
    }


    public String getPack() {
        return pack;
    }

    public String getPlatform() {
        return platform;
    }

    public int getSelf_render() {
        return self_render;
    }

    public int getSkipVideoNum() {
        return skipVideoNum;
    }

    public String getSplash_pos_id() {
        return splash_pos_id;
    }

    public int getTask_success_coins() {
        return task_success_coins;
    }

    public int getType() {
        return type;
    }

    public String getVideo_horizontal_pos_id() {
        return video_horizontal_pos_id;
    }

    public String getVideo_pos_id() {
        return video_pos_id;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAppName(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public void setBannerToken(String bannerToken) {
        this.bannerToken = bannerToken;
    }

    public void setBanner_height(int banner_height) {
        this.banner_height = banner_height;
    }

    public void setBanner_pos_id(String banner_pos_id) {
        this.banner_pos_id = banner_pos_id;
    }

    public void setBanner_width(int banner_width) {
        this.banner_width = banner_width;
    }

    public void setFeed_pos_id(String feed_pos_id) {
        this.feed_pos_id = feed_pos_id;
    }

    public void setHb_max_coins(int hb_max_coins) {
        this.hb_max_coins = hb_max_coins;
    }

    public void setHb_min_coins(int hb_min_coins) {
        this.hb_min_coins = hb_min_coins;
    }

    public void setHb_rate(double hb_rate) {
        this.hb_rate = hb_rate;
    }

    public void setInterstitial_pos_id(String interstitial_pos_id) {
        this.interstitial_pos_id = interstitial_pos_id;
    }

    public void setIs_open_hb(int is_open_hb) {
        this.is_open_hb = is_open_hb;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSelf_render(int self_render) {
        this.self_render = self_render;
    }

    public void setSkipVideoNum(int skipVideoNum) {
        this.skipVideoNum = skipVideoNum;
    }

    public void setSplash_pos_id(String splash_pos_id) {
        this.splash_pos_id = splash_pos_id;
    }

    public void setTask_success_coins(int task_success_coins) {
        this.task_success_coins = task_success_coins;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_horizontal_pos_id(String video_horizontal_pos_id) {
        this.video_horizontal_pos_id = video_horizontal_pos_id;
    }

    public void setVideo_pos_id(String video_pos_id) {
        this.video_pos_id = video_pos_id;
    }
    /**
     * Only the value 1 means self-rendered; 0, 2 or any other value returns false.
     */
    public boolean isSelfRender() {
        return self_render == 1;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and newArray
     * supplies a typed array for lists of configs.
     */
    public static final Creator<AdConfig> CREATOR = new Creator<AdConfig>() {
        @Override
        public AdConfig createFromParcel(Parcel in) {
            return new AdConfig(in);
        }

        @Override
        public AdConfig[] newArray(int size) {
            return new AdConfig[size];
        }
    };

    /**
     * Leaves every field at its declared default, unlike the Parcel constructor, which overwrites
     * them all.
     */
    public AdConfig() {
    }

    public int getMgcAdInterval() {
        return _mgcAdInterval;
    }

    public void setMgcAdInterval(int adInterval) {
        _mgcAdInterval = adInterval;
    }
    public int getMgcLeft() {
        return _mgcLeft;
    }

    public void setMgcLeft(int left) {
        _mgcLeft = left;
    }
    public int getMgcTop() {
        return _mgcTop;
    }

    public void setMgcTop(int top) {
        _mgcTop = top;
    }
    public int getMgcWidth() {
        return _mgcWidth;
    }

    /**
     * There is no range check: any int, including 0 or a negative value, is stored as given.
     */
    public void setMgcWidth(int width) {
        _mgcWidth = width;
    }
    public int getMgcHeight() {
        return _mgcHeight;
    }

    public void setMgcHeight(int height) {
        _mgcHeight = height;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is not declaration order, since video_horizontal_pos_id and
        // interstitial_pos_id come before feed_pos_id. The Parcel constructor must read the same
        // types in exactly this order, so a new field has to be added at the same position in
        // both, or every later value shifts.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.platform);
        dest.writeString(this.url);
        dest.writeString(this.app_id);
        dest.writeString(this.app_token);
        dest.writeString(this.pack);
        dest.writeString(this.splash_pos_id);
        dest.writeString(this.banner_pos_id);
        dest.writeString(this.video_pos_id);
        dest.writeString(this.video_horizontal_pos_id);
        dest.writeString(this.interstitial_pos_id);
        dest.writeString(this.feed_pos_id);

        // String fields may be null. Parcel.writeString accepts null and readString returns it, so
        // null values survive the round trip.
        dest.writeString(this.bannerToken);
        dest.writeString(this.videoToken);
        dest.writeString(this.app_name);
        dest.writeInt(this.skipVideoNum);
        dest.writeInt(this.task_success_coins);
        dest.writeInt(this.hb_max_coins);
        dest.writeInt(this.hb_min_coins);
        dest.writeInt(this.is_open_hb);
        // hb_rate is the only double, written with writeDouble and read with readDouble. Reading
        // it with an int call would misalign every value after it.
        dest.writeDouble(this.hb_rate);
        dest.writeInt(this.adType);
        dest.writeInt(this.self_render);
        dest.writeInt(this.banner_width);
        dest.writeInt(this.banner_height);
        dest.writeInt(this._mgcAdInterval);
        dest.writeInt(this._mgcLeft);
        dest.writeInt(this._mgcTop);
        dest.writeInt(this._mgcWidth);
        dest.writeInt(this._mgcHeight);
    }

    /**
     * Field initializers run first, and then every value is replaced from the parcel, so defaults
     * such as 640 by 100 or -1 never survive this path. A parcel written from config A yields a
     * copy equal to A field by field.
     */
    protected AdConfig(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.platform = in.readString();
        this.url = in.readString();
        this.app_id = in.readString();
        this.app_token = in.readString();
        this.pack = in.readString();
        this.splash_pos_id = in.readString();
        this.banner_pos_id = in.readString();
        this.video_pos_id = in.readString();
        this.video_horizontal_pos_id = in.readString();
        this.interstitial_pos_id = in.readString();
        this.feed_pos_id = in.readString();

        this.bannerToken = in.readString();
        this.videoToken = in.readString();
        this.app_name = in.readString();
        this.skipVideoNum = in.readInt();
        this.task_success_coins = in.readInt();
        this.hb_max_coins = in.readInt();
        this.hb_min_coins = in.readInt();
        this.is_open_hb = in.readInt();
        this.hb_rate = in.readDouble();
        this.adType = in.readInt();
        this.self_render = in.readInt();
        this.banner_width = in.readInt();
        this.banner_height = in.readInt();
        this._mgcAdInterval = in.readInt();
        this._mgcLeft = in.readInt();
        this._mgcTop = in.readInt();
        this._mgcWidth = in.readInt();
        this._mgcHeight = in.readInt();
    }
}
