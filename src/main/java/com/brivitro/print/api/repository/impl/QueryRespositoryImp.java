/*
 * Singleton implementation of QueryRepository. It builds MainService with BaseRepository's
 * one-argument createService, so calls go to the print host over the 10-second QueryOkhttpProvider
 * client, and printer lookups retry on error through RetryWithDelay.
 */
package com.brivitro.print.api.repository.impl;

import com.brivitro.net.ResultTransformers;
import com.brivitro.net.RetryWithDelay;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.print.api.entity.request.PrinterInfoRequest;
import com.brivitro.print.api.entity.response.PrinterInfoResponse;
import com.brivitro.print.api.repository.QueryRepository;
import com.brivitro.print.api.service.MainService;

import io.reactivex.Observable;

/**
 * 描述: QueryRespositoryImp
 */
public class QueryRespositoryImp extends BaseRepository implements QueryRepository {
    private static volatile QueryRespositoryImp instance;
    private MainService mainService;

    /**
     * Service creation happens once here, on the first getInstance call, while the class lock is
     * held.
     */
    private QueryRespositoryImp() {
        mainService = createService(MainService.class);
    }

    public static QueryRespositoryImp getInstance() {
        if (instance == null) {
            synchronized (QueryRespositoryImp.class) {
                if (instance == null) {
                    instance = new QueryRespositoryImp();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<PrinterInfoResponse> getPrinterInfo(PrinterInfoRequest printerInfoRequest) {
        // handleResult runs before retryWhen, so any upstream error, from the HTTP call or from
        // handleResult, resubscribes and reissues the request through RetryWithDelay(2, 1).
        return mainService
                .getPrinterInfo(JsonUtil.toJson(printerInfoRequest))
                .compose(ResultTransformers.<PrinterInfoResponse>handleResult())
                .retryWhen(new RetryWithDelay(2, 1));
    }

}
