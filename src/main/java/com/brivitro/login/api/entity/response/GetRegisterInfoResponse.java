/*
 * Carries the device's registration, site, staff and banner settings as read from the server, and
 * its setters let other results overwrite the tag, staff, site and partner fields afterwards. It
 * and its nested banner type are Serializable, so any field type added must be serializable too.
 * No serialVersionUID is declared, so adding or removing fields changes the computed one and can
 * leave earlier stored copies unreadable. deviceId, internal and the region and address fields
 * only have getters, while realname, courierSiteId and courierSiteName only have setters.
 */
package com.brivitro.login.api.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Result of /getDeviceSettingInfoV2, merged with /getUserConfigInfo by RegisterInfoMerger. Cached in AppSettings as deviceInfo.
 */
public class GetRegisterInfoResponse implements Serializable {
    private String deviceId;
    private String deviceTag;
    /**
     * Primitive, so it reads false until set, and no method here returns it.
     */
    private boolean realname;
    private String deviceRegular;
    private boolean internal;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String country;
    private String countryCode;
    private String address;
    /**
     * The appointedStaff pair is kept apart from staffId and staffCode below; setting one pair
     * leaves the other unchanged.
     */
    private String appointedStaffId;
    private String appointedStaffCode;
    private String courierSiteId;
    private String courierSiteCode;
    private String courierSiteName;
    private String expressCompanyName;
    /**
     * The parnterId spelling is shared by field, getter and setter, and SheetResp uses it too, so
     * keep them in step.
     */
    private String parnterId;
    private String siteName;
    private String siteId;
    private String siteCode;
    private String deviceAdmin;
    private String staffCode;
    private String staffId;
    private String staffName;
    /**
     * Stays null until filled; getImgShows returns this same list rather than a copy, so a caller
     * that changes it changes this object and what is later serialized.
     */
    private List<ImgShowsBean> imgShows;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceTag() {
        return deviceTag;
    }

    public String getDeviceRegular() {
        return deviceRegular;
    }

    public boolean isInternal() {
        return internal;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAppointedStaffId() {
        return appointedStaffId;
    }

    public String getAppointedStaffCode() {
        return appointedStaffCode;
    }

    public String getCourierSiteCode() {
        return courierSiteCode;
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

    public String getDeviceAdmin() {
        return deviceAdmin;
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

    public List<ImgShowsBean> getImgShows() {
        return imgShows;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public void setRealname(boolean realname) {
        this.realname = realname;
    }

    public void setAppointedStaffId(String appointedStaffId) {
        this.appointedStaffId = appointedStaffId;
    }

    public void setAppointedStaffCode(String appointedStaffCode) {
        this.appointedStaffCode = appointedStaffCode;
    }

    public void setCourierSiteId(String courierSiteId) {
        this.courierSiteId = courierSiteId;
    }

    public void setCourierSiteCode(String courierSiteCode) {
        this.courierSiteCode = courierSiteCode;
    }

    public void setCourierSiteName(String courierSiteName) {
        this.courierSiteName = courierSiteName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setParnterId(String parnterId) {
        this.parnterId = parnterId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setDeviceAdmin(String deviceAdmin) {
        this.deviceAdmin = deviceAdmin;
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

    /**
     * One banner image on the home screen and the page it opens.
     */
    public static class ImgShowsBean implements Serializable {
        /**
         * Both fields have getters only, so code can read them but has no method here to set them.
         */
        private String imgAccessAddress;
        private String imgCallbackAddress;

        public String getImgAccessAddress() {
            return imgAccessAddress;
        }

        public String getImgCallbackAddress() {
            return imgCallbackAddress;
        }
    }
}
