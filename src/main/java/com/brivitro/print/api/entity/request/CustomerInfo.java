/*
 * Plain holder of a customer's code, name and phone, each with a getter and setter; nothing here
 * validates the phone or requires any field, so all three may be null.
 */
package com.brivitro.print.api.entity.request;

/**
 * 推送远程打印机时的客户信息
 */
public class CustomerInfo {

    private String customerCode;
    private String customerName;
    private String customerPhone;

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
