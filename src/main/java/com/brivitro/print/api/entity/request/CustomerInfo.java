package com.brivitro.print.api.entity.request;

/**
 * 推送到云打印机时的下单客户
 */
public class CustomerInfo {
    private String customerCode;
    private String customerName;
    private String customerPhone;

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
