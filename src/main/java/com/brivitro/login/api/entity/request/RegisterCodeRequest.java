package com.brivitro.login.api.entity.request;

/**
 * Body of /definedMessage: asks who receives this device's registration code.
 */
public class RegisterCodeRequest {
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
