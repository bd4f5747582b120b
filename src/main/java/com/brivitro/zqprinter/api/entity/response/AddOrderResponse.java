/*
 * Holds the result of adding orders: a list of order codes next to a list of detail entries, each
 * reporting one order's outcome. The two lists are independent fields with plain accessors.
 * Nothing here checks that they have the same length or order, and either list is null until its
 * setter is called.
 */
package com.brivitro.zqprinter.api.entity.response;

import java.io.Serializable;
import java.util.List;

public class AddOrderResponse implements Serializable {

    /**
     * Fixed serial version; changing it makes instances serialized earlier fail to deserialize
     * into this class.
     */
    private static final long serialVersionUID = -436000536865650274L;

    private List<String> ordercodes;//订单号列表

    /**
     * Detail entries are kept apart from the code list, so match an entry to its order through its
     * own orderCode rather than by position.
     */
    private List<OrdersDetialBean> ordersDetial;//订单详情


    public List<String> getOrdercodes() {
        return ordercodes;
    }

    public List<OrdersDetialBean> getOrdersDetial() {
        return ordersDetial;
    }

    public void setOrdercodes(List<String> ordercodes) {
        this.ordercodes = ordercodes;
    }

    public void setOrdersDetial(List<OrdersDetialBean> ordersDetial) {
        this.ordersDetial = ordersDetial;
    }

    /**
     * Static nested class, so an entry can be created without an enclosing AddOrderResponse.
     */
    public static class OrdersDetialBean {

        private String message; //操作结果描述

        private String orderCode; //订单号

        private String serialNumber; //序列码

        /**
         * Primitive flag, so an entry whose status was never set reads false, the same as a
         * reported failure.
         */
        private boolean status; //操作状态

        public String getMessage() {
            return message;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getSerialNumber() {
            return serialNumber;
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

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
