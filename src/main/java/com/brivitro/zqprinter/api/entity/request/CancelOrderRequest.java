/*
 * Holds a cancellation made of a cancel type, a reason and the list of order strings it applies
 * to.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.util.List;

public class CancelOrderRequest {
    private String cancelType;
    /**
     * Stored and returned as the caller's own list reference; it is null until setOrders runs.
     */
    private List<String> orders;
    private String reason;

    public String getCancelType() {
        return cancelType;
    }

    public List<String> getOrders() {
        return orders;
    }

    public String getReason() {
        return reason;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public void setOrders(List<String> orders) {
        this.orders = orders;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
