/*
 * Holds the app id and user id fixed at construction, plus settings filled in afterwards through
 * setters. Any field whose setter is never called keeps the Java default: null for strings, zero
 * for ints and false for the ad flag.
 */
package com.vallavan.lib.leto.config;

import android.support.annotation.Keep;

/**
 * What the statistics report about the game a request belongs to.
 */
@Keep
public class AppConfig {
    private String appId;
    private String userId;
    private String clientKey;
    private int scene;
    private int packageType;
    private String mgcGameVersion;
    private int classify;
    private boolean adEnabled;

    /**
     * Only these two fields are set here; client key, scene, package type, game version, classify
     * and the ad flag wait for their setters.
     */
    public AppConfig(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getMgcGameVersion() {
        return mgcGameVersion;
    }

    /**
     * Writes mgcGameVersion, the same field getMgcGameVersion returns, even though the setter name
     * is shorter.
     */
    public void setMgcVersion(String mgcGameVersion) {
        this.mgcGameVersion = mgcGameVersion;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }
}
