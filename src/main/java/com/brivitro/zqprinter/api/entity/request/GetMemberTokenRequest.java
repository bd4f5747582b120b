/*
 * Carries a mobile number, a verify code and an isAgainBind flag through plain accessors.
 */
package com.brivitro.zqprinter.api.entity.request;

public class GetMemberTokenRequest {
    private String mobile;
    private String verifyCode;
    /**
     * Starts false; it is read through isIsAgainBind and set through setIsAgainBind.
     */
    private boolean isAgainBind = false;

    public String getMobile() {
        return mobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public boolean isIsAgainBind() {
        return isAgainBind;
    }

    public void setIsAgainBind(boolean isAgainBind) {
        this.isAgainBind = isAgainBind;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
