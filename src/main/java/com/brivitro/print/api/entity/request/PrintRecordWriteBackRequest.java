/*
 * Wraps the ids of printed records being reported back; the setter keeps the given list itself
 * rather than a copy.
 */
package com.brivitro.print.api.entity.request;

import java.util.List;

/**
 * 非业务打印记录回写
 */
public class PrintRecordWriteBackRequest {

    private List<String> recordIds;

    public List<String> getRecordIds() {
        return recordIds;
    }

    public void setRecordIds(List<String> recordIds) {
        this.recordIds = recordIds;
    }
}
