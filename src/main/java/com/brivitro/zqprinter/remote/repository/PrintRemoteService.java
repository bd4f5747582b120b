/*
 * Declares six calls for print records, orders and devices, each taking one request object and
 * returning an RxJava Observable of the decoded answer. getRecordInfo and getGiveItToMeRecord
 * share the same request and response types, so only the method chosen tells them apart.
 */
package com.brivitro.zqprinter.remote.repository;

import com.brivitro.zqprinter.api.entity.request.CancelOrderRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.request.QueryDeviceListRequest;
import com.brivitro.zqprinter.api.entity.request.ReCreateOrderRequest;
import com.brivitro.zqprinter.api.entity.request.RecordInfoRequest;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * The device print-record calls, as PrintRemoteFactory serves them.
 */
public interface PrintRemoteService {

    Observable<GetPrintInfoByOrderResponse> getPrintInfoByOrder(GetPrintInfoByOrderRequest model);

    /**
     * Emits a List of results for a single request rather than one response object;
     * queryDeviceList does the same.
     */
    Observable<List<CancelOrderResponse>> cancelOrder(CancelOrderRequest model);

    Observable<RecordOrderInfoResponse> getRecordInfo(RecordInfoRequest model);

    Observable<RecordOrderInfoResponse> getGiveItToMeRecord(RecordInfoRequest model);

    Observable<List<QueryDeviceListResponse>> queryDeviceList(QueryDeviceListRequest model);

    Observable<ReCreateOrderResponse> reCreateOrder(ReCreateOrderRequest request);
}
