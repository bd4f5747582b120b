/*
 * Holds a list of mobile strings, null until set and stored and returned as the same object.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.util.List;

public class CheckRealNameRequest {
    private List<String> mobileList;

    public List<String> getMobileList() {
        return mobileList;
    }

    public void setMobileList(List<String> mobileList) {
        this.mobileList = mobileList;
    }
}
