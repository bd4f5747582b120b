/*
 * Declares the Retrofit endpoints for device registration and setup. Each is a form-encoded POST
 * whose single field "request" carries a serialized payload, and each reply is wrapped in
 * HttpResult. DeviceRegisterApiImpl builds a client from this interface and unwraps each reply.
 */
package com.brivitro.login.remote;

import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.RegisterCodeResponse;
import com.brivitro.login.api.entity.response.UpdateRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceRemoteService {
    @FormUrlEncoded
    @POST("./ModifyDeviceInfo")
    Observable<HttpResult<UpdateRegisterInfoResponse>> modifyDeviceInfo(
            @Field("request") String request);

    @FormUrlEncoded
    @POST("./validAndSendMessage")
    Observable<HttpResult<String>> validAndSendMessage(@Field("request") String request);

    @FormUrlEncoded
    @POST("./getDeviceSettingInfoV2")
    Observable<HttpResult<GetRegisterInfoResponse>> getDeviceSettingInfo(
            @Field("request") String request);

    @FormUrlEncoded
    @POST("./courierRegist")
    Observable<HttpResult<UserLoginResponse>> courierRegister(@Field("request") String request);

    @FormUrlEncoded
    @POST("./checkDevice")
    Observable<HttpResult<String>> checkDevice(@Field("request") String request);

    /**
     * A leading slash resolves the path from the host root and ignores any path in the base URL,
     * whereas the "./" paths above resolve relative to the base URL.
     */
    @FormUrlEncoded
    @POST("/definedMessage")
    Observable<HttpResult<RegisterCodeResponse>> sendDefinedMessage(@Field("request") String request);
}
