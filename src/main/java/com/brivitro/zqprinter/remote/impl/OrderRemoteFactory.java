/*
 * Queries order information and triggers SMS authentication through a PhoneService proxy built
 * with the print-manager configuration. Both calls post to the base address itself. The JSON
 * request goes in a data field, and a fixed msg_type string selects the operation. The server's
 * payload arrives as a string: queryOrderInfo parses it into a typed list, and sendSms returns it
 * unchanged. getInstance creates the single instance lazily.
 */
package com.brivitro.zqprinter.remote.impl;

import com.google.gson.reflect.TypeToken;
import com.brivitro.net.ResultTransformers;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.zqprinter.remote.repository.OrderRemoteService;
import com.brivitro.zqprinter.api.entity.request.OrderInfoRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsRequest;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;
import com.brivitro.zqprinter.remote.service.PhoneService;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @describe 底单RemoteFactory
 */

public class OrderRemoteFactory extends RetrofitApi implements OrderRemoteService {

    private static volatile OrderRemoteFactory instance;
    private PhoneService phoneService;

    private OrderRemoteFactory() {
        phoneService = createPrintManagerService(PhoneService.class);
    }

    /**
     * Uses the same double-checked locking as the other remote factories, so the constructor runs
     * at most once and one PhoneService proxy is shared.
     */
    public static OrderRemoteFactory getInstance() {
        OrderRemoteFactory result = instance;
        if (result == null) {
            synchronized (OrderRemoteFactory.class) {
                result = instance;
                if (result == null) {
                    instance = result = new OrderRemoteFactory();
                }
            }
        }
        return result;
    }

    @Override
    public Observable<List<OrderInfoResponse>> queryOrderInfo(OrderInfoRequest model) {
        // The msg_type value "PhoneAllOrderInfo" chooses the order query at the shared endpoint.
        return phoneService.getAllOrderInfo(JsonUtil.toJson(model),
                "PhoneAllOrderInfo")
                .compose(ResultTransformers.<String>handleResult())
                .map(new Function<String, List<OrderInfoResponse>>() {
                    @Override
                    public List<OrderInfoResponse> apply(@NonNull String s) throws Exception {
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<OrderInfoResponse> at run time, which a class literal cannot carry
                        // because of erasure, so fromJson learns the element type.
                        Type type = new TypeToken<List<OrderInfoResponse>>(){}.getType();
                        return (List<OrderInfoResponse>) JsonUtil.fromJson(s.toString(), type);
                    }
                });
    }

    @Override
    public Observable<String> sendSms(SendSmsRequest body) {
        // The msg_type value "PhoneSMSAuth" picks the SMS operation at the same endpoint, and the
        // string payload passes straight to the caller.
        return phoneService.smsAuth(JsonUtil.toJson(body),
                "PhoneSMSAuth")
                .compose(ResultTransformers.handleResult());
    }
}
