/*
 * Implements the address, real-name, login-token and order calls of AddressRemoteService by
 * forwarding each one to a single GatewayService proxy built with the gateway configuration. Most
 * methods serialize their request with JsonUtil and send that text as the one form field the proxy
 * method declares. getMemberToken and sendSmsForToken instead hand the object over as the request
 * body. Every call is composed with ResultTransformers.handleResult(), which turns an Observable
 * of HttpResult<T> into an Observable of T, so callers see only the payload type.
 */
package com.brivitro.zqprinter.remote.impl;

import com.brivitro.net.ResultTransformers;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.zqprinter.remote.repository.AddressRemoteService;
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
import com.brivitro.zqprinter.remote.service.GatewayService;

import io.reactivex.Observable;

import java.util.List;

/**
 * @describe 订单RemoteFactory
 */

public class AddressRemoteFactory extends RetrofitApi implements AddressRemoteService {

    /**
     * Only the synchronized block writes this field, and it is read without the lock; volatile
     * makes a thread that sees a non-null value also see the fully built object and its proxy.
     */
    private static volatile AddressRemoteFactory instance;
    /**
     * Created once in the private constructor and never reassigned, so every call on the singleton
     * shares this proxy.
     */
    private GatewayService printService;

    private AddressRemoteFactory() {
        printService = createGatewayService(GatewayService.class);
    }

    /**
     * Double-checked locking: the unlocked read serves every call after creation, and the second
     * read inside the lock stops two threads that both saw null from each building an instance.
     * Copying into the local result means the fast path reads the volatile field once.
     */
    public static AddressRemoteFactory getInstance() {
        AddressRemoteFactory result = instance;
        if (result == null) {
            synchronized (AddressRemoteFactory.class) {
                result = instance;
                if (result == null) {
                    instance = result = new AddressRemoteFactory();
                }
            }
        }
        return result;
    }

    @Override
    public Observable<GetPrintInfoByOrderResponse> getPrintInfoByOrder(GetPrintInfoByOrderRequest body) {
        // Posts to pushPrintTaskApp, the same path PrintRemoteFactory reaches through
        // DeviceService.
        return printService.pushPrintTask(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<GetVerifyImageResponse> getVerifyImage() {
        // Takes no request, and the proxy method's absolute URL bypasses the gateway base address.
        return printService.getVerifyImage().compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<GetMemberTokenResponse> getMemberToken(GetMemberTokenRequest body) {
        // The request object is passed as @Body without conversion, so the converter inside
        // RetrofitFactory serializes it, not JsonUtil.
        return printService.getMemberToken(body).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<AnalysisResponse> analyzeAddress(AnalysisRequest body) {
        return printService.analyzeAddress(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<Object> createRealName(CreateRealNameRequest body) {
        return printService.createRealName(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> sendSmsForToken(SendSmsForTokenRequest body) {
        // The whole request becomes the body, and its image id and image text are also read out
        // and sent as the x-captcha-id and x-captcha-code headers.
        return printService.sendSmsForToken(body,body.getImageId(),body.getImageText()).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> deleteAddress(DeleteAdressRequest body) {
        return printService.deleteAddress(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<List<SearchOrderDetailResponse>> searchOrderDetail(SearchOrderDetailRequest body) {
        return printService.searchOrderDetail(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<AdressInfoResponse> getAddressInfo(AdressInfoRequest body) {
        // The interface and proxy names differ here: the address info comes from the
        // getAddressList endpoint.
        return printService.getAddressList(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<AddAddressResponse> addAddress(AddAddressRequest body) {
        return printService.addAddress(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> updateAddress(UpdateAddressRequest body) {
        return printService.updateAddress(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<GetDefaultAddressResponse> getDefaultAddress(GetDefaultAddressRequest body) {
        return printService.getDefaultAddress(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<Object> checkRealName(CheckRealNameRequest body) {
        // Maps to validateRealName on the appRealNameValidate path, and the payload stays an
        // untyped Object, as it does for createRealName.
        return printService.validateRealName(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<SyncAdressResponse> syncAddress(SyncAdressRequest body) {
        return printService.syncAddress(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<AddOrderResponse> addOrder(AddOrderRequest body) {
        // Posts to orderAdd, with the whole request sent as one JSON string in the request field.
        return printService.addOrder(JsonUtil.toJson(body)).compose(ResultTransformers.handleResult());
    }
}
