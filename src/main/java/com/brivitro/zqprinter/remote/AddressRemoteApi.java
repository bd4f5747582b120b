/*
 * Implements PrintApi by delegating each call to an AddressRemoteService taken from
 * AddressRemoteFactory.getInstance() when the object is built. Every method passes its request
 * straight through and returns the service's Observable unchanged; no mapping, caching or
 * threading is added here. Subscribing, lifecycle binding and error handling are left to the
 * caller, such as AddressPresenterImpl. Only analyze maps to a differently named service method,
 * analyzeAddress.
 */
package com.brivitro.zqprinter.remote;

import com.brivitro.zqprinter.remote.repository.AddressRemoteService;
import com.brivitro.zqprinter.remote.impl.AddressRemoteFactory;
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
import com.brivitro.zqprinter.contract.PrintApi;

import io.reactivex.Observable;

import java.util.List;

public class AddressRemoteApi implements PrintApi {

    /**
     * Looked up once in the constructor and then used by every method.
     */
    private AddressRemoteService service;

    public AddressRemoteApi() {
        service = AddressRemoteFactory.getInstance();
    }

    @Override
    public Observable<GetPrintInfoByOrderResponse> getPrintInfoByOrder(GetPrintInfoByOrderRequest request) {
        return service.getPrintInfoByOrder(request);
    }

    @Override
    public Observable<GetVerifyImageResponse> getVerifyImage() {
        // The only call here without a request object; the response carries the image string and
        // an id that the presenter passes to the view.
        return service.getVerifyImage();
    }

    @Override
    public Observable<GetMemberTokenResponse> getMemberToken(GetMemberTokenRequest request) {
        return service.getMemberToken(request);
    }

    @Override
    public Observable<AddOrderResponse> addOrder(AddOrderRequest request) {
        return service.addOrder(request);
    }

    @Override
    public Observable<AnalysisResponse> analyze(AnalysisRequest request) {
        // This is the one rename in the class: PrintApi's analyze is served by the service's
        // analyzeAddress.
        return service.analyzeAddress(request);
    }

    @Override
    public Observable<Object> createRealName(CreateRealNameRequest request) {
        // The response is typed as Object; the presenter never reads it and only reacts to its
        // arrival or to a failure.
        return service.createRealName(request);
    }

    @Override
    public Observable<String> sendSmsForToken(SendSmsForTokenRequest request) {
        return service.sendSmsForToken(request);
    }

    @Override
    public Observable<String> deleteAddress(DeleteAdressRequest request) {
        return service.deleteAddress(request);
    }

    @Override
    public Observable<List<SearchOrderDetailResponse>> searchOrderDetail(SearchOrderDetailRequest request) {
        // The service returns a list of detail entries, which the presenter hands to the view as a
        // whole.
        return service.searchOrderDetail(request);
    }

    @Override
    public Observable<AdressInfoResponse> getAddressInfo(AdressInfoRequest request) {
        return service.getAddressInfo(request);
    }

    @Override
    public Observable<AddAddressResponse> addAddress(AddAddressRequest request) {
        return service.addAddress(request);
    }

    @Override
    public Observable<String> updateAddress(UpdateAddressRequest request) {
        return service.updateAddress(request);
    }

    @Override
    public Observable<GetDefaultAddressResponse> getDefaultAddress(GetDefaultAddressRequest request) {
        return service.getDefaultAddress(request);
    }

    @Override
    public Observable<Object> checkRealName(CheckRealNameRequest request) {
        // Like createRealName, this returns an Object that the presenter ignores; only success
        // versus failure matters to the caller.
        return service.checkRealName(request);
    }

    @Override
    public Observable<SyncAdressResponse> syncAddress(SyncAdressRequest request) {
        // Called by AddressPresenterImpl.syncAddress, which runs after a member token has been
        // fetched.
        return service.syncAddress(request);
    }

}
