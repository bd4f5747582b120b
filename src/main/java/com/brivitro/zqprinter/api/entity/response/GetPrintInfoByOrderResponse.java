/*
 * Splits a print-info lookup by order into two lists. The failure list holds entries with order
 * code, status code and message. The success list holds PrintInfoResponse objects. Both lists are
 * plain fields that stay null until set, so callers check each one before iterating.
 */
package com.brivitro.zqprinter.api.entity.response;

import com.brivitro.db.bean.PrintInfoResponse;

import java.util.List;

public class GetPrintInfoByOrderResponse {

    private List<FailListBean> failList;

    private List<PrintInfoResponse> successList;

    public List<FailListBean> getFailList() {
        return failList;
    }

    public List<PrintInfoResponse> getSuccessList() {
        return successList;
    }

    public void setFailList(List<FailListBean> failList) {
        this.failList = failList;
    }

    public void setSuccessList(List<PrintInfoResponse> successList) {
        this.successList = successList;
    }

    /**
     * One failed order. statusCode is kept as a String, so compare it with equals, not as a
     * number.
     */
    public static class FailListBean {

        private String message; //操作结果描述
        private String orderCode; //订单号
        /**
         * Stored exactly as given; no parsing or validation happens here.
         */
        private String statusCode; //状态码

        public String getMessage() {
            return message;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }
    }
}
