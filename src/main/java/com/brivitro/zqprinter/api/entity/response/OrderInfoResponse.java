/*
 * A serializable summary of one order: its code, the receiver's name and address, the sender's
 * name and company, and a remark. Every field is a String with a plain getter and setter and no
 * default, so any field that was never set reads null. Callers that format these values for
 * display or printing must handle null themselves.
 */
package com.brivitro.zqprinter.api.entity.response;

import java.io.Serializable;

public class OrderInfoResponse implements Serializable {

    /**
     * Fixed serial version; leave it unchanged so copies serialized before a compatible field
     * change can still be read back.
     */
    private static final long serialVersionUID = 2585480154839453771L;

    private String orderCode;//订单号
    private String receivAddress;//收件人地址
    private String receivName;//收件人姓名
    private String remark;//备注
    private String sendCompany;//寄件人公司名称
    private String sendName;//寄件人姓名


    public String getOrderCode() {
        return orderCode;
    }

    public String getReceivAddress() {
        return receivAddress;
    }

    public String getReceivName() {
        return receivName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendCompany() {
        return sendCompany;
    }

    public String getSendName() {
        return sendName;
    }


    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setReceivAddress(String receivAddress) {
        this.receivAddress = receivAddress;
    }

    public void setReceivName(String receivName) {
        this.receivName = receivName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendCompany(String sendCompany) {
        this.sendCompany = sendCompany;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }
}
