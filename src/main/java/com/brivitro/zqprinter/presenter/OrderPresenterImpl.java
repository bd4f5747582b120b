/*
 * Connects the order screen to the order service. requestOrderInfo loads order details into
 * showOrderInfo, and requestSendSms requests an SMS code and confirms the send to the view. Each
 * call composes the OrderApi Observable with view.bindLifecycle() and subscribes an
 * ErrorHandlingObserver that sends success and failure to the view.
 */
package com.brivitro.zqprinter.presenter;

import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.zqprinter.api.entity.request.OrderInfoRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsRequest;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;
import com.brivitro.zqprinter.contract.OrderActions;
import com.brivitro.zqprinter.contract.OrderApi;
import com.brivitro.zqprinter.contract.OrderView;
import com.brivitro.zqprinter.remote.OrderRemoteApi;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class OrderPresenterImpl implements OrderActions {

    private OrderView view;
    private OrderApi api;

    public OrderPresenterImpl(OrderView view) {
        this.view = view;
        // The api is fixed to an OrderRemoteApi here; the view also supplies the lifecycle
        // transformer for both requests.
        api = new OrderRemoteApi();
    }

    @Override
    public void requestOrderInfo(OrderInfoRequest request) {
        // Failure closes the shared loading dialog, shows the message, and then calls hideLoading;
        // success leaves loading to the view's showOrderInfo.
        api.getOrderInfo(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<List<OrderInfoResponse>>() {
            @Override
            protected void onErrorResponse(String message, String code) {
				CommonDialogs.dismissLoading();
                view.showMessage(message);
                view.hideLoading();
            }

            @Override
            public void onNext(@NonNull List<OrderInfoResponse> orderInfoResponse) {
                view.showOrderInfo(orderInfoResponse);
            }
        });
    }

    @Override
    public void requestSendSms(SendSmsRequest request) {
        api.sendSms(request).compose(view.bindLifecycle()).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            protected void onErrorResponse(String errorMsg, String code) {
                view.showMessage(errorMsg);
            }

            @Override
            public void onNext(@NonNull String s) {
                // The response string is ignored, and the view always receives the same fixed
                // confirmation text.
                view.getVerifySuccess("验证码已发送");
            }
        });
    }

}
