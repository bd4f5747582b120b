/*
 * Declares the two print-manager calls. Both post to "./", which resolves to the base address
 * path; the msg_type field chooses between them, and data carries the JSON request.
 */
package com.brivitro.zqprinter.remote.service;

import com.brivitro.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PhoneService {

    @FormUrlEncoded
    @POST("./")
    Observable<HttpResult<String>> smsAuth(@Field(value = "data") String data, @Field(value = "msg_type") String msgType);

    @FormUrlEncoded
    @POST("./")
    Observable<HttpResult<String>> getAllOrderInfo(@Field(value = "data") String data, @Field(value = "msg_type") String msgType);

}
