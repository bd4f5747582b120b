package com.brivitro.login.api.entity.request;

/**
 * Body of /VerifySMSVerifyCode2Staff: the staff member and the code he received.
 */
public class CheckVerifyCodeRequest {
    private String staffCode;
    private String smsCode;

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
