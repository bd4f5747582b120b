/*
 * Pairs a mobile string with a token string. Both stay null until their setters run, and neither
 * is checked.
 */
package com.brivitro.zqprinter.api.entity.request;

public class SyncAdressRequest {
    private String mobile;
    private String token;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
