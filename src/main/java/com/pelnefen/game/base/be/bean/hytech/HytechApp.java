/*
 * Package name and app version pair that can only be created with both values given.
 */
package com.pelnefen.game.base.be.bean.hytech;

import android.support.annotation.Keep;

@Keep
public class HytechApp {

    private String package_name;
    private String app_version;

    /**
     * Only constructor; there is no no-argument one, and neither argument is checked for null.
     */
    public HytechApp(String package_name, String app_version) {
        this.package_name = package_name;
        this.app_version = app_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}
