/*
 * Implements RecordApi as a thin pass-through to a PrintRemoteService obtained from
 * PrintRemoteFactory.getInstance() at construction. Each method forwards its request and returns
 * the service's Observable untouched, leaving subscription and error handling to
 * PrintPresenterImpl. Most names match the service, and queryRecord is the exception.
 */
package com.brivitro.zqprinter.remote;

import com.brivitro.zqprinter.remote.repository.PrintRemoteService;
import com.brivitro.zqprinter.remote.impl.PrintRemoteFactory;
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
import com.brivitro.zqprinter.contract.RecordApi;

import io.reactivex.Observable;

import java.util.List;

public class PrintRemoteApi implements RecordApi {

    /**
     * Fetched once in the constructor and shared by all six methods.
     */
    private PrintRemoteService service;

    public PrintRemoteApi() {
        service = PrintRemoteFactory.getInstance();
    }

    @Override
    public Observable<GetPrintInfoByOrderResponse> getPrintInfoByOrder(GetPrintInfoByOrderRequest request) {
        return service.getPrintInfoByOrder(request);
    }

    @Override
    public Observable<List<CancelOrderResponse>> cancelOrder(CancelOrderRequest request) {
        return service.cancelOrder(request);
    }

    @Override
    public Observable<RecordOrderInfoResponse> getRecordInfo(RecordInfoRequest request) {
        return service.getRecordInfo(request);
    }

    @Override
    public Observable<RecordOrderInfoResponse> queryRecord(RecordInfoRequest request) {
        // queryRecord and getRecordInfo take the same request and return the same response type
        // but reach different service methods; this one calls getGiveItToMeRecord.
        return service.getGiveItToMeRecord(request);
    }

    @Override
    public Observable<List<QueryDeviceListResponse>> queryDeviceList(QueryDeviceListRequest request) {
        return service.queryDeviceList(request);
    }

    @Override
    public Observable<ReCreateOrderResponse> reCreateOrder(ReCreateOrderRequest request) {
        return service.reCreateOrder(request);
    }
}
