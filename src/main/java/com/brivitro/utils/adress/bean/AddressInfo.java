/*
 * Holds a list of area nodes together with an md5Sign string. Both are plain fields that the
 * accessors set and read, with no checks, and the setter stores the list reference it is given.
 */
package com.brivitro.utils.adress.bean;

import java.util.ArrayList;

/**
 * 封装的实体类
 */
public class AddressInfo {
    private String md5Sign;
    private ArrayList<BaseDataResponse> areaList;

    public ArrayList<BaseDataResponse> getAreaList() {
        return areaList;
    }

    public String getMd5Sign() {
        return md5Sign;
    }

    public void setAreaList(ArrayList<BaseDataResponse> areaList) {
        this.areaList = areaList;
    }

    public void setMd5Sign(String md5Sign) {
        this.md5Sign = md5Sign;
    }
}
