/*
 * Reactive order calls: order info emits a list of responses, and the SMS call emits a plain
 * string.
 */
package com.brivitro.zqprinter.contract;

import com.brivitro.zqprinter.api.entity.request.OrderInfoRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsRequest;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;

import io.reactivex.Observable;

import java.util.List;

public interface OrderApi
{
    Observable<List<OrderInfoResponse>> getOrderInfo(OrderInfoRequest orderInfoRequest);

    /**
     * Emits a bare String rather than a typed response object.
     */
    Observable<String> sendSms(SendSmsRequest sendSmsRequest);

}
