/*
 * Record-screen callbacks on top of LifecycleMessageView, with separate error and notice channels
 * and one display method per RecordApi result.
 */
package com.brivitro.zqprinter.contract;

import com.brivitro.base.LifecycleMessageView;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;

import java.util.List;

public interface RecordView extends LifecycleMessageView
{

    void showReCreateOrder(ReCreateOrderResponse reCreateOrderResponse);

    /**
     * Receives the success indicator as a String, not a boolean, alongside the message.
     */
    void showVerifyResult(String success, String message);

    void showPrintInfo(GetPrintInfoByOrderResponse response);

    void showCancelOrders(List<CancelOrderResponse> response);

    void showRecordError(String message);

    void showRecordNotice(String message);

    void showDeviceList(List<QueryDeviceListResponse> response);

    void showRecordInfo(RecordOrderInfoResponse response);
}
