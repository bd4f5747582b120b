package com.brivitro.framework.net;

/**
 * The upgrade server's envelope: {"status":bool, "statusCode":"", "message":"", "result":<T>}.
 * result is left untyped; callers re-parse it.
 */
public class HttpResult {

    private boolean status;
    private String statusCode;
    private String message;
    private Object result;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
