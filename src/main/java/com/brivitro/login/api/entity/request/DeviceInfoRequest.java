package com.brivitro.login.api.entity.request;

/**
 * Body of /checkDevice: the registration code entered for this device.
 */
public class DeviceInfoRequest {
    private String pollCode;
    private String deviceId;

    public void setPollCode(String pollCode) {
        this.pollCode = pollCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
