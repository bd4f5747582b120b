/*
 * Carries one login attempt whose password or veriCode matters according to loginWay; only the
 * account has a getter, so the other fields can be written but not read back here.
 */
package com.brivitro.login.api.entity.request;

/**
 * Body of /appLogin: loginWay 1 logs in by SMS code, 2 by password.
 */
public class UserLoginRequest {
    private String account;
    private String password;
    private String veriCode;
    /**
     * An int, so an unset way stays 0, which is neither of the two ways.
     */
    private int loginWay;
    private String deviceId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVeriCode(String veriCode) {
        this.veriCode = veriCode;
    }

    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
