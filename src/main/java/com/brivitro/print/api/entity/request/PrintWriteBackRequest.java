/*
 * Carries a device id and a list of batch codes as a plain bean.
 */
package com.brivitro.print.api.entity.request;

import java.util.List;

public class PrintWriteBackRequest {

    private List<String> batchCode;
    private String deviceId;

    public List<String> getBatchCode() {
        return batchCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getBatchCode.
     */
    public void setBatchCode(List<String> batchCode) {
        this.batchCode = batchCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
