package com.brivitro.print.api.entity.request;

/**
 * 心跳：设备号和设备类型（3 为普通手机）
 */
public class HeartBeatRequest {
    private String deviceId;
    private int deviceType;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
