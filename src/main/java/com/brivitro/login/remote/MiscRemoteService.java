/*
 * Declares Retrofit POST endpoints for city lookup, a sheet count and per-user configuration, each
 * reply wrapped in HttpResult.
 */
package com.brivitro.login.remote;

import com.brivitro.login.api.entity.response.SheetResp;
import com.brivitro.login.api.entity.response.UserConfigResp;
import com.brivitro.net.HttpResult;
import com.brivitro.utils.adress.bean.AddressInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MiscRemoteService {
    @FormUrlEncoded
    @POST("/queryCityInfoV2")
    Observable<HttpResult<AddressInfo>> queryCityInfo(@Field("request") String request);

    /**
     * 工单数
     */
    @POST("/getSheetCount")
    Observable<HttpResult<SheetResp>> getSheetCount();

    /**
     * Form-encoded like queryCityInfo, with the serialized payload in the "request" field, whereas
     * getSheetCount posts with no body fields.
     */
    @FormUrlEncoded
    @POST("/getUserConfigInfo")
    Observable<HttpResult<UserConfigResp>> getUserConfigInfo(@Field("request") String request);
}
