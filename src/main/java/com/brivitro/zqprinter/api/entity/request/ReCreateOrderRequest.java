/*
 * Pairs a device id with a list of order codes, the same two fields as GetPrintInfoByOrderRequest
 * without the repetition flag.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.util.List;

public class ReCreateOrderRequest {
    private String deviceId;
    /**
     * Stored by reference, so later edits to the caller's list carry through to this request.
     */
    private List<String> orderCodeList;

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }
}
