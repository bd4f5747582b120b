/*
 * A serializable holder for a chosen province, city and area, each kept as a name string and an id
 * string. It has plain getters and setters with no checks, so any field stays null until it is
 * set. Being Serializable, it can travel whole in an Intent extra or a Bundle.
 */
package com.brivitro.utils.adress.bean;

import java.io.Serializable;

/**
 * The province, city and area chosen in the AddressPicker (or taken from a location fix).
 */
public class AddressSelected implements Serializable {

    /**
     * Names and ids are set separately, so nothing keeps a name in step with its id.
     */
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String areaName;
    private String areaId;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
