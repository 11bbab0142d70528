/*
 * Holds the four QQ login fields as strings exactly as passed to the setters; any field whose
 * setter is skipped stays null.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the QQ login.
 */
public class QQLoginReq {
    private String headImg;
    private String nickname;
    private String openid;
    private String visitorToken;

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setVisitorToken(String visitorToken) {
        this.visitorToken = visitorToken;
    }
}
