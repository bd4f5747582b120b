/*
 * Declares the main print-order calls as RxJava Observables: querying orders, sending bill codes
 * back, writing back print results, a heartbeat and cancelling printed orders. MainRespositoryImp
 * implements each one by serializing the request to JSON and calling MainService.
 */
package com.brivitro.print.api.repository;

import com.brivitro.print.api.entity.request.BackBillCodeRequest;
import com.brivitro.print.api.entity.request.CancelPrintedOrderRequest;
import com.brivitro.print.api.entity.request.HeartBeatRequest;
import com.brivitro.print.api.entity.request.PrintWriteBackRequest;
import com.brivitro.print.api.entity.request.QueryPrintRequest;
import com.brivitro.print.api.entity.response.CancelPrintedOrderResponse;
import com.brivitro.print.api.entity.response.QueryPrintResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述: MainRepository
 */
public interface MainRepository {

    Observable<List<QueryPrintResponse>> queryPrintOrder(QueryPrintRequest request);

    /**
     * Takes a list, so several bill codes go out in one call as a single serialized value.
     */
    Observable<String> backBillCode(List<BackBillCodeRequest> request);

    Observable<String> printWriteBack(PrintWriteBackRequest request);

    Observable<String> heartBeat(HeartBeatRequest request);

    Observable<List<CancelPrintedOrderResponse>> cancelPrintedOrder(CancelPrintedOrderRequest request);

}
