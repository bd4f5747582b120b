package com.brivitro.login.api.entity.response;

/**
 * Result of /appLogin, /appChangePwd and /courierRegist. message carries the session token.
 */
public class UserLoginResponse {
    private String message;
    private String courierCode;

    public String getMessage() {
        return message;
    }

    public String getCourierCode() {
        return courierCode;
    }
}
