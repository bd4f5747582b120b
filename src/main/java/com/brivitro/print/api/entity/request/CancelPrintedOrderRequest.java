package com.brivitro.print.api.entity.request;

import java.util.List;

/**
 * 取消待打印订单
 */
public class CancelPrintedOrderRequest {
    private List<String> orderCodes;

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }
}
