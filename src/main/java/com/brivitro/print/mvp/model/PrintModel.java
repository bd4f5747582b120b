/*
 * Implements the print Model by forwarding each request to one of two repository singletons, both
 * fetched when an instance is created. Bill-code return and order cancellation go to the main
 * repository. Non-business write-back and both remote pushes go to the push-remote repository.
 * Nothing is changed on the way, and the caller subscribes to the Observables returned.
 */
package com.brivitro.print.mvp.model;

import com.brivitro.net.HttpResult;
import com.brivitro.print.api.entity.request.BackBillCodeRequest;
import com.brivitro.print.api.entity.request.CancelPrintedOrderRequest;
import com.brivitro.print.api.entity.request.PrintRecordWriteBackRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceNonRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceRequest;
import com.brivitro.print.api.entity.response.CancelPrintedOrderResponse;
import com.brivitro.print.api.repository.MainRepository;
import com.brivitro.print.api.repository.PushRemoteRepository;
import com.brivitro.print.api.repository.impl.MainRespositoryImp;
import com.brivitro.print.api.repository.impl.PushRemoteRespositoryImp;
import com.brivitro.print.mvp.contract.PrintContract;

import io.reactivex.Observable;

import java.util.List;

public class PrintModel implements PrintContract.Model {
    private MainRepository mainRepository = MainRespositoryImp.getInstance();
    private PushRemoteRepository pushRemoteRepository= PushRemoteRespositoryImp.getInstance();
    @Override
    public Observable<String> backBillCode(List<BackBillCodeRequest> billCodeRequests) {
        // The whole request list is sent in a single repository call.
        return mainRepository.backBillCode(billCodeRequests);
    }

    @Override
    public Observable<String> backNonBusiness(PrintRecordWriteBackRequest request) {
        // The non-business write-back calls the repository's printRecordWriteBack, not a method
        // with a matching name.
        return pushRemoteRepository.printRecordWriteBack(request);
    }

    @Override
    public Observable<List<CancelPrintedOrderResponse>> cancelPrintedOrder(CancelPrintedOrderRequest request) {
        // Returns the responses that the contract's View gets through cancelPrintedSuccess.
        return mainRepository.cancelPrintedOrder(request);
    }

    @Override
    public Observable<HttpResult> pushToRemoteDevice(PushToRemoteDeviceRequest request) {
        // Both push variants return HttpResult, which the caller's observer receives.
        return pushRemoteRepository.pushToRemoteDevice(request);
    }

    @Override
    public Observable<HttpResult> pushToRemoteDeviceNonBusiness(PushToRemoteDeviceNonRequest request) {
        return pushRemoteRepository.pushToRemoteDeviceNonBusiness(request);
    }
}
