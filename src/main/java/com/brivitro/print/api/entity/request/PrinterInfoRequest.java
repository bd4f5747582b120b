package com.brivitro.print.api.entity.request;

import java.util.List;

/**
 * 按二维码分页或按订单号取打印信息
 */
public class PrinterInfoRequest {
    private String deviceId;
    private int pageIndex;
    private int pageNumber;
    private int pageCount;
    private String qrCode;
    private List<String> orderList;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }
}
