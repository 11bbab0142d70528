/*
 * Stand-in for the Umeng share SDK's PlatformConfig (a share service that no registry serves): holds the
 * WeChat app id and secret that sharing to WeChat needs.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    static boolean hasWeixin() {
        return weixinId != null && weixinSecret != null;
    }
}
