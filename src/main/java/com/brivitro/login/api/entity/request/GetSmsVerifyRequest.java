package com.brivitro.login.api.entity.request;

/**
 * Body of /sendSMSVerifyCode2Staff: the staff member who gets the code.
 */
public class GetSmsVerifyRequest {
    private String staffCode;

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
