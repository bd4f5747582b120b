/*
 * Write-only request body: the caller fills it through setters, and no getters exist. Its values
 * leave only through whatever serializes the object's fields, so a field's name matters as much as
 * its value.
 */
package com.brivitro.login.api.entity.request;

/**
 * Body of /billcodeAccountChoice (form field searchBalanceRequest). billgerType "0" business, "1" staff, "2" internal account.
 */
public class BillcodeAccountChoiceRequest {
    private String deviceId;
    private String phone;
    /**
     * Kept as a string code rather than an enum, so any string is accepted here.
     */
    private String billgerType;
    private String account;
    private String password;
    private String offlineCourierCode;
    private String innerAccount;
    /**
     * Stays false when setVerified is never called, unlike the String fields, which stay null.
     */
    private boolean verified;
    private String courierCode;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBillgerType(String billgerType) {
        this.billgerType = billgerType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOfflineCourierCode(String offlineCourierCode) {
        this.offlineCourierCode = offlineCourierCode;
    }

    public void setInnerAccount(String innerAccount) {
        this.innerAccount = innerAccount;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }
}
