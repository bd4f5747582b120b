package com.brivitro.zqprinter.api.entity.response;

/**
 * Staff settings for the device. All fields are Strings that stay null when absent. staffId and
 * staffCode are separate values, so neither can stand in for the other.
 */
public class UserConfigResp {
    private String deviceAdminAccount;
    private String staffCode;
    private String staffId;
    private String staffName;

    public String getDeviceAdminAccount() {
        return deviceAdminAccount;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setDeviceAdminAccount(String deviceAdminAccount) {
        this.deviceAdminAccount = deviceAdminAccount;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
}
