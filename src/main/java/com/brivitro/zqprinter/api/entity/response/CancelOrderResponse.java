/*
 * Carries the outcome of cancelling one order: its code, a success flag and a descriptive message,
 * exposed through plain getters and setters.
 */
package com.brivitro.zqprinter.api.entity.response;

public class CancelOrderResponse {
    private String message;

    private String orderCode;

    /**
     * Primitive boolean, so it defaults to false and an unset result looks like a failed cancel.
     */
    private boolean status;

    public String getMessage() {
        return message;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
