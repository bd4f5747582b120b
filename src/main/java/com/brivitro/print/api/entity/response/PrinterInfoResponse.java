/*
 * One page of print records together with its paging values and QR code; unlike the request, the
 * paging fields are primitive ints and read as 0 when not filled.
 */
package com.brivitro.print.api.entity.response;

import com.brivitro.db.bean.PrintInfoResponse;

import java.util.List;

/**
 * 一页打印信息，带着请求的分页和二维码
 */
public class PrinterInfoResponse {
    private List<PrintInfoResponse> data;
    private int pageIndex;
    private int pageNumber;
    private int pageCount;
    private String qrCode;

    public List<PrintInfoResponse> getData() {
        return data;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getQrCode() {
        return qrCode;
    }
}
