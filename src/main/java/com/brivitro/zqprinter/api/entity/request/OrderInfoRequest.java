/*
 * Holds a phone, a validation code and a page index, all as strings that stay null until set.
 */
package com.brivitro.zqprinter.api.entity.request;

public class OrderInfoRequest {
    private String phone;
    private String validCode;
    /**
     * Kept as a string rather than a number, so no range or parse check happens here.
     */
    private String pageIndex;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
