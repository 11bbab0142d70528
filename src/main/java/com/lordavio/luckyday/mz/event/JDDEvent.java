/*
 * Holds one event's integer kind, normally one of the TYPE_ constants, plus an optional string
 * payload, so a receiver can branch on getType() and then read getCode() where that kind carries
 * data.
 */
package com.lordavio.luckyday.mz.event;

public class JDDEvent {
    public static int TYPE_NET_WORK_TIME_OUT = 1;
    public static int TYPE_QQ_GET_MESSAGE = 2;
    public static final int TYPE_HEADLINE = 11;
    public static final int TYPE_WXSHARE = 4;
    public static final int TYPE_CLEAN_CACHE = 5;
    public static final int TYPE_FINISH_ACT = 6;
    public static final int TYPE_NEW_INFO_NATION = 7;
    public static final int TYPE_REFRESH_ARTICLE = 8;
    public static final int TYPE_NOTFIY_PUBLIC_SHARE_SUCCESS = 9;
    /**
     * Posted by WXEntryActivity with the WeChat login code; LoginActivity signs in on it.
     */
    public static final int TYPE_WX_LOGIN = 3;
    public static final int TYPE_MESSAGE_CALLBACK = 10;


    /**
     * Each constructor call overwrites this value, so the -1 initializer is never seen through
     * getType().
     */
    int type = -1;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public JDDEvent(int type) {
        this.type = type;
    }

    /**
     * Stays null unless setCode is called after construction.
     */
    String code;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
