/*
 * Holds a tree of plain data beans for an ad result. The outer object carries an int, a message
 * string and one AdBean. That AdBean may point to an AdextBean and a VideoextBean, and the
 * VideoextBean to a VtBean. Nothing here computes, validates or copies: each setter stores the
 * reference it is given and each getter returns that same reference. Object and list fields stay
 * null, and int fields stay 0, until set. Many fields are lists of strings, and the only map is
 * VideoextBean's pt.
 */
package com.pelnefen.game.base.be.bean.joomob;

import java.util.List;
import java.util.Map;

/**
 * Top level of the tree. ad, msg and res are independent of one another, and nothing in this class
 * ties a res value to whether ad is present.
 */
public class JooMobAdResult {

    /**
     * A single nested ad rather than a list; it stays null until setAd is called.
     */
    private AdBean ad;

    private String msg;

    /**
     * Plain int, so it reads as 0 until setRes stores another value, and no range is checked.
     */
    private int res;

    public AdBean getAd() {
        return ad;
    }

    public String getMsg() {
        return msg;
    }

    public int getRes() {
        return res;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * Static nested class, so it can be created without an outer JooMobAdResult instance; the
     * outer class reaches it only through its ad field.
     */
    public static class AdBean {
        /** 广告高 */
        private int adh;
        /** 广告宽 */
        private int adw;

        /**
         * icon, img, img2, img3 and logo are plain strings with no format check, and img2 and img3
         * are separate fields rather than entries of one list.
         */
        private String icon;

        private String img;

        private String title;

        private String txt;
        /** 落地页 */
        private String lpg;

        /**
         * imp and click are the only list fields at this level; they may be null, empty or hold
         * duplicates, since no setter inspects them.
         */
        private List<String> imp;

        private String dplink;

        private String logo;

        private List<String> click;

        private String img2;

        private String img3;

        /**
         * adt, clktype and act are stored as raw ints; no constants or checks here limit them to
         * particular codes.
         */
        private int adt;

        /**
         * adext and videoext stay null until set, so code that reads deeper fields through them
         * needs a null check first.
         */
        private AdextBean adext;

        private VideoextBean videoext;
        /** 落地页类型 */
        private int clktype;
        /** 广告点击行为类型 */
        private int act;

        /**
         * html is kept as one raw string next to the image and text fields, and nothing here
         * chooses between them.
         */
        private String html;

        public int getAct() {
            return act;
        }

        public AdextBean getAdext() {
            return adext;
        }

        public int getAdh() {
            return adh;
        }

        public int getAdt() {
            return adt;
        }

        public int getAdw() {
            return adw;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to it changes this bean.
         */
        public List<String> getClick() {
            return click;
        }

        public int getClktype() {
            return clktype;
        }

        public String getDplink() {
            return dplink;
        }

        public String getHtml() {
            return html;
        }

        public String getIcon() {
            return icon;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public List<String> getImp() {
            return imp;
        }

        public String getLogo() {
            return logo;
        }

        public String getLpg() {
            return lpg;
        }

        public String getTitle() {
            return title;
        }

        public String getTxt() {
            return txt;
        }

        public VideoextBean getVideoext() {
            return videoext;
        }

        public void setAct(int act) {
            this.act = act;
        }

        public void setAdext(AdextBean adext) {
            this.adext = adext;
        }

        public void setAdh(int adh) {
            this.adh = adh;
        }

        public void setAdt(int adt) {
            this.adt = adt;
        }

        public void setAdw(int adw) {
            this.adw = adw;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through getClick.
         */
        public void setClick(List<String> click) {
            this.click = click;
        }

        public void setClktype(int clktype) {
            this.clktype = clktype;
        }

        public void setDplink(String dplink) {
            this.dplink = dplink;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public void setImg3(String img3) {
            this.img3 = img3;
        }

        public void setImp(List<String> imp) {
            this.imp = imp;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLpg(String lpg) {
            this.lpg = lpg;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setVideoext(VideoextBean videoext) {
            this.videoext = videoext;
        }

        /**
         * Reached through AdBean.getAdext; its values are plain strings or lists of strings, with
         * no parsing.
         */
        public static class AdextBean {
            /**
             * appactive, downsucc, installsucc and kt are lists, while downstart and pkg are
             * single strings.
             */
            private List<String> appactive;
            /** 开始下载url */
            private String downstart;
            /** 下载完成的url */
            private List<String> downsucc;
            /** 安装完成 */
            private List<String> installsucc;
            /**
             * Kept as a list of strings with no further structure defined in this class.
             */
            private List<String> kt;
            /** 包名 */
            private String pkg;

            public List<String> getAppactive() {
                return appactive;
            }

            public String getDownstart() {
                return downstart;
            }

            public List<String> getDownsucc() {
                return downsucc;
            }

            public List<String> getInstallsucc() {
                return installsucc;
            }

            public List<String> getKt() {
                return kt;
            }

            public String getPkg() {
                return pkg;
            }

            public void setAppactive(List<String> appactive) {
                this.appactive = appactive;
            }

            public void setDownstart(String downstart) {
                this.downstart = downstart;
            }

            public void setDownsucc(List<String> downsucc) {
                this.downsucc = downsucc;
            }

            public void setInstallsucc(List<String> installsucc) {
                this.installsucc = installsucc;
            }

            public void setKt(List<String> kt) {
                this.kt = kt;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Reached through AdBean.getVideoext; besides its scalar fields it holds the map pt and
         * one nested VtBean.
         */
        public static class VideoextBean {
            /**
             * duation and keep are plain ints, and this class defines no unit for either.
             */
            private int duation;

            private int keep;

            private String lpic;

            private String lurl;

            /**
             * Maps a string key to a list of strings. No keys are fixed here, and the map and its
             * lists are stored and returned by reference.
             */
            private Map<String, List<String>> pt;

            private String vhtml;

            /**
             * A single nested VtBean, null until setVt is called.
             */
            private VtBean vt;

            private String vurl;

            public int getDuation() {
                return duation;
            }

            public int getKeep() {
                return keep;
            }

            public String getLpic() {
                return lpic;
            }

            public String getLurl() {
                return lurl;
            }

            /**
             * Returns the stored map itself, so a caller that changes it changes this bean.
             */
            public Map<String, List<String>> getPt() {
                return pt;
            }

            public String getVhtml() {
                return vhtml;
            }

            public VtBean getVt() {
                return vt;
            }

            public String getVurl() {
                return vurl;
            }

            public void setDuation(int duation) {
                this.duation = duation;
            }

            public void setKeep(int keep) {
                this.keep = keep;
            }

            public void setLpic(String lpic) {
                this.lpic = lpic;
            }

            public void setLurl(String lurl) {
                this.lurl = lurl;
            }

            public void setPt(Map<String, List<String>> pt) {
                this.pt = pt;
            }

            public void setVhtml(String vhtml) {
                this.vhtml = vhtml;
            }

            public void setVt(VtBean vt) {
                this.vt = vt;
            }

            public void setVurl(String vurl) {
                this.vurl = vurl;
            }

            /**
             * Innermost bean, holding only five lists of strings and no scalar fields.
             */
            public static class VtBean {
                /** 落点页点击上报 */
                private List<String> lpgclick;
                /** 落地页关闭按钮点击事件上报 */
                private List<String> lpgclose;
                /** 视频素材完成上报 */
                private List<String> vc;
                /** 视频素材展现曝光 */
                private List<String> vi;
                /** 点击上报 */
                private List<String> vs;

                /**
                 * Returns the same list reference held by the field, or null if it was never set.
                 */
                public List<String> getLpgclick() {
                    return lpgclick;
                }

                public List<String> getLpgclose() {
                    return lpgclose;
                }

                public List<String> getVc() {
                    return vc;
                }

                public List<String> getVi() {
                    return vi;
                }

                public List<String> getVs() {
                    return vs;
                }

                /**
                 * Stores the given list as is; null and an empty list are both accepted and stay
                 * distinct.
                 */
                public void setLpgclick(List<String> lpgclick) {
                    this.lpgclick = lpgclick;
                }

                public void setLpgclose(List<String> lpgclose) {
                    this.lpgclose = lpgclose;
                }

                public void setVc(List<String> vc) {
                    this.vc = vc;
                }

                public void setVi(List<String> vi) {
                    this.vi = vi;
                }

                public void setVs(List<String> vs) {
                    this.vs = vs;
                }
            }
        }
    }


}
