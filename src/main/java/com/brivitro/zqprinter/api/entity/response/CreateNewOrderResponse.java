/*
 * Holds only the list of order codes returned when new orders are created; the list is null until
 * set.
 */
package com.brivitro.zqprinter.api.entity.response;

import java.util.List;

public class CreateNewOrderResponse {

    private List<String> ordercodes;

    public List<String> getOrdercodes() {
        return ordercodes;
    }

    public void setOrdercodes(List<String> ordercodes) {
        this.ordercodes = ordercodes;
    }
}
