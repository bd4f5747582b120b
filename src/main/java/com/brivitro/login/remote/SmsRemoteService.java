/*
 * Declares the form-encoded POST endpoints that send an SMS verification code and then verify it,
 * each taking its payload in the "request" field.
 */
package com.brivitro.login.remote;

import com.brivitro.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SmsRemoteService {
    @FormUrlEncoded
    @POST("/sendSMSVerifyCode2Staff")
    Observable<HttpResult<String>> sendSmsVerifyCode(@Field("request") String request);

    @FormUrlEncoded
    @POST("/VerifySMSVerifyCode2Staff")
    Observable<HttpResult<String>> verifySmsVerifyCode(@Field("request") String request);
}
