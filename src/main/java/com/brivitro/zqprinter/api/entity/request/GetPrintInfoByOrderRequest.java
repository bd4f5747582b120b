/*
 * Holds a device id, a list of order codes and a repetition flag, each read and written through
 * plain accessors.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.util.List;

public class GetPrintInfoByOrderRequest {
    private String deviceId;
    /**
     * Kept as the caller's list reference; null until it is set.
     */
    private List<String> orderCodeList;
    /**
     * Defaults to false when setRepetition is never called.
     */
    private boolean repetition;

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public boolean isRepetition() {
        return repetition;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public void setRepetition(boolean repetition) {
        this.repetition = repetition;
    }
}
