/*
 * Reports an int count of successes together with a list of failure entries, each holding only a
 * message string.
 */
package com.brivitro.zqprinter.api.entity.response;

import java.util.List;

public class AddAddressResponse {
    private int successCount;
    /**
     * Null until set, and nothing ties its size to successCount.
     */
    private List<FailListBean> failList;

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public List<FailListBean> getFailList() {
        return failList;
    }

    public void setFailList(List<FailListBean> failList) {
        this.failList = failList;
    }

    public static class FailListBean {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
