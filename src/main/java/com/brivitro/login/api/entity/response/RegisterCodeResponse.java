package com.brivitro.login.api.entity.response;

/**
 * Result of /definedMessage: who the registration code was sent to.
 */
public class RegisterCodeResponse {
    private String dutyerName;
    private String dutyerPhone;

    public String getDutyerName() {
        return dutyerName;
    }

    public String getDutyerPhone() {
        return dutyerPhone;
    }

    public void setDutyerPhone(String dutyerPhone) {
        this.dutyerPhone = dutyerPhone;
    }
}
