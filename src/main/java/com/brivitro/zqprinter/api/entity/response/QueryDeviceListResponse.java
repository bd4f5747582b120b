/*
 * Describes a single device through two strings, an id and a tag, each null until its setter runs.
 */
package com.brivitro.zqprinter.api.entity.response;

public class QueryDeviceListResponse {
    private String deviceId;
    private String deviceTag;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }
}
