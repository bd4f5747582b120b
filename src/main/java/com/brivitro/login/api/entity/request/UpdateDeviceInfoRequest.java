/*
 * Collects a device's region, street address, tag and switch for one update; every field has a
 * setter, but only the tag can be read back through a getter.
 */
package com.brivitro.login.api.entity.request;

/**
 * Body of /updateDeviceLocationInfo: the device's region, street address, tag and real-name switch.
 */
public class UpdateDeviceInfoRequest {
    private String deviceId;
    /**
     * Each place level comes as a name and code pair (province, city, country), and nothing here
     * checks that a name matches its code.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String country;
    private String countryCode;
    private String address;
    private String deviceTag;
    /**
     * A primitive boolean, so it reads false until set and can never be null the way the string
     * fields can.
     */
    private boolean realname;

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public void setRealname(boolean realname) {
        this.realname = realname;
    }
}
