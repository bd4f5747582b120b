/*
 * UI callbacks for the print flow on top of LifecycleMessageView. They cover loading state, the
 * rendered print image, notices and warnings, print info, analysis, order details, addresses,
 * created orders, progress and an empty state.
 */
package com.brivitro.zqprinter.contract;

import android.graphics.Bitmap;

import com.brivitro.base.LifecycleMessageView;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;

import java.util.List;

public interface PrintView extends LifecycleMessageView
{
    void setLoading(boolean isLoading);

    void hideLoading();

    /**
     * Receives the image both as a Bitmap and as a raw byte array, plus a boolean flag and the
     * order id.
     */
    void showPrintImage(Bitmap bitmap, byte[] array, boolean right, String orderId);

    void showNotice(String message);

    void showWarning(String message);

    void showPrintInfo(GetPrintInfoByOrderResponse response);

    void showAnalysis(AnalysisResponse mAnalysisResponse);

    void showOrderDetails(List<SearchOrderDetailResponse> responses);

    /**
     * Gets the sender address as three separate province, city and district strings.
     */
    void showAddress(String sendProvince, String sendCity, String sendDistrict);

    /**
     * Pairs the address response with a caller-supplied tag.
     */
    void showAddressInfo(AdressInfoResponse response, String tag);

    void showDefaultAddress(GetDefaultAddressResponse response);

    void showOrderCreated(AddOrderResponse response);

    void showProgress(int progress);

    void showMessage2(String message);

    void showEmpty();


}
