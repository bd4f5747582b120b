/*
 * Serializable holder for one value-added service on a bill, filled through setters. Only type,
 * priority, amount and the two masked phone numbers can be read back from it.
 */
package com.brivitro.bluetoothlibrary.base;

import java.io.Serializable;

/**
 * 面单标签（一条增值服务），由打印层从订单的增值信息转来
 */
public class Label implements Serializable {
    /**
     * Service type code; LabelType lists such codes, for example 2 for COD and 18 for INS.
     */
    private int type;
    /**
     * Sort weight of the label; the LabelType priorities run from 10 (COD) to 100 (SAFECODE).
     */
    private int priority;
    private long amount;//金额，单位分
    /**
     * Kept apart from amount and has no getter, so it cannot be read back from this class.
     */
    private long price;
    private int status;
    private String detail;
    private String backBillCode;
    private String concealReceiverMobile;
    private String concealSendMobile;
    /**
     * Written only through setPaperOrder; this class never reads it back.
     */
    private boolean paperOrder;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setBackBillCode(String backBillCode) {
        this.backBillCode = backBillCode;
    }

    public String getConcealReceiverMobile() {
        return concealReceiverMobile;
    }

    public void setConcealReceiverMobile(String concealReceiverMobile) {
        this.concealReceiverMobile = concealReceiverMobile;
    }

    public String getConcealSendMobile() {
        return concealSendMobile;
    }

    public void setConcealSendMobile(String concealSendMobile) {
        this.concealSendMobile = concealSendMobile;
    }

    public void setPaperOrder(boolean paperOrder) {
        this.paperOrder = paperOrder;
    }
}
