/*
 * Declares one form-encoded POST that sends a string in the request field and expects device
 * notification data wrapped in HttpResult.
 */
package com.brivitro.zqprinter.remote.service;

import com.brivitro.net.HttpResult;
import com.brivitro.zqprinter.api.entity.response.NotifyResp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DataDigestApi {

    @FormUrlEncoded
    @POST("/getDeviceNotifyInfo")
    Observable<HttpResult<NotifyResp>> getDeviceNotifyInfo(@Field("request") String request);

}
