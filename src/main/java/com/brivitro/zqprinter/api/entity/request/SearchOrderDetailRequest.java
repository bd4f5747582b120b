/*
 * Holds a list of order strings, null until set and returned as the same object.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.util.List;

public class SearchOrderDetailRequest {
    private List<String> orders;

    public List<String> getOrders() {
        return orders;
    }

    public void setOrders(List<String> orders) {
        this.orders = orders;
    }
}
