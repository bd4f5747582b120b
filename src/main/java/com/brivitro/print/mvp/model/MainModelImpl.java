/*
 * Implements the main-screen Model by forwarding each request to a repository singleton.
 * Printer-info lookups go to the query repository, while heartbeat, write-back and print-order
 * polling go to the main repository. Neither request nor Observable is changed here, and
 * subscribing is left to the presenter.
 */
package com.brivitro.print.mvp.model;

import com.brivitro.print.api.entity.request.HeartBeatRequest;
import com.brivitro.print.api.entity.request.PrintWriteBackRequest;
import com.brivitro.print.api.entity.request.PrinterInfoRequest;
import com.brivitro.print.api.entity.request.QueryPrintRequest;
import com.brivitro.print.api.entity.response.PrinterInfoResponse;
import com.brivitro.print.api.entity.response.QueryPrintResponse;
import com.brivitro.print.api.repository.MainRepository;
import com.brivitro.print.api.repository.QueryRepository;
import com.brivitro.print.api.repository.impl.MainRespositoryImp;
import com.brivitro.print.api.repository.impl.QueryRespositoryImp;
import com.brivitro.print.mvp.contract.MainContract;

import io.reactivex.Observable;

import java.util.List;

public class MainModelImpl implements MainContract.Model {

    /**
     * Both singletons are fetched once, when an instance is created, and kept for its lifetime.
     */
    private MainRepository mainRepository = MainRespositoryImp.getInstance();
    private QueryRepository queryRepository = QueryRespositoryImp.getInstance();

    @Override
    public Observable<PrinterInfoResponse> getPrinterInfo(PrinterInfoRequest request) {
        // Only this call uses the query repository; the QR and order-list fetches both come
        // through here.
        return queryRepository.getPrinterInfo(request);
    }

    @Override
    public Observable<String> heartBeat(HeartBeatRequest request) {
        return mainRepository.heartBeat(request);
    }

    @Override
    public Observable<String> printWriteBack(PrintWriteBackRequest request) {
        // Carries the batch codes gathered by MainPresenterImpl.printWriteBack.
        return mainRepository.printWriteBack(request);
    }

    @Override
    public Observable<List<QueryPrintResponse>> queryPrintOrder(QueryPrintRequest request) {
        // Yields the list that MainPresenterImpl.queryPrintOrder checks for null or empty before
        // any write-back.
        return mainRepository.queryPrintOrder(request);
    }


}
