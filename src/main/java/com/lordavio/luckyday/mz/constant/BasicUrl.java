/*
 * Maps each backend service to a base URL held on its enum constant and read through getUrl. Each
 * constant is one shared instance, so a setUrl call changes what all later callers see.
 */
package com.lordavio.luckyday.mz.constant;

public enum BasicUrl {

    /**
     * H5基础路径
     */
    H5_BASE_URL("https://wap.app.example"),

    /**
     * 用户中心地址
     */
    UIC_API_URL("https://uic-api.app.example"),

    /**
     * 交易中心地址
     */
    TRANS_API_URL("https://trans-api.app.example"),

    PLATFORM_API_URL("https://platform-api.app.example"),


    /**
     * 商城地址
     */
    SHOP_API_URL("https://shop-api.app.example"),

    //运营活动地址
    OPS_API_URL("https://ops-api.app.example"),

    /**
     * 数据统计地址
     */
    DATA_API_URL("https://data-api.app.example"),

    FILE_API_URL("https://file.app.example");

    private String url;

    BasicUrl(String url) {
        this.url = url;
    }


    public final String getUrl() {
        return this.url;
    }

    /**
     * Replaces the URL for the whole process, with no check on the new value.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
