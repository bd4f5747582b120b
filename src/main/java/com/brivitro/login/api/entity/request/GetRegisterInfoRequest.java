/*
 * Two-field body holding a device id and a version, filled through setters and without getters.
 */
package com.brivitro.login.api.entity.request;

/**
 * Body of /getDeviceSettingInfoV2.
 */
public class GetRegisterInfoRequest {
    private String deviceId;
    private String version;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
