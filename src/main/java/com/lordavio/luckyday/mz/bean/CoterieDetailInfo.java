/*
 * Read-only data of one post: author avatar and name, text, time, praise count, the user's praise
 * flag and the pictures. It has no setters, so code can read its fields but not assign them, and
 * the picture list starts empty rather than null.
 */
package com.lordavio.luckyday.mz.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a post's detail; havePraise 1 when the user praised it.
 */
public class CoterieDetailInfo {
    private String headImg;
    private String nickName;
    private String content;
    private String createTime;
    private int praise;
    private int havePraise;
    private List<PlatCoterieImgListBean> platCoterieImgList = new ArrayList<>();

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraise() {
        return praise;
    }

    public int getHavePraise() {
        return havePraise;
    }

    public List<PlatCoterieImgListBean> getPlatCoterieImgList() {
        return platCoterieImgList;
    }

    public static class PlatCoterieImgListBean {
        /**
         * Only the small-size url is kept per picture.
         */
        private String small;

        public String getSmall() {
            return small;
        }
    }
}
