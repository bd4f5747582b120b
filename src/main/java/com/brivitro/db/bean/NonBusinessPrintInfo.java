/*
 * Holds ten values for one print request as a plain bean: each getter and setter returns or stores
 * its field unchanged, with no checks and no defaults beyond Java's own. Nine fields are Strings
 * and start null; recordId is an int and starts at 0.
 */
package com.brivitro.db.bean;

public class NonBusinessPrintInfo {
    /**
     * 部门编码
     */
    private String applyCode;
    /**
     * 打印信息
     */
    private String printInfo;
    /**
     * 自定义模板参数
     */
    private String customInfo;
    /**
     * 打印模板编码
     */
    private String templateCode;
    /**
     * A primitive int, so an unset record id reads as 0 and cannot be told apart from a real 0.
     */
    private int recordId;
    /**
     * 打印机编码
     */
    private String printerId;
    /**
     * 物流渠道码
     */
    private String applyChannel;
    /**
     * 二维码编码
     */
    private String qrcodeId;
    private String deviceId;
    /**
     * 三方标识码
     */
    private String isvCode;

    public String getApplyChannel() {
        return applyChannel;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIsvCode() {
        return isvCode;
    }

    public String getPrintInfo() {
        return printInfo;
    }

    public String getPrinterId() {
        return printerId;
    }

    public String getQrcodeId() {
        return qrcodeId;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setApplyChannel(String applyChannel) {
        this.applyChannel = applyChannel;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIsvCode(String isvCode) {
        this.isvCode = isvCode;
    }

    /**
     * Stores the text as given; printInfo and customInfo are single Strings, so any structure
     * inside them is up to the caller to build and read.
     */
    public void setPrintInfo(String printInfo) {
        this.printInfo = printInfo;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    /**
     * Accepts any int, negatives included; nothing here checks the range.
     */
    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
