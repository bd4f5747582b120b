/*
 * Holds the fields of a BackBillCodeRequest as a plain bean. channel, printWay and spare start
 * with preset values. The other String fields stay null and printWaybillType stays 0 until their
 * setters are called.
 */
package com.brivitro.print.api.entity.request;

public class BackBillCodeRequest {

    private String billCode;
    /**
     * 渠道号
     */
    private String channel = "云打印APP";
    private String customerId;
    private String deviceCode;
    private String deviceId;
    private String orderCode;
    /**
     * 打印方式
     */
    private String printWay = "2";
    /**
     * 打印面单类型
     */
    private int printWaybillType;
    private String signId;
    /**
     * 备用字段
     */
    private String spare = "9";

    public String getBillCode () {
        return billCode;
    }

    /**
     * Returns "云打印APP" unless setChannel has replaced it.
     */
    public String getChannel () {
        return channel;
    }

    public String getCustomerId () {
        return customerId;
    }

    public String getDeviceCode () {
        return deviceCode;
    }

    public String getDeviceId () {
        return deviceId;
    }

    public String getOrderCode () {
        return orderCode;
    }

    /**
     * Returns "2" unless setPrintWay has replaced it.
     */
    public String getPrintWay () {
        return printWay;
    }

    /**
     * This is a primitive int, so it reads 0 until set, and an unset type cannot be told apart
     * from an explicit 0.
     */
    public int getPrintWaybillType () {
        return printWaybillType;
    }

    public String getSignId () {
        return signId;
    }

    /**
     * Returns "9" unless setSpare has replaced it.
     */
    public String getSpare () {
        return spare;
    }

    public void setBillCode (String billCode) {
        this.billCode = billCode;
    }

    /**
     * No check is made, so null or an empty string replaces the preset channel just as any other
     * value would.
     */
    public void setChannel (String channel) {
        this.channel = channel;
    }

    public void setCustomerId (String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceCode (String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId (String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOrderCode (String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPrintWay (String printWay) {
        this.printWay = printWay;
    }

    public void setPrintWaybillType (int printWaybillType) {
        this.printWaybillType = printWaybillType;
    }

    public void setSignId (String signId) {
        this.signId = signId;
    }

    public void setSpare (String spare) {
        this.spare = spare;
    }
}
