/*
 * Fourteen void request methods for the print flow. They cover print info by order, a verification
 * image, the member token, order creation, analysis, real-name creation, phone verification, the
 * SMS token, order-detail search, and address lookup, add, update, delete and default.
 */
package com.brivitro.zqprinter.contract;

import com.brivitro.zqprinter.api.entity.request.AddAddressRequest;
import com.brivitro.zqprinter.api.entity.request.AddOrderRequest;
import com.brivitro.zqprinter.api.entity.request.AdressInfoRequest;
import com.brivitro.zqprinter.api.entity.request.AnalysisRequest;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
import com.brivitro.zqprinter.api.entity.request.DeleteAdressRequest;
import com.brivitro.zqprinter.api.entity.request.GetDefaultAddressRequest;
import com.brivitro.zqprinter.api.entity.request.GetMemberTokenRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.request.SearchOrderDetailRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsForTokenRequest;
import com.brivitro.zqprinter.api.entity.request.UpdateAddressRequest;

public interface PrintActions
{
    void requestPrintInfoByOrder(GetPrintInfoByOrderRequest request);

    /**
     * The only request here that takes no argument.
     */
    void requestVerifyImage();

    void requestMemberToken(GetMemberTokenRequest getMemberTokenRequest);

    void requestAddOrder(AddOrderRequest addOrderRequest);

    void requestAnalysis(AnalysisRequest analysisRequest);

    void requestCreateRealName(CreateRealNameRequest createRealNameRequest);

    /**
     * Takes a plain String rather than a request object, and PrintApi has no matching call.
     */
    void requestPhoneVerify(String s);

    void requestSmsToken(SendSmsForTokenRequest sendSmsForTokenRequest);

    void requestDeleteAddress(DeleteAdressRequest deleteAdressRequest);

    void requestSearchOrderDetail(SearchOrderDetailRequest request);

    void requestAddressInfo(AdressInfoRequest request);

    void requestAddAddress(AddAddressRequest request);

    void requestUpdateAddress(UpdateAddressRequest request);

    void requestDefaultAddress(GetDefaultAddressRequest request);

}
