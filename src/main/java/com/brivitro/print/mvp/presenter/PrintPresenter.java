/*
 * Builds server requests from print records and sends them through PrintModel, subscribing to each
 * observable it returns. backBillCode turns every PrintInfoResponse into a BackBillCodeRequest and
 * sends them as one batch. On success it marks each record as uploaded and saves it through the
 * DbContract.Presenter it is given. backNonBusiness sends the non-empty record ids and only logs
 * the outcome, and cancelPrintedOrder reports back to the view under its lifecycle. The two push
 * methods hand the caller's own observer to the model's observable.
 */
package com.brivitro.print.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.print.api.entity.request.BackBillCodeRequest;
import com.brivitro.print.api.entity.request.CancelPrintedOrderRequest;
import com.brivitro.print.api.entity.request.PrintRecordWriteBackRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceNonRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceRequest;
import com.brivitro.print.api.entity.response.CancelPrintedOrderResponse;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.contract.PrintContract;
import com.brivitro.print.mvp.model.PrintModel;
import com.brivitro.utils.common.DebugLog;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印
 */
public class PrintPresenter implements PrintContract.Presenter {

    /**
     * Created at construction, so both constructors have a model; only cancelPrintedOrder reads
     * view.
     */
    private PrintContract.Model model = new PrintModel();
    private PrintContract.View view;
    /**
     * Re-read from AppSettings at the start of each backBillCode call and copied into every
     * request of that batch.
     */
    private String             deviceCode;

    /**
     * With this constructor view stays null, so cancelPrintedOrder needs an instance made with the
     * view constructor.
     */
    public PrintPresenter() {

    }

    public PrintPresenter(PrintContract.View view) {
        this.view = view;
    }


    @Override
    public void backBillCode(final Context context, final List<PrintInfoResponse> list, final DbContract.Presenter dbPresenter) {
        deviceCode = AppSettings.getInstance().getDeviceCode();
        List<BackBillCodeRequest> requests = new ArrayList<>();
        for (PrintInfoResponse response : list) {
            BackBillCodeRequest request = new BackBillCodeRequest();
            request.setSignId(response.getId() + "");
            request.setOrderCode(response.getOrderId());
            request.setBillCode(response.getMailno());
            request.setDeviceId(AppSettings.getInstance().getDeviceId());
            request.setCustomerId(response.getCustomerId());
            // Optional fields are copied only when non-empty, so a null or empty value leaves the
            // request field unset.
            if (!TextUtils.isEmpty(response.getSpare())) {
                request.setSpare(response.getSpare());
            }
            if (!TextUtils.isEmpty(response.getChannel())) {
                request.setChannel(response.getChannel());
            }
            if (!TextUtils.isEmpty(response.getPrintWay())) {
                request.setPrintWay(response.getPrintWay());
            }
            request.setDeviceCode(deviceCode);
            request.setPrintWaybillType(response.getPrintWaybillType());
            // For the two back-waybill template types, the bill code set from mailno above is
            // overwritten with the appreciation back bill code.
            if (PrintTempName.ONE_BACK.getName() == response.getPrintWaybillType()
              || PrintTempName.THREE_BACK.getName() == response.getPrintWaybillType()) {
                request.setBillCode(response.getAppreciationBackBillCode());
            }

            requests.add(request);
        }

        // All requests go in a single call, and onErrorResponse is empty, so a failure leaves
        // every record's upload status unchanged.
        model.backBillCode(requests).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            protected void onErrorResponse(String message, String code) {
            }

            @Override
            public void onNext(@NonNull String s) {
                // Records already at upload status "1" are skipped, so they are not written again.
                // Every other record is set to "1" and saved through dbPresenter.updatePrinter
                // with the captured context.
                for (PrintInfoResponse response : list) {
                    if ("1".equals(response.getUploadStatus())) {
                        continue;
                    }
                    response.setUploadStatus("1");
                    dbPresenter.updatePrinter(response, context);
                }

            }
        });
    }

    @Override
    public void backNonBusiness(Context context, List<String> signIds) {
        PrintRecordWriteBackRequest request = new PrintRecordWriteBackRequest();
        List<String> recordId = new ArrayList<>();
        // Null or empty ids are dropped, so {"7", "", null} sends ["7"]. An empty input list still
        // sends a request, with an empty id list.
        for (String id : signIds) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            recordId.add(id);
        }
        request.setRecordIds(recordId);
        // The result is only logged; nothing reaches the view or the database.
        model.backNonBusiness(request).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            protected void onErrorResponse(String message, String code) {
                DebugLog.debug("backNonBusiness", message);
            }

            @Override
            public void onNext(@NonNull String s) {
                DebugLog.debug("backNonBusiness", " onNext" + s);
            }
        });

    }

    @Override
    public void cancelPrintedOrder(CancelPrintedOrderRequest request) {
        // compose(view.bindLifecycle()) ties the subscription to the view's lifecycle. Errors go
        // to view.showMessage and the returned list goes to view.cancelPrintedSuccess.
        model.cancelPrintedOrder(request)
          .compose(view.bindLifecycle())
          .subscribe(new ErrorHandlingObserver<List<CancelPrintedOrderResponse>>() {
              @Override
              protected void onErrorResponse(String message, String code) {
                  view.showMessage(message);
              }

              @Override
              public void onNext(List<CancelPrintedOrderResponse> list) {
                  view.cancelPrintedSuccess(list);
              }
          });


    }

    @Override
    public void pushToRemoteDevice(PushToRemoteDeviceRequest request, ErrorHandlingObserver observer) {
        // The caller's observer gets the model's result directly, with no lifecycle binding or
        // handling here.
        model.pushToRemoteDevice(request)
          .subscribe(observer);
    }

    @Override
    public void pushToRemoteDeviceNonBusiness(PushToRemoteDeviceNonRequest request, ErrorHandlingObserver observer) {
        // Same pass-through as pushToRemoteDevice, for the non-business request.
        model.pushToRemoteDeviceNonBusiness(request)
          .subscribe(observer);
    }
}
