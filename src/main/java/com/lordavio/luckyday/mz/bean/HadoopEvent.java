/*
 * Holds one analytics event's fields, filled only through setters and never read back by any code
 * in this class.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * One analytics event as EventReporter sends it.
 */
public class HadoopEvent {
    /**
     * Primitive long, so an event whose setter is never called carries 0 rather than no value; the
     * same holds for project_id.
     */
    private long event_id;
    private String passport_type;
    private String channel_id;
    private String device_no;
    /**
     * Stored exactly as given; each unset string field stays null.
     */
    private String ip;
    private String manufacturer;
    private String model;
    private long project_id;
    private String os;
    /**
     * Kept as a plain string in whatever format the caller passes; nothing here parses or checks
     * it.
     */
    private String generate_date;
    private String city;
    private String province;
    private String country;

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }

    public void setPassport_type(String passport_type) {
        this.passport_type = passport_type;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setGenerate_date(String generate_date) {
        this.generate_date = generate_date;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
