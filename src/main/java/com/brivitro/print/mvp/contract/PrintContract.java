/*
 * Defines the contract for print follow-up calls: returning bill codes, writing back non-business
 * batches, cancelling printed orders and pushing to a remote device. View receives the
 * cancellation results and shows messages. Presenter takes the request data and, for the pushes,
 * an observer from the caller. Model returns Observables, which PrintModel obtains from two
 * repositories.
 */
package com.brivitro.print.mvp.contract;

import android.content.Context;

import com.brivitro.base.LifecycleMessageView;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.net.HttpResult;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.print.api.entity.request.BackBillCodeRequest;
import com.brivitro.print.api.entity.request.CancelPrintedOrderRequest;
import com.brivitro.print.api.entity.request.PrintRecordWriteBackRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceNonRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceRequest;
import com.brivitro.print.api.entity.response.CancelPrintedOrderResponse;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.List;

public interface PrintContract {
    /**
     * Redeclares bindLifecycle and showMessage from LifecycleMessageView and adds only the
     * cancellation callback.
     */
    interface View extends LifecycleMessageView {
        @Override
        <T> LifecycleTransformer<T> bindLifecycle();

        void cancelPrintedSuccess(List<CancelPrintedOrderResponse> cancelPrintedOrderResponses);

        @Override
        void showMessage(String message);
    }

    interface Presenter {
        /**
         * Takes a DbContract.Presenter along with the records, so an implementation can reach the
         * local print store through it.
         */
        void backBillCode(Context context, List<PrintInfoResponse> printInfoBeen, DbContract.Presenter dbPresenter);

        /**
         * Takes only batch codes, unlike backBillCode, which takes full records.
         */
        void backNonBusiness(Context context, List<String> batchCodeList);

        void cancelPrintedOrder(CancelPrintedOrderRequest request);

        /**
         * The caller supplies the observer, so push results go to the caller and not to the View.
         */
        void pushToRemoteDevice(PushToRemoteDeviceRequest request, ErrorHandlingObserver observer);

        void pushToRemoteDeviceNonBusiness(PushToRemoteDeviceNonRequest request, ErrorHandlingObserver observer);
    }

    interface Model {

        /**
         * Bill-code return takes a list of requests, while every other Model call takes a single
         * request.
         */
        Observable<String> backBillCode(List<BackBillCodeRequest> billCodeRequests);

        Observable<String> backNonBusiness(PrintRecordWriteBackRequest request);

        Observable<List<CancelPrintedOrderResponse>> cancelPrintedOrder(CancelPrintedOrderRequest request);

        /**
         * Both push calls yield HttpResult, while the write-back calls yield String.
         */
        Observable<HttpResult> pushToRemoteDevice(PushToRemoteDeviceRequest request);

        Observable<HttpResult> pushToRemoteDeviceNonBusiness(PushToRemoteDeviceNonRequest request);
    }
}
