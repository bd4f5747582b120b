/*
 * Two request methods for the order screen, one for order info and one for sending an SMS, neither
 * returning a value.
 */
package com.brivitro.zqprinter.contract;

import com.brivitro.zqprinter.api.entity.request.OrderInfoRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsRequest;

public interface OrderActions
{
    void requestOrderInfo(OrderInfoRequest request);

    void requestSendSms(SendSmsRequest request);
}
