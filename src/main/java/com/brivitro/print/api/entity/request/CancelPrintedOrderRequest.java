/*
 * Wraps the order codes to cancel; the setter keeps the given list itself rather than a copy.
 */
package com.brivitro.print.api.entity.request;

import java.util.List;

/**
 * 取消待打印任务: 订单号列表
 */
public class CancelPrintedOrderRequest {

    private List<String> orderCodes;

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }
}
