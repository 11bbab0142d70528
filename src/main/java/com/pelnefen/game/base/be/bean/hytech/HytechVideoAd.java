/*
 * Bean for a video ad creative: text and image fields, several URLs, two size pairs, a duration,
 * and lists of URL strings for clicks, impressions, download and installation stages, plus
 * time-stamped impression entries in video_imp. It only stores values through getters and setters;
 * no field is checked or computed, so firing the right URL list at the right moment is left to
 * callers. Getters return the stored lists themselves, so callers share them with this object, and
 * any unset list reads as null rather than empty.
 */
package com.pelnefen.game.base.be.bean.hytech;

import java.util.List;

public class HytechVideoAd {


        private String card_url;
        private String c_url;
        private String h5_url;
        private String title;
        private String desc;
        private String logo_url;
        /**
         * Typed as Object, so its runtime type depends on what filled it and callers must check or
         * cast before use.
         */
        private Object card_ext_urls;
        /**
         * width and height are a separate pair from card_width and card_height; the two pairs are
         * never compared, and both default to 0.
         */
        private int width;
        private int height;
        private int card_width;
        private int card_height;
        /**
         * Plain int with no range check; 0 when never set.
         */
        private int duration;
        /**
         * Each entry pairs a time with its own list of URLs; the list is kept in the order it was
         * given.
         */
        private List<VideoImpBean> video_imp;
        /**
         * These four monitor lists are package-private, yet they also have public getters and
         * setters.
         */
        List<String> download_begin_monitor;
        List<String> download_end_monitor;
        List<String> installation_begin_monitor;
        List<String> installation_end_monitor;
        private String dp_url;
        private String url;
        private String video_logo;
        /**
         * clk, imp and dp_clk are separate lists, and none is merged with or checked against the
         * others.
         */
        private List<String> clk;
        private List<String> imp;
        private List<String> dp_clk;

        public String getC_url() {
            return c_url;
        }

        /**
         * Returns the value as stored, with no cast or conversion.
         */
        public Object getCard_ext_urls() {
            return card_ext_urls;
        }

        public int getCard_height() {
            return card_height;
        }

        public String getCard_url() {
            return card_url;
        }

        public int getCard_width() {
            return card_width;
        }

        public List<String> getClk() {
            return clk;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getDownload_begin_monitor() {
            return download_begin_monitor;
        }

        public List<String> getDownload_end_monitor() {
            return download_end_monitor;
        }

        public List<String> getDp_clk() {
            return dp_clk;
        }

        public String getDp_url() {
            return dp_url;
        }

        public int getDuration() {
            return duration;
        }

        public String getH5_url() {
            return h5_url;
        }

        public int getHeight() {
            return height;
        }

        public List<String> getImp() {
            return imp;
        }

        public List<String> getInstallation_begin_monitor() {
            return installation_begin_monitor;
        }

        public List<String> getInstallation_end_monitor() {
            return installation_end_monitor;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the stored list itself, so edits by a caller change this ad's entries.
         */
        public List<VideoImpBean> getVideo_imp() {
            return video_imp;
        }

        public String getVideo_logo() {
            return video_logo;
        }

        public int getWidth() {
            return width;
        }

        public void setC_url(String c_url) {
            this.c_url = c_url;
        }

        public void setCard_ext_urls(Object card_ext_urls) {
            this.card_ext_urls = card_ext_urls;
        }

        public void setCard_height(int card_height) {
            this.card_height = card_height;
        }

        public void setCard_url(String card_url) {
            this.card_url = card_url;
        }

        public void setCard_width(int card_width) {
            this.card_width = card_width;
        }

        public void setClk(List<String> clk) {
            this.clk = clk;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDownload_begin_monitor(List<String> download_begin_monitor) {
            this.download_begin_monitor = download_begin_monitor;
        }

        public void setDownload_end_monitor(List<String> download_end_monitor) {
            this.download_end_monitor = download_end_monitor;
        }

        public void setDp_clk(List<String> dp_clk) {
            this.dp_clk = dp_clk;
        }

        public void setDp_url(String dp_url) {
            this.dp_url = dp_url;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImp(List<String> imp) {
            this.imp = imp;
        }

        public void setInstallation_begin_monitor(List<String> installation_begin_monitor) {
            this.installation_begin_monitor = installation_begin_monitor;
        }

        public void setInstallation_end_monitor(List<String> installation_end_monitor) {
            this.installation_end_monitor = installation_end_monitor;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideo_imp(List<VideoImpBean> video_imp) {
            this.video_imp = video_imp;
        }

        public void setVideo_logo(String video_logo) {
            this.video_logo = video_logo;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Static nested entry pairing an int time with a list of URLs; nothing here sorts entries
         * by time or rejects duplicate times.
         */
        public static class VideoImpBean {

            private int time;
            private List<String> imp_url;

            public List<String> getImp_url() {
                return imp_url;
            }

            public int getTime() {
                return time;
            }

            public void setImp_url(List<String> imp_url) {
                this.imp_url = imp_url;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }
    }
