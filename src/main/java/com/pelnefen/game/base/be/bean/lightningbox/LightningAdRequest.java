/*
 * Holds a flat set of request values with no nested objects: size and slot numbers as ints, most
 * device and app details as strings, and one list of strings, pkg_list. Each field is private and
 * reached only through its getter and setter, which neither validate nor convert. With @Keep, the
 * class and its members keep their names in shrunk builds.
 */
package com.pelnefen.game.base.be.bean.lightningbox;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class LightningAdRequest {

    /**
     * Field names use underscores and the accessor names keep them, as in getApi_ver, so bean
     * property names match the field names exactly.
     */
    private String api_ver;
    private String app_key;
    private String app_ver;
    /**
     * h and w are ints that read 0 until set, and nothing here ties them to the orientation field.
     */
    private int h;
    private String imei;
    private String androidid;
    /**
     * The accessors carry this exact spelling, as getChanel_id and setChanel_id.
     */
    private String chanel_id;
    private int slot_type;
    private String mac;
    private String brand;
    /**
     * carrier, connectiontype, devicetype, density and orientation are raw ints with no constants
     * or checks in this class.
     */
    private int carrier;
    private int connectiontype;
    private int devicetype;
    private int density;
    private String make;
    private String media_name;
    private String model;
    private int orientation;
    private String os;
    private String osv;
    /**
     * slot_id and slot_type are ints that default to 0 if never set, so a stored 0 cannot be told
     * apart from an unset value.
     */
    private int slot_id;
    private int w;
    /**
     * cpu_core_num, total_ram, total_capacity and remain_capacity are held as strings, so any
     * numbers in them stay as text and no unit is applied here.
     */
    private String cpu_core_num;
    private String total_ram;
    private String gender;
    private String total_capacity;
    /**
     * The only collection field; it is stored and returned by reference, so changes to the
     * caller's list show through getPkg_list.
     */
    private List<String> pkg_list;
    private String remain_capacity;

    /**
     * Explicit no-argument constructor that sets nothing, so every field starts at null or 0.
     */
    public LightningAdRequest() {
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getApi_ver() {
        return api_ver;
    }

    public void setApi_ver(String api_ver) {
        this.api_ver = api_ver;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getCarrier() {
        return carrier;
    }

    public void setCarrier(int carrier) {
        this.carrier = carrier;
    }

    public String getChanel_id() {
        return chanel_id;
    }

    public void setChanel_id(String chanel_id) {
        this.chanel_id = chanel_id;
    }

    public int getConnectiontype() {
        return connectiontype;
    }

    public void setConnectiontype(int connectiontype) {
        this.connectiontype = connectiontype;
    }

    public String getCpu_core_num() {
        return cpu_core_num;
    }

    public void setCpu_core_num(String cpu_core_num) {
        this.cpu_core_num = cpu_core_num;
    }

    public int getDensity() {
        return density;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    /**
     * Returns the same list object held by the field, or null if setPkg_list was never called.
     */
    public List<String> getPkg_list() {
        return pkg_list;
    }

    /**
     * Accepts a null list, an empty list or a list with duplicates unchanged.
     */
    public void setPkg_list(List<String> pkg_list) {
        this.pkg_list = pkg_list;
    }

    public String getRemain_capacity() {
        return remain_capacity;
    }

    public void setRemain_capacity(String remain_capacity) {
        this.remain_capacity = remain_capacity;
    }

    public int getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(int slot_id) {
        this.slot_id = slot_id;
    }

    public int getSlot_type() {
        return slot_type;
    }

    public void setSlot_type(int slot_type) {
        this.slot_type = slot_type;
    }

    public String getTotal_capacity() {
        return total_capacity;
    }

    public void setTotal_capacity(String total_capacity) {
        this.total_capacity = total_capacity;
    }

    public String getTotal_ram() {
        return total_ram;
    }

    public void setTotal_ram(String total_ram) {
        this.total_ram = total_ram;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }
}
