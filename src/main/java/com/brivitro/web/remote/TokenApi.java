/*
 * Retrofit endpoint that POSTs a form field named request, holding the JSON request, and returns
 * the token wrapped in HttpResult.
 */
package com.brivitro.web.remote;

import com.brivitro.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenApi {

    //获取token
    @POST("/fansManageToken")
    @FormUrlEncoded
    Observable<HttpResult<String>> fetchToken(@Field("request") String param);
}
