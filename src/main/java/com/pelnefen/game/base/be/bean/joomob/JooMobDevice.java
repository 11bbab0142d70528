/*
 * Holds device details as independent fields filled through setters; nothing here reads the
 * device, converts values or checks formats. Most fields are strings, including dpi, sheight and
 * swidth, and only net and plt are ints.
 */
package com.pelnefen.game.base.be.bean.joomob;

/**
 * bssid and mac carry the same label in their comments but are separate fields, so setting one
 * never changes the other.
 */
public class JooMobDevice {

    /** 设备ID */
    private String aid;
    /** 设备品牌 */
    private String brd;
    /** Mac地址 */
    private String bssid;
    /** 设备DPI */
    private String dpi;
    /** 运营商编号（MCC+MNC） */
    private String icc;
    /** IDFA（苹果广告标识） */
    private String idfa;
    /** IDFV（苹果设备标识） */
    private String idfv;
    /** 设备IMEI */
    private String ime;
    /** 语言 */
    private String lg;
    /** Mac地址 */
    private String mac;
    /** 设备型号 */
    private String mdl;
    /** 手机网络类型 0～未知 1～2G，2～3G，3～wifi */
    private int net;
    /** 运营商 */
    private String opt;
    /** 运营系统 */
    private String ov;
    /** 设备平台 1～Android  2~ios */
    private int plt;
    /** 设备高度 */
    private String sheight;
    /**  Wifi的SSID */
    private String ssid;
    /** 设备宽度 */
    private String swidth;
    /** User Agent*/
    private String ua;

    public String getAid() {
        return aid;
    }

    public String getBrd() {
        return brd;
    }

    public String getBssid() {
        return bssid;
    }

    public String getDpi() {
        return dpi;
    }

    public String getIcc() {
        return icc;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getIdfv() {
        return idfv;
    }

    public String getIme() {
        return ime;
    }

    public String getLg() {
        return lg;
    }

    public String getMac() {
        return mac;
    }

    public String getMdl() {
        return mdl;
    }

    /**
     * net reads 0 until setNet is called, which matches the unknown code in the field's comment,
     * so an unset value and a reported unknown look the same.
     */
    public int getNet() {
        return net;
    }

    public String getOpt() {
        return opt;
    }

    public String getOv() {
        return ov;
    }

    /**
     * plt reads 0 until setPlt is called, and 0 is not one of the two codes listed on the field.
     */
    public int getPlt() {
        return plt;
    }

    /**
     * Returns the height as the stored string; a caller that needs a number must parse it and
     * handle null or non-numeric text.
     */
    public String getSheight() {
        return sheight;
    }

    public String getSsid() {
        return ssid;
    }

    public String getSwidth() {
        return swidth;
    }

    public String getUa() {
        return ua;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setBrd(String brd) {
        this.brd = brd;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setIcc(String icc) {
        this.icc = icc;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public void setLg(String lg) {
        this.lg = lg;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMdl(String mdl) {
        this.mdl = mdl;
    }

    /**
     * No range check: any int is stored, including values outside the listed codes.
     */
    public void setNet(int net) {
        this.net = net;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setOv(String ov) {
        this.ov = ov;
    }

    public void setPlt(int plt) {
        this.plt = plt;
    }

    public void setSheight(String sheight) {
        this.sheight = sheight;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSwidth(String swidth) {
        this.swidth = swidth;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }
}
