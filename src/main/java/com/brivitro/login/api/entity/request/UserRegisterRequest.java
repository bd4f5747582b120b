/*
 * Carries account, code, password and device id for one registration; only the account can be read
 * back, and nothing here rejects blank or null values.
 */
package com.brivitro.login.api.entity.request;

/**
 * Body of /courierRegist: the admin account registered for this device.
 */
public class UserRegisterRequest {
    private String account;
    private String veriCode;
    private String password;
    private String deviceId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setVeriCode(String veriCode) {
        this.veriCode = veriCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
