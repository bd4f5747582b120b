/*
 * Result of re-creating orders, split into a failure list of order code, status code and message
 * and a success list of PrintInfoResponse objects. It has the same shape as
 * GetPrintInfoByOrderResponse but declares its own FailListBean. The failure entries of the two
 * classes are therefore distinct types and can't be assigned to each other.
 */
package com.brivitro.zqprinter.api.entity.response;

import com.brivitro.db.bean.PrintInfoResponse;

import java.util.List;

public class ReCreateOrderResponse {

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
     * Failure entry for a re-created order; statusCode is a String, so compare it with equals.
     */
    public static class FailListBean {

        private String message; //操作结果描述
        private String orderCode; //订单号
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
