/*
 * Carries a single free-text address string, null until setAddress is called.
 */
package com.brivitro.zqprinter.api.entity.request;

public class AnalysisRequest {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
