/*
 * Holds a record search: a device id, an account, a keyword, a start and end time, and paging
 * values, each a plain field with a getter and a setter.
 */
package com.brivitro.zqprinter.api.entity.request;

public class RecordInfoRequest {

    private String deviceId;
    private String account;
    private String keyWord;
    /**
     * Both times are kept as Strings and are neither parsed nor compared, so nothing here checks
     * that startTime comes before endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * pageSize is a String defaulting to "10", whereas AdressInfoRequest uses an int 10; pageIndex
     * starts at 0.
     */
    private String pageSize = "10";
    private int pageIndex;

    public String getDeviceId() {
        return deviceId;
    }

    public String getAccount() {
        return account;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
