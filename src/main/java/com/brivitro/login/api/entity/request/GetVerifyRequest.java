package com.brivitro.login.api.entity.request;

/**
 * Body of /validAndSendMessage: way "1" asks a login code, "2" a registration code.
 */
public class GetVerifyRequest {
    private String mobile;
    private String way;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
