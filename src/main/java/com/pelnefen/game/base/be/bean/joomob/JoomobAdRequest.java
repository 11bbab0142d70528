/*
 * Gathers the request inputs: the ints adw and adh, an int appid, the strings slotid and ip, and
 * three nested objects, JooMobApp, JooMobDevice and JooMobGeo, each null until set. The fields are
 * public, so direct writes and the setters change the same storage.
 */
package com.pelnefen.game.base.be.bean.joomob;

import android.support.annotation.Keep;

@Keep
public class JoomobAdRequest {

    /** 广告位高度 */
    public int adh;
    /** 广告位宽度 */
    public int adw;
    /** APP 信息 */
    public JooMobApp app;
    /** joomob平台分配appId */
    public int appid;
    /** 设备信息 */
    public JooMobDevice device;
    /** gps */
    public JooMobGeo geo;
    /** 用户IP地址 */
    public String ip;
    /** slot ID */
    public String slotid;

    public int getAdh() {
        return adh;
    }

    public int getAdw() {
        return adw;
    }

    public JooMobApp getApp() {
        return app;
    }

    public int getAppid() {
        return appid;
    }

    public JooMobDevice getDevice() {
        return device;
    }

    public JooMobGeo getGeo() {
        return geo;
    }

    public String getIp() {
        return ip;
    }

    public String getSlotid() {
        return slotid;
    }

    public void setAdh(int adh) {
        this.adh = adh;
    }

    public void setAdw(int adw) {
        this.adw = adw;
    }

    public void setApp(JooMobApp app) {
        this.app = app;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setDevice(JooMobDevice device) {
        this.device = device;
    }

    public void setGeo(JooMobGeo geo) {
        this.geo = geo;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }
}
