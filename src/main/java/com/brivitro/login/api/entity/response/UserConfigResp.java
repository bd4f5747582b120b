/*
 * A plain data holder for a device's staff, site and admin settings, with one getter per field.
 * Only the admin account and the three staff fields have setters. No accessor checks, trims or
 * converts its value, so null or empty Strings pass through unchanged.
 */
package com.brivitro.login.api.entity.response;

/**
 * Staff settings for the device (result of /getUserConfigInfo). All fields are Strings that stay
 * null when absent. staffId and staffCode are separate values, so neither can stand in for the
 * other.
 */
public class UserConfigResp {
    /**
     * The appointed staff pair has getters only, so nothing in this class can assign it.
     */
    private String appointedStaffCode;
    private String appointedStaffId;
    private String expressCompanyName;
    /**
     * The field name is kept as spelled, and its getter follows it as getParnterId.
     */
    private String parnterId;
    private String siteName;
    private String siteId;
    private String siteCode;
    /**
     * The appointed site values are fields separate from siteId, siteCode and siteName.
     */
    private String appointedSiteCode;
    private String appointedSiteId;
    private String appointedSiteName;
    private String deviceAdminAccount;
    private String staffCode;
    private String staffId;
    private String staffName;

    public String getAppointedStaffCode() {
        return appointedStaffCode;
    }

    public String getAppointedStaffId() {
        return appointedStaffId;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getParnterId() {
        return parnterId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getAppointedSiteCode() {
        return appointedSiteCode;
    }

    public String getAppointedSiteId() {
        return appointedSiteId;
    }

    public String getAppointedSiteName() {
        return appointedSiteName;
    }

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

    /**
     * Each setter stores its argument as given, null included, and replaces any earlier value.
     */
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
