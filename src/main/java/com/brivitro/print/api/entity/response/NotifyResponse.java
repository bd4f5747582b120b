/*
 * Carries three strings, a user open id, a mobile number and a device id, through plain getters
 * and setters with no checks, so any of them may be null until set.
 */
package com.brivitro.print.api.entity.response;

public class NotifyResponse {

    private String userOpenId;

    private String mobile;

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }
}
