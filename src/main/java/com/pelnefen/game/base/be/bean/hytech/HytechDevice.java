/*
 * Device description bean: several identifier strings, an int OS type, an OS version, brand, model
 * and screen width and height. It holds values with getters and setters only and checks none of
 * them. Unlike HytechMedia and HytechApp, it carries no @Keep annotation.
 */
package com.pelnefen.game.base.be.bean.hytech;

public class HytechDevice {
    /**
     * Each identifier stays null until set, and nothing requires any of them to be filled.
     */
    private String id_idfa;
    private String id_idandroid;
    private String id_oaid;
    private String id_imei;
    private String id_imsi;
    private String id_mac;
    /**
     * Stored as a plain int; no allowed values are defined or enforced in this class.
     */
    private int os_type;
    private String os_version;
    private String brand;
    private String model;
    /**
     * Width and height default to 0 when unset; nothing here checks that they are positive or
     * match orientation.
     */
    private int width;
    private int height;

    public String getBrand() {
        return brand;
    }

    public int getHeight() {
        return height;
    }

    public String getId_idandroid() {
        return id_idandroid;
    }

    public String getId_idfa() {
        return id_idfa;
    }

    public String getId_imei() {
        return id_imei;
    }

    public String getId_imsi() {
        return id_imsi;
    }

    public String getId_mac() {
        return id_mac;
    }

    public String getId_oaid() {
        return id_oaid;
    }

    public String getModel() {
        return model;
    }

    public int getOs_type() {
        return os_type;
    }

    public String getOs_version() {
        return os_version;
    }

    public int getWidth() {
        return width;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId_idandroid(String id_idandroid) {
        this.id_idandroid = id_idandroid;
    }

    public void setId_idfa(String id_idfa) {
        this.id_idfa = id_idfa;
    }

    public void setId_imei(String id_imei) {
        this.id_imei = id_imei;
    }

    public void setId_imsi(String id_imsi) {
        this.id_imsi = id_imsi;
    }

    public void setId_mac(String id_mac) {
        this.id_mac = id_mac;
    }

    public void setId_oaid(String id_oaid) {
        this.id_oaid = id_oaid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs_type(int os_type) {
        this.os_type = os_type;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
