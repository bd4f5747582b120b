/*
 * Retrofit interface for the gateway calls behind AddressRemoteFactory: address management, order
 * detail and creation, real-name checks, print tasks, and the captcha, SMS and login-token
 * requests. Most methods are form-encoded POSTs whose single request field carries a JSON string,
 * on slash-prefixed paths that Retrofit resolves from the host root of the base address. The
 * captcha, SMS and token methods use absolute URLs instead, which replace the base address
 * entirely. The SMS and token calls send a converted object body rather than form fields, and all
 * responses come wrapped in HttpResult.
 */
package com.brivitro.zqprinter.remote.service;

import com.brivitro.net.HttpResult;
import com.brivitro.zqprinter.api.entity.request.GetMemberTokenRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsForTokenRequest;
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * @describe Gateway-服务
 */

public interface GatewayService {

    /**
     * An absolute URL with no parameters, posted without form encoding.
     */
    @POST("https://mapi.courier.example/captcha/image")
    Observable<HttpResult<GetVerifyImageResponse>> getVerifyImage();

    //根据手机获取用户登陆Token
    @POST("https://hdgateway.courier.example/auth_account_loginOrRegisterBySmsVerifyCode")
    Observable<HttpResult<GetMemberTokenResponse>> getMemberToken(@Body GetMemberTokenRequest model);

    /**
     * The payload is left as Object, so callers get no typed fields from it.
     */
    @FormUrlEncoded
    @POST("/appRealNameValidate")
    Observable<HttpResult<Object>> validateRealName(@Field("request") String request);

    /**
     * Has the same path and signature as DeviceService.pushPrintTask.
     */
    @FormUrlEncoded
    @POST("/pushPrintTaskApp")
    Observable<HttpResult<GetPrintInfoByOrderResponse>> pushPrintTask(@Field("request") String request);

    //添加一条新地址
    @FormUrlEncoded
    @POST("/addAddress")
    Observable<HttpResult<AddAddressResponse>> addAddress(@Field("request") String request);

    //更新地址信息
    @FormUrlEncoded
    @POST("/updateAddress")
    Observable<HttpResult<String>> updateAddress(@Field("request") String request);

    //获取默认地址
    @FormUrlEncoded
    @POST("/getDefaultAddress")
    Observable<HttpResult<GetDefaultAddressResponse>> getDefaultAddress(@Field("request") String request);

    //获取会员的地址列表
    @FormUrlEncoded
    @POST("/getAddressList")
    Observable<HttpResult<AdressInfoResponse>> getAddressList(@Field("request") String request);

    /**
     * Returns a list of order details for one JSON request.
     */
    @FormUrlEncoded
    @POST("/SearchOrderDetail")
    Observable<HttpResult<List<SearchOrderDetailResponse>>> searchOrderDetail(@Field("request") String request);

    //删除会员地址
    @FormUrlEncoded
    @POST("/deleteAddress")
    Observable<HttpResult<String>> deleteAddress(@Field("request") String request);

    /**
     * Posts to addressAnalysis, and AddressRemoteFactory.analyzeAddress calls it.
     */
    @FormUrlEncoded
    @POST("/addressAnalysis")
    Observable<HttpResult<AnalysisResponse>> analyzeAddress(@Field("request") String request);

    //同步地址
    @FormUrlEncoded
    @POST("/syncAddress")
    Observable<HttpResult<SyncAdressResponse>> syncAddress(@Field("request") String request);

    @POST("https://hdgateway.courier.example/auth_account_sendLoginOrRegisterSmsVerifyCode")
    Observable<HttpResult<String>> sendSmsForToken(@Body SendSmsForTokenRequest model, @Header("x-captcha-id") String imageId, @Header("x-captcha-code") String imageText);

    //添加一条订单消息
    @FormUrlEncoded
    @POST("/orderAdd")
    Observable<HttpResult<AddOrderResponse>> addOrder(@Field("request") String request);

    //实名登记
    @FormUrlEncoded
    @POST("/appRealName")
    Observable<HttpResult<Object>> createRealName(@Field("request") String request);

}
