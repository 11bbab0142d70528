package com.lordavio.luckyday.mz.bean;

/**
 * The QQ profile of the user logging in, filled by QQLoginListener before it posts its event and read by
 * LoginActivity.
 */
public class QQMessAge {
    /**
     * There is one shared instance. A later QQ login overwrites the fields, and nothing here
     * clears them.
     */
    private static final QQMessAge instance = new QQMessAge();

    private String figureurl_qq_2;
    private String nickName;
    private String openId;

    /**
     * Always returns the same object; its fields are null until QQLoginListener fills them.
     */
    public static QQMessAge getQQMessAge() {
        return instance;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
