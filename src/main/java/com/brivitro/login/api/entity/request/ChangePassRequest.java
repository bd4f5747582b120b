package com.brivitro.login.api.entity.request;

/**
 * Body of /appChangePwd: the new password, checked by the SMS code.
 */
public class ChangePassRequest {
    private String account;
    private String password;
    private String veriCode;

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
}
