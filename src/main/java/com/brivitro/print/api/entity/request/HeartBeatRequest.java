/*
 * Carries the device id and an optional type; deviceType is an Integer so it can stay null when
 * not set.
 */
package com.brivitro.print.api.entity.request;

/**
 * 心跳: 非特殊打印机的 deviceType 为 3, 否则不填
 */
public class HeartBeatRequest {

    private String deviceId;
    private Integer deviceType;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
}
