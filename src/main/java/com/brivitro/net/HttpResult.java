package com.brivitro.net;

/**
 * The server's reply envelope: status tells success, statusCode and message describe a failure,
 * result carries the payload.
 */
public class HttpResult<T> {
    private boolean status;
    private String statusCode;
    private String message;
    private boolean success;
    private T result;

    public boolean getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }
}
