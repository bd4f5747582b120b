/*
 * Declares the form-encoded POST endpoints for login, verification messages, account choice,
 * location upload and password change; LoginApiImpl builds the client and unwraps each HttpResult.
 */
package com.brivitro.login.remote;

import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginRemoteService {
    @FormUrlEncoded
    @POST("/validAndSendMessage")
    Observable<HttpResult<String>> sendValidMessage(@Field("request") String request);

    @FormUrlEncoded
    @POST("/appLogin")
    Observable<HttpResult<UserLoginResponse>> login(@Field("request") String request);

    /**
     * Unlike the other calls, this payload travels under the form field "searchBalanceRequest", so
     * the server reads it by that key.
     */
    @FormUrlEncoded
    @POST("/billcodeAccountChoice")
    Observable<HttpResult<String>> chooseBillcodeAccount(
            @Field("searchBalanceRequest") String request);

    @FormUrlEncoded
    @POST("/updateDeviceLocationInfo")
    Observable<HttpResult<String>> updateDeviceLocation(@Field("request") String request);

    @FormUrlEncoded
    @POST("/appChangePwd")
    Observable<HttpResult<UserLoginResponse>> changePassword(@Field("request") String request);

}
