/*
 * Singleton implementation of MainRepository that talks to the print host. Each method serializes
 * its request with JsonUtil, calls the matching MainService method with that JSON string, and
 * composes ResultTransformers.handleResult so the Observable emits the typed payload. Only
 * printWriteBack adds retries.
 */
package com.brivitro.print.api.repository.impl;

import com.brivitro.net.ResultTransformers;
import com.brivitro.net.RetryWithDelay;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.print.api.entity.request.BackBillCodeRequest;
import com.brivitro.print.api.entity.request.CancelPrintedOrderRequest;
import com.brivitro.print.api.entity.request.HeartBeatRequest;
import com.brivitro.print.api.entity.request.PrintWriteBackRequest;
import com.brivitro.print.api.entity.request.QueryPrintRequest;
import com.brivitro.print.api.entity.response.CancelPrintedOrderResponse;
import com.brivitro.print.api.entity.response.QueryPrintResponse;
import com.brivitro.print.api.repository.MainRepository;
import com.brivitro.print.api.service.MainService;

import io.reactivex.Observable;

import java.util.List;

public class MainRespositoryImp extends BaseRepository implements MainRepository {

    /**
     * volatile, so a thread that reads a non-null instance also sees its fully assigned
     * mainService.
     */
    private static volatile MainRespositoryImp instance;
    private MainService mainService;

    /**
     * Private, so instances come only from getInstance; the service is built once here over the
     * 6-second NewOkhttpProvider client.
     */
    private MainRespositoryImp() {
        mainService = createService(MainService.class, "http://print.example");
    }

    public static MainRespositoryImp getInstance() {
        // The first check skips locking once the instance exists; the second, under the class
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (MainRespositoryImp.class) {
                if (instance == null) {
                    instance = new MainRespositoryImp();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<List<QueryPrintResponse>> queryPrintOrder(QueryPrintRequest request) {
        return mainService.queryPrintOrder(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> backBillCode(List<BackBillCodeRequest> request) {
        return mainService.backBillCode(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> printWriteBack(PrintWriteBackRequest request) {
        // The explicit String type argument fixes handleResult's output type before retryWhen; any
        // upstream error resubscribes through RetryWithDelay(2, 1), which reissues the HTTP call.
        return mainService.printWriteBack(JsonUtil.toJson(request))
                .compose(ResultTransformers.<String>handleResult())
                .retryWhen(new RetryWithDelay(2, 1));
    }

    @Override
    public Observable<String> heartBeat(HeartBeatRequest request) {
        return mainService.heartBeat(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<List<CancelPrintedOrderResponse>> cancelPrintedOrder(CancelPrintedOrderRequest request) {
        return mainService.cancelPrintedOrder(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

}
