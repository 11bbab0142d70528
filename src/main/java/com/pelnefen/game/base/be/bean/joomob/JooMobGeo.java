/*
 * Holds an address plus longitude and latitude, all as strings, so coordinates keep whatever text
 * the setter received and are never parsed or range-checked here.
 */
package com.pelnefen.game.base.be.bean.joomob;

public class JooMobGeo {

    /** 地址位置 */
    private String addr;
    /** 经度 */
    private String lgd;
    /** 纬度 */
    private String ltd;

    public String getAddr() {
        return addr;
    }

    public String getLgd() {
        return lgd;
    }

    public String getLtd() {
        return ltd;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLgd(String lgd) {
        this.lgd = lgd;
    }

    public void setLtd(String ltd) {
        this.ltd = ltd;
    }
}
