/*
 * Only setters exist: a caller sets the id, push token, device type, platform and OS version, and
 * nothing in this class reads them back. Any field that is never set stays null.
 */
package com.briveno.android.model;

/**
 * Request body that registers this device for push messages.
 */
public class Device {
    private String id;
    private String deviceToken;
    private String deviceType;
    private String platform;
    private String osVersion;

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
