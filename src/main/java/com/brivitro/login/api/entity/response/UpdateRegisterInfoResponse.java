/*
 * Holds the device fields returned after a change, readable only through getters. realName is
 * primitive, so a missing value reads as false; note its capital N, unlike realname in the request
 * and registration types.
 */
package com.brivitro.login.api.entity.response;

/**
 * Result of /ModifyDeviceInfo: the device fields as now stored.
 */
public class UpdateRegisterInfoResponse {
    private String deviceTag;
    private boolean realName;
    private String staffId;
    private String staffCode;
    private String siteId;
    private String siteCode;
    private String siteName;

    public String getDeviceTag() {
        return deviceTag;
    }

    public boolean isRealName() {
        return realName;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }
}
