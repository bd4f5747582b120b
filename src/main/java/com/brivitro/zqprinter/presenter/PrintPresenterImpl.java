/*
 * Drives the print-record screen. Each request method calls the RecordApi, composes the Observable
 * with view.bindLifecycle(), and passes the result to a RecordView method. Every failure path here
 * first calls CommonDialogs.dismissLoading() and then reports the error through a view method
 * chosen per request: showVerifyResult with the error code for print info and re-created orders,
 * showMessage for cancels, showRecordNotice for records, and showRecordError for devices. The view
 * and the api are set once in the constructor and shared by all requests.
 */
package com.brivitro.zqprinter.presenter;

import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.net.ErrorHandlingObserver;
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
import com.brivitro.zqprinter.contract.RecordActions;
import com.brivitro.zqprinter.contract.RecordApi;
import com.brivitro.zqprinter.contract.RecordView;
import com.brivitro.zqprinter.remote.PrintRemoteApi;

import java.util.List;

public class PrintPresenterImpl implements RecordActions {

    /**
     * Receives every result and error, and also supplies the lifecycle transformer each request is
     * composed with.
     */
    private RecordView view;
    /**
     * Fixed to a PrintRemoteApi by the constructor.
     */
    private RecordApi api;

    public PrintPresenterImpl(RecordView view) {
        this.view = view;
        api = new PrintRemoteApi();
    }

    @Override
    public void requestPrintInfoByOrder(GetPrintInfoByOrderRequest request) {
        api.getPrintInfoByOrder(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<GetPrintInfoByOrderResponse>() {
            @Override
            public void onNext(GetPrintInfoByOrderResponse getPrintInfoByOrderResponse) {
                view.showPrintInfo(getPrintInfoByOrderResponse);
            }

            @Override
            protected void onErrorResponse(String message, String code) {
				CommonDialogs.dismissLoading();
                // The error code travels with the message here, so the view can react to specific
                // codes rather than only showing text.
                view.showVerifyResult(message, code);
            }
        });
    }

    @Override
    public void requestCancelOrder(CancelOrderRequest request) {
        api.cancelOrder(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<List<CancelOrderResponse>>() {
            @Override
            protected void onErrorResponse(String errorMsg, String code) {
				CommonDialogs.dismissLoading();
                view.showMessage(errorMsg);
            }

            @Override
            public void onNext(List<CancelOrderResponse> cancelOrderResponse) {
                // The list of cancel results is passed through unchanged.
                view.showCancelOrders(cancelOrderResponse);
            }
        });
    }

    @Override
    public void requestRecordInfo(RecordInfoRequest request) {
        // This call and requestRecordDetail share the request type, the response type and the view
        // callbacks; they differ only in the api method, getRecordInfo here and queryRecord there.
        api.getRecordInfo(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<RecordOrderInfoResponse>() {
            @Override
            public void onNext(RecordOrderInfoResponse recordOrderInfoResponse) {
                view.showRecordInfo(recordOrderInfoResponse);
            }

            @Override
            protected void onErrorResponse(String errorMsg, String code) {
				CommonDialogs.dismissLoading();
                view.showRecordNotice(errorMsg);
            }
        });
    }

    @Override
    public void requestRecordDetail(RecordInfoRequest request) {
        // Results land in the same showRecordInfo and showRecordNotice as requestRecordInfo, so
        // the view cannot tell from the callback which call produced them.
        api.queryRecord(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<RecordOrderInfoResponse>() {
            @Override
            public void onNext(RecordOrderInfoResponse recordOrderInfoResponse) {
                view.showRecordInfo(recordOrderInfoResponse);
            }

            @Override
            protected void onErrorResponse(String errorMsg, String code) {
				CommonDialogs.dismissLoading();
                view.showRecordNotice(errorMsg);
            }
        });
    }

    @Override
    public void requestDeviceList(QueryDeviceListRequest request) {
        api.queryDeviceList(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<List<QueryDeviceListResponse>>() {
            @Override
            protected void onErrorResponse(String errorMsg, String code) {
				CommonDialogs.dismissLoading();
                view.showRecordError(errorMsg);
            }

            @Override
            public void onNext(List<QueryDeviceListResponse> response) {
				// This is the only request in this class that also dismisses the loading dialog on
				// success, and it does so before the list is shown.
				CommonDialogs.dismissLoading();
                view.showDeviceList(response);
            }
        });
    }

    @Override
    public void requestReCreateOrder(ReCreateOrderRequest request) {
        api.reCreateOrder(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<ReCreateOrderResponse>() {
            @Override
            public void onNext(ReCreateOrderResponse response) {
                view.showReCreateOrder(response);
            }

            @Override
            protected void onErrorResponse(String errorMsg, String code) {
				CommonDialogs.dismissLoading();
                // Failure reports both message and code through showVerifyResult, the same
                // callback that requestPrintInfoByOrder uses.
                view.showVerifyResult(errorMsg, code);
            }
        });
    }

}
