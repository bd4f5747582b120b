/*
 * Carries a single account string, null until setAccount is called.
 */
package com.brivitro.zqprinter.api.entity.request;

public class QueryDeviceListRequest {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
