/*
 * Holds the outcome of cancelling one printed order: its order code, a success flag and a message.
 * MainRepository.cancelPrintedOrder emits a list of these.
 */
package com.brivitro.print.api.entity.response;

/**
 * 描述: 取消重打返回
 */
public class CancelPrintedOrderResponse {

    private String message;
    private String orderCode;
    /**
     * Stays false until setStatus is called, since boolean fields default to false.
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
