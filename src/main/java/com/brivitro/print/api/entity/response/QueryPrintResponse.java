/*
 * Holds one answer to a print-information query: batch, channel and printer identifiers, a list of
 * PrintInfoResponse entries and a NonBusinessPrintInfo object. MainRepository.queryPrintOrder
 * emits a list of these, so one query can yield several, each with its own batch code.
 */
package com.brivitro.print.api.entity.response;

import com.brivitro.db.bean.NonBusinessPrintInfo;
import com.brivitro.db.bean.PrintInfoResponse;

import java.util.List;

/**
 * 描述: 打印信息查询
 */
public class QueryPrintResponse {

    private String batchCode;
    private String channelName;
    private NonBusinessPrintInfo nonBusinessPrintInfo;
    /**
     * getPrintInfo hands back this same list reference, so a caller that edits the list changes
     * this response too; the field stays null until setPrintInfo is called.
     */
    private List<PrintInfoResponse> printInfo;
    private String printerId;

    public String getBatchCode() {
        return batchCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public NonBusinessPrintInfo getNonBusinessPrintInfo() {
        return nonBusinessPrintInfo;
    }

    public List<PrintInfoResponse> getPrintInfo() {
        return printInfo;
    }

    public String getPrinterId() {
        return printerId;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setNonBusinessPrintInfo(NonBusinessPrintInfo nonBusinessPrintInfo) {
        this.nonBusinessPrintInfo = nonBusinessPrintInfo;
    }

    public void setPrintInfo(List<PrintInfoResponse> printInfo) {
        this.printInfo = printInfo;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }
}
