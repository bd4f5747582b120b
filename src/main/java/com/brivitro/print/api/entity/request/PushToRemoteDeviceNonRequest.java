/*
 * Carries the device, printer and QR-code ids and the record ids for a push to a remote device.
 * Unlike PushToRemoteDeviceRequest, it has no print entries, customer info, channel or type.
 */
package com.brivitro.print.api.entity.request;

import java.util.List;

public class PushToRemoteDeviceNonRequest {

    private String deviceId;

    private String printerId;

    private String qrcodeId;

    private List<String> recordIds;


    public String getDeviceId () {
        return deviceId;
    }

    public String getPrinterId () {
        return printerId;
    }

    public String getQrcodeId () {
        return qrcodeId;
    }

    public List<String> getRecordIds () {
        return recordIds;
    }

    public void setDeviceId (String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPrinterId (String printerId) {
        this.printerId = printerId;
    }

    public void setQrcodeId (String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    /**
     * Stores the given list reference as it is, null included.
     */
    public void setRecordIds (List<String> recordIds) {
        this.recordIds = recordIds;
    }
}
