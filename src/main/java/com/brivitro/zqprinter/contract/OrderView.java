/*
 * Adds three callbacks to LifecycleMessageView: show an order list, report a verification success
 * message, and hide loading.
 */
package com.brivitro.zqprinter.contract;

import com.brivitro.base.LifecycleMessageView;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;

import java.util.List;

public interface OrderView extends LifecycleMessageView
{
    void showOrderInfo(List<OrderInfoResponse> list);

    void getVerifySuccess(String message);

    void hideLoading();
}
