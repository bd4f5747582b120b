package com.brivitro.web.api.entity.request;

/**
 * Body of /fansManageToken: the device whose fans-page token is asked for.
 */
public class GetTokenRequest {
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
