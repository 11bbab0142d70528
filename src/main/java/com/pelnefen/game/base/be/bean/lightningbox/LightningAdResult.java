/*
 * Holds an ad result as a tree of mutable data objects that do nothing beyond getting and setting
 * fields. The root keeps response-level values and a list of BidBean entries. Each BidBean points
 * to one AdmnativeBean, which owns an asset list, a string list and one LinkBean. The LinkBean in
 * turn owns eight string lists and one DownloadtrackersBean. Every nested type is static, so
 * objects are linked only through setters, in any order, and no child keeps a reference back to
 * its parent.
 */
package com.pelnefen.game.base.be.bean.lightningbox;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class LightningAdResult {

    /**
     * This ad_system is separate from the ad_system fields in BidBean and ExtraInfoBean; setting
     * one never changes the others, so callers must read the level they mean.
     */
    private String ad_system;
    /**
     * Null until setBid is called; an empty list and null are different states, and nothing here
     * turns one into the other, so callers that iterate must check for null first.
     */
    private List<BidBean> bid;
    /**
     * An int that defaults to 0, so a result whose code was never set reads the same as one
     * explicitly set to 0.
     */
    private int code;
    /**
     * At this level id is a String, while AssetsBean.id is an int; the two fields are unrelated
     * and hold separate values.
     */
    private String id;
    private String version;

    /**
     * The five double-underscore fields below are kept as plain strings with no parsing or checks,
     * and each is null until its setter runs.
     */
    private String __ecsname__;
    private String __git_branch_name__;
    private String __git_commit_times__;
    private String __git_last_update_time__;
    private String __hostname__;

    public String getAd_system() {
        return ad_system;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this object's state.
     */
    public List<BidBean> getBid() {
        return bid;
    }

    /**
     * Returns 0 both when the code was never set and when it was set to 0; no separate flag
     * records which case applies.
     */
    public int getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String get__ecsname__() {
        return __ecsname__;
    }

    public String get__git_branch_name__() {
        return __git_branch_name__;
    }

    public String get__git_commit_times__() {
        return __git_commit_times__;
    }

    public String get__git_last_update_time__() {
        return __git_last_update_time__;
    }

    public String get__hostname__() {
        return __hostname__;
    }

    public void setAd_system(String ad_system) {
        this.ad_system = ad_system;
    }

    /**
     * Stores the given reference as is, with no null check and no copy; later changes to the
     * caller's list show up here, and passing null clears the field.
     */
    public void setBid(List<BidBean> bid) {
        this.bid = bid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set__ecsname__(String __ecsname__) {
        this.__ecsname__ = __ecsname__;
    }

    public void set__git_branch_name__(String __git_branch_name__) {
        this.__git_branch_name__ = __git_branch_name__;
    }

    public void set__git_commit_times__(String __git_commit_times__) {
        this.__git_commit_times__ = __git_commit_times__;
    }

    public void set__git_last_update_time__(String __git_last_update_time__) {
        this.__git_last_update_time__ = __git_last_update_time__;
    }

    public void set__hostname__(String __hostname__) {
        this.__hostname__ = __hostname__;
    }

    /**
     * One entry of the bid list. Because it is static, it is created as new
     * LightningAdResult.BidBean() without any outer instance, and it holds no link back to the
     * LightningAdResult that lists it.
     */
    public static class BidBean {

        /**
         * This action is independent of LinkBean.action; both default to 0 and are stored
         * separately.
         */
        private int action;
        private String ad_system;
        /**
         * Null until set; getAdmnative returns the same object, so reads through it see any later
         * setter calls made on that child.
         */
        private AdmnativeBean admnative;
        /**
         * crid, impid, purpose and uuid are stored without any format check and are null until
         * set.
         */
        private String crid;
        private String impid;
        private String purpose;
        private String uuid;

        public int getAction() {
            return action;
        }

        public String getAd_system() {
            return ad_system;
        }

        public AdmnativeBean getAdmnative() {
            return admnative;
        }

        public String getCrid() {
            return crid;
        }

        public String getImpid() {
            return impid;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getUuid() {
            return uuid;
        }

        /**
         * Sets only this bid's action; the action held by its LinkBean is untouched.
         */
        public void setAction(int action) {
            this.action = action;
        }

        public void setAd_system(String ad_system) {
            this.ad_system = ad_system;
        }

        public void setAdmnative(AdmnativeBean admnative) {
            this.admnative = admnative;
        }

        public void setCrid(String crid) {
            this.crid = crid;
        }

        public void setImpid(String impid) {
            this.impid = impid;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Holds one ad_id, the asset list, the imptrackers list and one LinkBean; each reference
         * is independent, and any of them may be null if its setter was never called.
         */
        public static class AdmnativeBean {

            /**
             * Defaults to 0 when unset, and as an int it cannot hold values above 2,147,483,647.
             */
            private int ad_id;
            /**
             * Entries keep whatever order the caller's list has; nothing here sorts or
             * de-duplicates them, so two assets may share the same id.
             */
            private List<AssetsBean> assets;

            /**
             * 曝光监测地址
             */
            private List<String> imptrackers;
            /**
             * Only one LinkBean exists per AdmnativeBean; calling setLink replaces the old
             * reference, and this object then no longer points to it.
             */
            private LinkBean link;

            public int getAd_id() {
                return ad_id;
            }

            public List<AssetsBean> getAssets() {
                return assets;
            }

            /**
             * Returns the live list without copying, and null if it was never set.
             */
            public List<String> getImptrackers() {
                return imptrackers;
            }

            public LinkBean getLink() {
                return link;
            }

            public void setAd_id(int ad_id) {
                this.ad_id = ad_id;
            }

            public void setAssets(List<AssetsBean> assets) {
                this.assets = assets;
            }

            public void setImptrackers(List<String> imptrackers) {
                this.imptrackers = imptrackers;
            }

            public void setLink(LinkBean link) {
                this.link = link;
            }

            /**
             * One element of the assets list. Fields that are never set keep their defaults: 0 for
             * the int and long fields, 0.0f for duration, and null for the Strings.
             */
            public static class AssetsBean {

                /**
                 * 评论条数
                 */
                private int comment_num;
                /**
                 * creative_type is a raw int; nothing here maps it to named kinds, so any value,
                 * including a negative one, is stored.
                 */
                private int creative_type;
                /**
                 * data is held as an opaque String; this class never decodes or splits it.
                 */
                private String data;
                /**
                 * A float keeps about seven significant digits, so a value such as 12.3456789
                 * comes back as roughly 12.345679.
                 */
                private float duration;
                /**
                 * exp_st is a long while exp_timeout is an int, so exp_st can hold values beyond
                 * 2,147,483,647 that would overflow exp_timeout; this class never combines the
                 * two.
                 */
                private long exp_st;
                private int exp_timeout;

                /**
                 * 每个素材的唯一标识
                 */
                private int id;
                private String logo_url;
                /**
                 * required, star, video_height and video_width are plain ints with no range check,
                 * so a star of -1 or a width of 0 is stored unchanged.
                 */
                private int required;
                private int star;
                private String title;
                private int video_height;
                /**
                 * video_url and logo_url are stored as given; nothing here parses or validates
                 * them.
                 */
                private String video_url;
                private int video_width;

                public int getComment_num() {
                    return comment_num;
                }

                public int getCreative_type() {
                    return creative_type;
                }

                public String getData() {
                    return data;
                }

                public float getDuration() {
                    return duration;
                }

                public long getExp_st() {
                    return exp_st;
                }

                public int getExp_timeout() {
                    return exp_timeout;
                }

                /**
                 * Because the default is 0, an asset that was never given an id reads as id 0.
                 */
                public int getId() {
                    return id;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                public int getRequired() {
                    return required;
                }

                public int getStar() {
                    return star;
                }

                public String getTitle() {
                    return title;
                }

                public int getVideo_height() {
                    return video_height;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public int getVideo_width() {
                    return video_width;
                }

                public void setComment_num(int comment_num) {
                    this.comment_num = comment_num;
                }

                public void setCreative_type(int creative_type) {
                    this.creative_type = creative_type;
                }

                public void setData(String data) {
                    this.data = data;
                }

                /**
                 * Takes a float, so a double argument needs an explicit cast at the call site.
                 */
                public void setDuration(float duration) {
                    this.duration = duration;
                }

                /**
                 * Takes a long, and an int argument widens automatically; for example,
                 * setExp_st(5) stores 5L.
                 */
                public void setExp_st(long exp_st) {
                    this.exp_st = exp_st;
                }

                public void setExp_timeout(int exp_timeout) {
                    this.exp_timeout = exp_timeout;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLogo_url(String logo_url) {
                    this.logo_url = logo_url;
                }

                public void setRequired(int required) {
                    this.required = required;
                }

                public void setStar(int star) {
                    this.star = star;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setVideo_height(int video_height) {
                    this.video_height = video_height;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }

                public void setVideo_width(int video_width) {
                    this.video_width = video_width;
                }
            }

            /**
             * Holds four strings, two ints, one DownloadtrackersBean and eight string lists; each
             * field is independent, and each reads as null or 0 until its setter runs.
             */
            public static class LinkBean {

                private int action;

                /**
                 * 激活监测地址
                 */
                private List<String> activetrackers;
                private String app_name;

                /**
                 * 点击监测地址
                 */
                private List<String> clicktrackers;
                private DownloadtrackersBean downloadtrackers;
                /**
                 * dynamic_download is a plain int rather than a boolean, so values other than 0
                 * and 1 are kept as they arrive.
                 */
                private int dynamic_download;

                /**
                 * 有效点击上报
                 */
                private List<String> effectiveclicktrackers;
                /**
                 * 有效跳转上报
                 */
                private List<String> effectivejumptrackers;
                /**
                 * Like every list here, errortrackers is stored by reference, and an empty list
                 * stays distinguishable from null.
                 */
                private List<String> errortrackers;

                /**
                 * 退出创意详情页
                 */
                private List<String> exitdetailtrackers;

                /**
                 * 视频看完上报
                 */
                private List<String> finishplaytrackers;

                /**
                 * 跳转中间页监测
                 */
                private List<String> jumptrackers;
                private String package_name;
                /**
                 * url is a String with no scheme or format check.
                 */
                private String url;

                /**
                 * __action_tip__ : 动作说明
                 */
                private String __action_tip__;

                public int getAction() {
                    return action;
                }

                public List<String> getActivetrackers() {
                    return activetrackers;
                }

                public String getApp_name() {
                    return app_name;
                }

                public List<String> getClicktrackers() {
                    return clicktrackers;
                }

                /**
                 * Returns the nested DownloadtrackersBean itself, or null if setDownloadtrackers
                 * was never called, so callers reaching its lists must check both levels for null.
                 */
                public DownloadtrackersBean getDownloadtrackers() {
                    return downloadtrackers;
                }

                public int getDynamic_download() {
                    return dynamic_download;
                }

                public List<String> getEffectiveclicktrackers() {
                    return effectiveclicktrackers;
                }

                public List<String> getEffectivejumptrackers() {
                    return effectivejumptrackers;
                }

                public List<String> getErrortrackers() {
                    return errortrackers;
                }

                public List<String> getExitdetailtrackers() {
                    return exitdetailtrackers;
                }

                public List<String> getFinishplaytrackers() {
                    return finishplaytrackers;
                }

                public List<String> getJumptrackers() {
                    return jumptrackers;
                }

                public String getPackage_name() {
                    return package_name;
                }

                public String getUrl() {
                    return url;
                }

                public String get__action_tip__() {
                    return __action_tip__;
                }

                /**
                 * Sets only LinkBean.action; BidBean.action on the enclosing bid is a separate
                 * field and stays as it was.
                 */
                public void setAction(int action) {
                    this.action = action;
                }

                public void setActivetrackers(List<String> activetrackers) {
                    this.activetrackers = activetrackers;
                }

                public void setApp_name(String app_name) {
                    this.app_name = app_name;
                }

                public void setClicktrackers(List<String> clicktrackers) {
                    this.clicktrackers = clicktrackers;
                }

                /**
                 * Replacing the DownloadtrackersBean swaps all four of its lists at once, because
                 * they live on that child object rather than on this one.
                 */
                public void setDownloadtrackers(DownloadtrackersBean downloadtrackers) {
                    this.downloadtrackers = downloadtrackers;
                }

                public void setDynamic_download(int dynamic_download) {
                    this.dynamic_download = dynamic_download;
                }

                public void setEffectiveclicktrackers(List<String> effectiveclicktrackers) {
                    this.effectiveclicktrackers = effectiveclicktrackers;
                }

                public void setEffectivejumptrackers(List<String> effectivejumptrackers) {
                    this.effectivejumptrackers = effectivejumptrackers;
                }

                public void setErrortrackers(List<String> errortrackers) {
                    this.errortrackers = errortrackers;
                }

                public void setExitdetailtrackers(List<String> exitdetailtrackers) {
                    this.exitdetailtrackers = exitdetailtrackers;
                }

                public void setFinishplaytrackers(List<String> finishplaytrackers) {
                    this.finishplaytrackers = finishplaytrackers;
                }

                public void setJumptrackers(List<String> jumptrackers) {
                    this.jumptrackers = jumptrackers;
                }

                public void setPackage_name(String package_name) {
                    this.package_name = package_name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void set__action_tip__(String __action_tip__) {
                    this.__action_tip__ = __action_tip__;
                }

                /**
                 * Groups four independent string lists: startdownload, finishdownload,
                 * startinstall and finishinstall. Each is null until set and is returned without
                 * copying.
                 */
                public static class DownloadtrackersBean {

                    private List<String> finishdownload;
                    private List<String> finishinstall;
                    private List<String> startdownload;
                    private List<String> startinstall;

                    public List<String> getFinishdownload() {
                        return finishdownload;
                    }

                    public List<String> getFinishinstall() {
                        return finishinstall;
                    }

                    public List<String> getStartdownload() {
                        return startdownload;
                    }

                    public List<String> getStartinstall() {
                        return startinstall;
                    }

                    /**
                     * Assigns the caller's list reference; each of the four setters replaces only
                     * its own field.
                     */
                    public void setFinishdownload(List<String> finishdownload) {
                        this.finishdownload = finishdownload;
                    }

                    public void setFinishinstall(List<String> finishinstall) {
                        this.finishinstall = finishinstall;
                    }

                    public void setStartdownload(List<String> startdownload) {
                        this.startdownload = startdownload;
                    }

                    public void setStartinstall(List<String> startinstall) {
                        this.startinstall = startinstall;
                    }
                }
            }
        }

        /**
         * A flat holder of ints, doubles and strings. Being static, it is created as new
         * LightningAdResult.BidBean.ExtraInfoBean() with no enclosing BidBean.
         */
        public static class ExtraInfoBean {
            /**
             * This is a third, separate ad_system alongside the ones on LightningAdResult and
             * BidBean.
             */
            private String ad_system;
            private int ad_user_id;
            private String addata_name;
            private int agt_id;
            private int c_gen;
            private int cache;
            private String cam_rt;
            private String cindus;
            /**
             * The double fields keep about 15 to 17 significant digits and default to 0.0; nothing
             * here rounds or bounds them, so a negative or NaN value is stored as given.
             */
            private double cop;
            private double cpr;
            private double crtc;
            private String cts;
            private String deid;
            private String indus;
            private String m_name;
            private String m_version;
            private String p_index;
            /**
             * pid and the other int fields (ad_user_id, agt_id, c_gen, cache, sauid, suauid,
             * suindex, tasize) default to 0, so an unset value cannot be told apart from a zero.
             */
            private int pid;
            private String put_scope;
            private int sauid;
            private double scop;
            private String sindus;
            private double sop;
            private double spr;
            private double srtc;
            private String st;
            private int suauid;
            private double sucop;
            private int suindex;
            private String suindus;
            private double suop;
            private double supmc;
            private double surtc;
            private int tasize;
            /**
             * This uuid is independent of BidBean.uuid; setting one does not change the other.
             */
            private String uuid;

            public String getAd_system() {
                return ad_system;
            }

            public int getAd_user_id() {
                return ad_user_id;
            }

            public String getAddata_name() {
                return addata_name;
            }

            public int getAgt_id() {
                return agt_id;
            }

            public int getC_gen() {
                return c_gen;
            }

            public int getCache() {
                return cache;
            }

            public String getCam_rt() {
                return cam_rt;
            }

            public String getCindus() {
                return cindus;
            }

            public double getCop() {
                return cop;
            }

            public double getCpr() {
                return cpr;
            }

            public double getCrtc() {
                return crtc;
            }

            public String getCts() {
                return cts;
            }

            public String getDeid() {
                return deid;
            }

            public String getIndus() {
                return indus;
            }

            public String getM_name() {
                return m_name;
            }

            public String getM_version() {
                return m_version;
            }

            public String getP_index() {
                return p_index;
            }

            public int getPid() {
                return pid;
            }

            public String getPut_scope() {
                return put_scope;
            }

            public int getSauid() {
                return sauid;
            }

            public double getScop() {
                return scop;
            }

            public String getSindus() {
                return sindus;
            }

            public double getSop() {
                return sop;
            }

            public double getSpr() {
                return spr;
            }

            public double getSrtc() {
                return srtc;
            }

            public String getSt() {
                return st;
            }

            public int getSuauid() {
                return suauid;
            }

            public double getSucop() {
                return sucop;
            }

            public int getSuindex() {
                return suindex;
            }

            public String getSuindus() {
                return suindus;
            }

            public double getSuop() {
                return suop;
            }

            public double getSupmc() {
                return supmc;
            }

            public double getSurtc() {
                return surtc;
            }

            public int getTasize() {
                return tasize;
            }

            public String getUuid() {
                return uuid;
            }

            public void setAd_system(String ad_system) {
                this.ad_system = ad_system;
            }

            public void setAd_user_id(int ad_user_id) {
                this.ad_user_id = ad_user_id;
            }

            public void setAddata_name(String addata_name) {
                this.addata_name = addata_name;
            }

            public void setAgt_id(int agt_id) {
                this.agt_id = agt_id;
            }

            public void setC_gen(int c_gen) {
                this.c_gen = c_gen;
            }

            public void setCache(int cache) {
                this.cache = cache;
            }

            public void setCam_rt(String cam_rt) {
                this.cam_rt = cam_rt;
            }

            public void setCindus(String cindus) {
                this.cindus = cindus;
            }

            public void setCop(double cop) {
                this.cop = cop;
            }

            public void setCpr(double cpr) {
                this.cpr = cpr;
            }

            public void setCrtc(double crtc) {
                this.crtc = crtc;
            }

            public void setCts(String cts) {
                this.cts = cts;
            }

            public void setDeid(String deid) {
                this.deid = deid;
            }

            public void setIndus(String indus) {
                this.indus = indus;
            }

            public void setM_name(String m_name) {
                this.m_name = m_name;
            }

            public void setM_version(String m_version) {
                this.m_version = m_version;
            }

            public void setP_index(String p_index) {
                this.p_index = p_index;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setPut_scope(String put_scope) {
                this.put_scope = put_scope;
            }

            public void setSauid(int sauid) {
                this.sauid = sauid;
            }

            public void setScop(double scop) {
                this.scop = scop;
            }

            public void setSindus(String sindus) {
                this.sindus = sindus;
            }

            public void setSop(double sop) {
                this.sop = sop;
            }

            public void setSpr(double spr) {
                this.spr = spr;
            }

            public void setSrtc(double srtc) {
                this.srtc = srtc;
            }

            public void setSt(String st) {
                this.st = st;
            }

            public void setSuauid(int suauid) {
                this.suauid = suauid;
            }

            public void setSucop(double sucop) {
                this.sucop = sucop;
            }

            public void setSuindex(int suindex) {
                this.suindex = suindex;
            }

            public void setSuindus(String suindus) {
                this.suindus = suindus;
            }

            public void setSuop(double suop) {
                this.suop = suop;
            }

            public void setSupmc(double supmc) {
                this.supmc = supmc;
            }

            public void setSurtc(double surtc) {
                this.surtc = surtc;
            }

            public void setTasize(int tasize) {
                this.tasize = tasize;
            }

            /**
             * Like every setter in this file, it stores the argument directly, and it accepts null
             * for this String field.
             */
            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
