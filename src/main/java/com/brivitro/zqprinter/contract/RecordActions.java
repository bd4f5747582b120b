/*
 * Six void requests for the record screen, covering print info, order cancellation, record info
 * and detail, the device list and order re-creation.
 */
package com.brivitro.zqprinter.contract;

import com.brivitro.zqprinter.api.entity.request.CancelOrderRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.request.QueryDeviceListRequest;
import com.brivitro.zqprinter.api.entity.request.ReCreateOrderRequest;
import com.brivitro.zqprinter.api.entity.request.RecordInfoRequest;

public interface RecordActions
{
    void requestPrintInfoByOrder(GetPrintInfoByOrderRequest request);

    void requestCancelOrder(CancelOrderRequest request);

    /**
     * Shares RecordInfoRequest with requestRecordDetail below; only the method chosen separates
     * the two.
     */
    void requestRecordInfo(RecordInfoRequest request);

    void requestRecordDetail(RecordInfoRequest request);

    void requestDeviceList(QueryDeviceListRequest request);

    void requestReCreateOrder(ReCreateOrderRequest request);
}
