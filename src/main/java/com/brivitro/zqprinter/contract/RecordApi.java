/*
 * Reactive calls behind the record screen. Cancellation and the device list emit lists, while the
 * other calls emit single typed responses.
 */
package com.brivitro.zqprinter.contract;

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

public interface RecordApi
{
    Observable<GetPrintInfoByOrderResponse> getPrintInfoByOrder(GetPrintInfoByOrderRequest request);

    /**
     * Emits a list of cancel results rather than one response.
     */
    Observable<List<CancelOrderResponse>> cancelOrder(CancelOrderRequest request);

    Observable<RecordOrderInfoResponse> getRecordInfo(RecordInfoRequest request);

    /**
     * Same request and response types as getRecordInfo; the two differ only in which call is made.
     */
    Observable<RecordOrderInfoResponse> queryRecord(RecordInfoRequest request);

    Observable<List<QueryDeviceListResponse>> queryDeviceList(QueryDeviceListRequest request);

    Observable<ReCreateOrderResponse>reCreateOrder(ReCreateOrderRequest request);
}
