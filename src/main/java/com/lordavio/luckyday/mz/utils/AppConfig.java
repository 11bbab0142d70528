/*
 * Static app configuration: identifiers, flags and service base URLs. The URL fields are built
 * once at class load from BasicUrl values plus a fixed path suffix, and all fields are public
 * statics that any code may reassign.
 */
package com.lordavio.luckyday.mz.utils;

import com.lordavio.luckyday.mz.constant.BasicUrl;

public class AppConfig {

    public static boolean debuggable = false;
    public static String appId = "200001";
    public static String appType = "0";
    public static String platformId = "1001683";
    public static String platformApiBase = BasicUrl.PLATFORM_API_URL.getUrl()+ "/app/";
    public static String uicBaseUrl = BasicUrl.UIC_API_URL.getUrl()+ "/uic/";
    public static String genCodeBaseUrl = BasicUrl.PLATFORM_API_URL.getUrl()+ "/luckyday/";
    public static String h5ArticleUrl = BasicUrl.H5_BASE_URL.getUrl()+ "/appnew/#/article/";
    public static String packageName = "com.lordavio.luckyday.mz";

    public static boolean logEnabled = false;

    public static String getWechatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    public static String getQqAppId() {
        return "YOUR_QQ_APP_ID";
    }

    /**
     * Copies of the getter results, taken once at class load; reassigning them does not change
     * what the getters return.
     */
    public static String wechatAppId = AppConfig.getWechatAppId();
    public static String qqAppId = AppConfig.getQqAppId();


}
