/*
 * Holds only the device id whose pending print jobs are being requested.
 */
package com.brivitro.print.api.entity.request;

/**
 * 查询设备待打印任务
 */
public class QueryPrintRequest {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
