/*
 * Plain data holder for an ad strategy configuration: a strategy id, a preloading flag, and a list
 * of AdStrategy entries, each carrying SDK credentials, a join type, coin settings and its own
 * list of Ads slots. It has no logic, only fields with matching getters and setters, so any rule
 * about valid values has to be kept by whoever fills it. Getters hand back the stored lists and
 * arrays themselves, so a caller that edits them edits this object. @Keep stops code shrinking
 * from removing or renaming the annotated class.
 */
package com.pelnefen.game.base.be.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 作用:广告策略
 *
 */
@Keep
public class MgcAdNewPolicy {
    /**
     * Held as a String, while AdStrategy.adstrategy is an int; nothing in this class converts or
     * compares the two.
     */
    private String adstrategy;//广告策略id
    private List<AdStrategy> adstrategyinfo;//广告策略信息
    /**
     * An int flag rather than a boolean, left at 0 when never set; no value is checked or
     * interpreted here.
     */
    private int is_open_preloading;//是否开启预加载

    public String getAdstrategy() {
        return adstrategy;
    }

    /**
     * Returns the stored list itself, or null when it was never set; adding to or removing from it
     * changes this policy.
     */
    public List<AdStrategy> getAdstrategyinfo() {
        return adstrategyinfo;
    }

    public int getIs_open_preloading() {
        return is_open_preloading;
    }

    public void setAdstrategy(String adstrategy) {
        this.adstrategy = adstrategy;
    }

    public void setAdstrategyinfo(List<AdStrategy> adstrategyinfo) {
        this.adstrategyinfo = adstrategyinfo;
    }

    public void setIs_open_preloading(int is_open_preloading) {
        this.is_open_preloading = is_open_preloading;
    }

    /**
     * Static nested class, so it can be created without an enclosing MgcAdNewPolicy instance,
     * unlike the inner Ads classes in MgcAdPolicy.
     */
    public static class AdStrategy {
        private int id;
        private int adstrategy;
        private String name;
        private String pack;
        private String SDKKEY;
        private String SDKTOKEN;
        private String app_name;
        private int jointype;
        private List<Ads> ads;

        /**
         * Integer flag for the hb settings below; it is stored apart from them, so hb_rate and the
         * coin bounds keep their values whatever this flag holds.
         */
        private int is_open_hb;
        /**
         * Stored as a double with no range check, so values above 1 or below 0 are accepted as
         * given.
         */
        private double hb_rate;
        /**
         * No check keeps hb_min_coins at or below hb_max_coins; if both are never set, both stay
         * 0.
         */
        private int hb_max_coins;
        private int hb_min_coins;


        public List<Ads> getAds() {
            return ads;
        }

        public int getAdstrategy() {
            return adstrategy;
        }

        public String getApp_name() {
            return app_name;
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

        public int getId() {
            return id;
        }

        public int getIs_open_hb() {
            return is_open_hb;
        }

        public int getJointype() {
            return jointype;
        }

        public String getName() {
            return name;
        }

        public String getPack() {
            return pack;
        }

        public String getSDKKEY() {
            return SDKKEY;
        }

        public String getSDKTOKEN() {
            return SDKTOKEN;
        }

        public void setAds(List<Ads> ads) {
            this.ads = ads;
        }

        public void setAdstrategy(int adstrategy) {
            this.adstrategy = adstrategy;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_open_hb(int is_open_hb) {
            this.is_open_hb = is_open_hb;
        }

        public void setJointype(int jointype) {
            this.jointype = jointype;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPack(String pack) {
            this.pack = pack;
        }

        public void setSDKKEY(String SDKKEY) {
            this.SDKKEY = SDKKEY;
        }

        public void setSDKTOKEN(String SDKTOKEN) {
            this.SDKTOKEN = SDKTOKEN;
        }

        /**
         * Static nested slot entry. banner_width and banner_height start at 640 and 100, so a
         * missing size keeps those defaults, while every other int field starts at 0 and every
         * reference at null.
         */
        public static class Ads {
            // 广告id
            private int id;
            //广告名字
            private String name;
            //广告link
            private String url;
            //广告类型
            private int type;
            //广告位id
            private String posId;
            //第一次显示时间段
            private int[][] first_show_time;
            //第一次显示数量
            private int first_show_num;
            //任务成功金币
            private int task_success_coins;
            //自定义token
            private String token;
            //自定义banner广告宽度
            private int banner_width=640;
            //自定义banner广告高度
            private int banner_height=100;
            //跳过广告时间
            private int skip_ad_time;

            public int getBanner_height() {
                return banner_height;
            }

            public int getBanner_width() {
                return banner_width;
            }

            public int getFirst_show_num() {
                return first_show_num;
            }

            /**
             * Returns the stored two-level array, not a copy; the inner arrays may differ in
             * length or be null, as nothing here checks their shape.
             */
            public int[][] getFirst_show_time() {
                return first_show_time;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPosId() {
                return posId;
            }

            public int getSkip_ad_time() {
                return skip_ad_time;
            }

            public int getTask_success_coins() {
                return task_success_coins;
            }

            public String getToken() {
                return token;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Accepts any value, including 0 or negative, and replaces the 100 default for good.
             */
            public void setBanner_height(int banner_height) {
                this.banner_height = banner_height;
            }

            /**
             * Accepts any value, including 0 or negative, and replaces the 640 default for good.
             */
            public void setBanner_width(int banner_width) {
                this.banner_width = banner_width;
            }

            public void setFirst_show_num(int first_show_num) {
                this.first_show_num = first_show_num;
            }

            /**
             * Keeps the reference passed in, so later changes to that array show up through
             * getFirst_show_time.
             */
            public void setFirst_show_time(int[][] first_show_time) {
                this.first_show_time = first_show_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPosId(String posId) {
                this.posId = posId;
            }

            public void setSkip_ad_time(int skip_ad_time) {
                this.skip_ad_time = skip_ad_time;
            }

            public void setTask_success_coins(int task_success_coins) {
                this.task_success_coins = task_success_coins;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

    }
}
