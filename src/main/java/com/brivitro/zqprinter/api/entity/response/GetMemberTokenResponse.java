/*
 * Carries one token string, null until setToken is called.
 */
package com.brivitro.zqprinter.api.entity.response;

public class GetMemberTokenResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
