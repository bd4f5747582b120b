/*
 * Fifteen reactive calls behind the print flow, each taking a request object except
 * getVerifyImage. Most emit a typed response. sendSmsForToken, deleteAddress and updateAddress
 * emit a String. createRealName and checkRealName emit an untyped Object.
 */
package com.brivitro.zqprinter.contract;

import com.brivitro.zqprinter.api.entity.request.AddAddressRequest;
import com.brivitro.zqprinter.api.entity.request.AddOrderRequest;
import com.brivitro.zqprinter.api.entity.request.AdressInfoRequest;
import com.brivitro.zqprinter.api.entity.request.AnalysisRequest;
import com.brivitro.zqprinter.api.entity.request.CheckRealNameRequest;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
import com.brivitro.zqprinter.api.entity.request.DeleteAdressRequest;
import com.brivitro.zqprinter.api.entity.request.GetDefaultAddressRequest;
import com.brivitro.zqprinter.api.entity.request.GetMemberTokenRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.request.SearchOrderDetailRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsForTokenRequest;
import com.brivitro.zqprinter.api.entity.request.SyncAdressRequest;
import com.brivitro.zqprinter.api.entity.request.UpdateAddressRequest;
import com.brivitro.zqprinter.api.entity.response.AddAddressResponse;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetMemberTokenResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetVerifyImageResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.api.entity.response.SyncAdressResponse;

import io.reactivex.Observable;

import java.util.List;

public interface PrintApi
{
    Observable<GetPrintInfoByOrderResponse> getPrintInfoByOrder(GetPrintInfoByOrderRequest request);

    Observable<GetVerifyImageResponse> getVerifyImage();

    Observable<GetMemberTokenResponse> getMemberToken(GetMemberTokenRequest getMemberTokenRequest);

    Observable<AddOrderResponse> addOrder(AddOrderRequest addOrderRequest);

    Observable<AnalysisResponse> analyze(AnalysisRequest analysisRequest);

    /**
     * Emits Object, so callers get no typed body and must inspect or ignore the result themselves.
     */
    Observable<Object> createRealName(CreateRealNameRequest createRealNameRequest);

    Observable<String> sendSmsForToken(SendSmsForTokenRequest sendSmsForTokenRequest);

    Observable<String> deleteAddress(DeleteAdressRequest deleteAdressRequest);

    /**
     * Emits a list, matching PrintView.showOrderDetails.
     */
    Observable<List<SearchOrderDetailResponse>> searchOrderDetail(SearchOrderDetailRequest request);

    Observable<AdressInfoResponse> getAddressInfo(AdressInfoRequest request);

    Observable<AddAddressResponse> addAddress(AddAddressRequest request);

    Observable<String> updateAddress(UpdateAddressRequest request);

    Observable<GetDefaultAddressResponse> getDefaultAddress(GetDefaultAddressRequest request);

    /**
     * PrintActions has no request method for this call or for syncAddress.
     */
    Observable<Object> checkRealName(CheckRealNameRequest request);

    Observable<SyncAdressResponse> syncAddress(SyncAdressRequest request);

}
