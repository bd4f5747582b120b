/*
 * Implements OrderApi by forwarding each request to an OrderRemoteService, obtained from
 * OrderRemoteFactory.getInstance() in the constructor, and returning its Observable unchanged.
 * getOrderInfo is served by the service's queryOrderInfo.
 */
package com.brivitro.zqprinter.remote;

import com.brivitro.zqprinter.remote.repository.OrderRemoteService;
import com.brivitro.zqprinter.remote.impl.OrderRemoteFactory;
import com.brivitro.zqprinter.api.entity.request.OrderInfoRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsRequest;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;
import com.brivitro.zqprinter.contract.OrderApi;

import io.reactivex.Observable;

import java.util.List;

public class OrderRemoteApi implements OrderApi {

    /**
     * Looked up once in the constructor and shared by both methods.
     */
    private OrderRemoteService service;

    public OrderRemoteApi() {
        service = OrderRemoteFactory.getInstance();
    }

    @Override
    public Observable<List<OrderInfoResponse>> getOrderInfo(OrderInfoRequest request) {
        return service.queryOrderInfo(request);
    }

    @Override
    public Observable<String> sendSms(SendSmsRequest request) {
        return service.sendSms(request);
    }

}
