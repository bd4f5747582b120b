/*
 * Holds a search by keyword and mobile, plus a mode, a page index and a page size, each read and
 * written through plain accessors.
 */
package com.brivitro.zqprinter.api.entity.request;

public class AdressInfoRequest {
    private String keyword;
    private String mobile;
    private int mode;
    /**
     * pageIndex defaults to 0 while pageSize starts at 10, so a fresh request asks for index 0
     * with 10 items per page.
     */
    private int pageIndex;
    private int pageSize = 10;

    public String getKeyword() {
        return keyword;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMode() {
        return mode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
