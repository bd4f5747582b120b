/*
 * Describes one lookup of print information, either a page for a QR code or an explicit list of
 * order numbers; nothing here enforces that only one form is filled.
 */
package com.brivitro.print.api.entity.request;

import java.util.List;

/**
 * 按二维码分页, 或按订单号列表获取打印信息
 */
public class PrinterInfoRequest {

    private String deviceId;
    /**
     * The paging values are Integer rather than int, so they can stay null when the order-list
     * form is used.
     */
    private Integer pageIndex;
    private Integer pageNumber;
    private Integer pageCount;
    private String qrCode;
    private List<String> orderList;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public List<String> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }
}
