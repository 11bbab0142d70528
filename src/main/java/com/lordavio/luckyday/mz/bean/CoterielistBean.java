/*
 * Holds one page of the community feed as parsed: the posts in list, plus tips and raiders as
 * single rows kept apart from it. One ListBean class serves all three row kinds, which type tells
 * apart. Its setters let a row be changed in place, such as its praise count and flag. Each row
 * also carries its pictures and a short list of comments.
 */
package com.lordavio.luckyday.mz.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the community feed: the posts, the tips row, the editor's ("raiders") post and the user's id.
 * Rows are typed for CoterieListAdapter: 1 tips, 2 editor's post, 3 post.
 */
public class CoterielistBean {
    /**
     * Not tied to any row; it belongs to the page as a whole.
     */
    private int userId;
    /**
     * Unlike list, these two single rows start as null.
     */
    private ListBean tips;
    private ListBean raiders;
    /**
     * Starts empty rather than null, so a new instance can be iterated without a check.
     */
    private List<ListBean> list = new ArrayList<>();

    public int getUserId() {
        return userId;
    }

    public ListBean getTips() {
        return tips;
    }

    public ListBean getRaiders() {
        return raiders;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * Settable, so a row's kind can be assigned in code as well as parsed.
         */
        private int type;
        private String title;
        private String remark;
        private String nickName;
        private String headImg;
        private String createTime;
        private String awardsName;
        /**
         * praise is the count and havePraise the user's own flag, 1 when set as in
         * CoterieDetailInfo; both have setters so a like can update the row in place.
         */
        private int praise;
        private int havePraise;
        /**
         * The comment count arrives as a string, unlike the int praise count.
         */
        private String commentNum;
        /**
         * setPlatCoterieImgList replaces this list outright, so whatever it is given is what
         * getPlatCoterieImgList returns, null included.
         */
        private List<PlatCoterieImgListBean> platCoterieImgList = new ArrayList<>();
        /**
         * No setter; changes go through the list that getCommentList returns, which is this field
         * itself.
         */
        private List<commentListBean> commentList = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setAwardsName(String awardsName) {
            this.awardsName = awardsName;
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

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public List<PlatCoterieImgListBean> getPlatCoterieImgList() {
            return platCoterieImgList;
        }

        public void setPlatCoterieImgList(List<PlatCoterieImgListBean> platCoterieImgList) {
            this.platCoterieImgList = platCoterieImgList;
        }

        public List<commentListBean> getCommentList() {
            return commentList;
        }

        public static class PlatCoterieImgListBean {
            /**
             * Only the original-size url is kept per picture, whereas CoterieDetailInfo keeps the
             * small one.
             */
            private String original;

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }
        }

        /**
         * A hot comment of the post; type 1 marks the "more comments" row CommentThreadAdapter adds.
         */
        public static class commentListBean {
            private int type;
            private String nickName;
            private String content;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
