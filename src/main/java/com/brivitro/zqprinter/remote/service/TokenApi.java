/*
 * Declares account deletion and logout as form-encoded POSTs, each sending one string in the
 * request field and expecting a string payload inside HttpResult.
 */
package com.brivitro.zqprinter.remote.service;

import com.brivitro.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenApi {

    @FormUrlEncoded
    @POST("/delAccount")
    Observable<HttpResult<String>> deleteAccount(@Field("request") String body);

    @FormUrlEncoded
    @POST("/logoutAccount")
    Observable<HttpResult<String>> logoutAccount(@Field("request") String body);

}
