/*
 * One page of the user's own posts, each with its review status, author, text, time, praise count
 * and flag, and pictures. Only praise and havePraise can be set, so a like can update a row in
 * place while every other field stays as parsed.
 */
package com.lordavio.luckyday.mz.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's own posts; status 1 waiting for review, 2 passed, 3 refused.
 */
public class CoteriemineInfo {
    /**
     * Starts empty rather than null.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * Kept as the raw int; nothing here maps it to text.
         */
        private int status;
        private String headImg;
        private String nickName;
        private String remark;
        private String createTime;
        private int praise;
        private int havePraise;
        private List<PlatCoterieImgListBean> platCoterieImgList = new ArrayList<>();

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getHavePraise() {
            return havePraise;
        }

        public void setHavePraise(int havePraise) {
            this.havePraise = havePraise;
        }

        public List<PlatCoterieImgListBean> getPlatCoterieImgList() {
            return platCoterieImgList;
        }

        /**
         * Adds nothing, so each picture carries only the feed's original-size url through
         * getOriginal and setOriginal.
         */
        public static class PlatCoterieImgListBean extends CoterielistBean.ListBean.PlatCoterieImgListBean {
        }
    }
}
