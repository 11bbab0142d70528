/*
 * Holds the device token together with the uuid, client version and bundle id that go with it; all
 * are strings, set separately and null when skipped.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the push token registration.
 */
public class YouMengToken {
    private String deviceToken;
    private String uuid;
    private String clientVersion;
    private String bundleId;

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }
}
