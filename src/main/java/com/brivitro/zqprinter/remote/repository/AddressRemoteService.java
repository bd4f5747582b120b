/*
 * Declares fifteen calls for addresses, orders, member tokens, SMS and real-name checks. Each
 * returns an RxJava Observable that emits the decoded answer. Each takes one request object,
 * except getVerifyImage, which takes none. The emitted types differ in shape: createRealName and
 * checkRealName emit an untyped Object, three calls emit a bare String, and searchOrderDetail
 * emits a List. A caller must handle each one according to its declared type.
 */
package com.brivitro.zqprinter.remote.repository;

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

/**
 * The gateway address-book, order and real-name calls, as AddressRemoteFactory serves them.
 */
public interface AddressRemoteService {

    /**
     * Declared with the same request and response types in PrintRemoteService as well.
     */
    Observable<GetPrintInfoByOrderResponse> getPrintInfoByOrder(GetPrintInfoByOrderRequest body);

    /**
     * The only call here that takes no request object.
     */
    Observable<GetVerifyImageResponse> getVerifyImage();

    Observable<GetMemberTokenResponse> getMemberToken(GetMemberTokenRequest body);

    Observable<AnalysisResponse> analyzeAddress(AnalysisRequest body);

    /**
     * Typed as Object, as checkRealName is, so subscribers get the payload without a declared
     * shape and must cast or convert it themselves.
     */
    Observable<Object> createRealName(CreateRealNameRequest body);

    /**
     * Emits a bare String rather than a response type, as deleteAddress and updateAddress also do.
     */
    Observable<String> sendSmsForToken(SendSmsForTokenRequest body);

    Observable<String> deleteAddress(DeleteAdressRequest body);

    /**
     * Emits all matching details together as one List item, not one item per detail.
     */
    Observable<List<SearchOrderDetailResponse>> searchOrderDetail(SearchOrderDetailRequest body);

    Observable<AdressInfoResponse> getAddressInfo(AdressInfoRequest body);

    Observable<AddAddressResponse> addAddress(AddAddressRequest body);

    Observable<String> updateAddress(UpdateAddressRequest body);

    Observable<GetDefaultAddressResponse> getDefaultAddress(GetDefaultAddressRequest body);

    Observable<Object> checkRealName(CheckRealNameRequest body);

    Observable<SyncAdressResponse> syncAddress(SyncAdressRequest body);

    Observable<AddOrderResponse> addOrder(AddOrderRequest body);
}
