/*
 * Retrofit endpoint declarations, each a POST whose reply comes back as an RxJava Observable of
 * HttpResult; one sends an AddressState body and the other sends no body.
 */
package com.brivitro.zqprinter.api;

import com.brivitro.net.HttpResult;
import com.brivitro.zqprinter.model.address.AddressState;
import com.brivitro.zqprinter.model.flag.FlagState;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PrinterApi {
    @POST("/promiseServiceState")
    Observable<HttpResult<AddressState>> promiseServiceState(@Body AddressState state);

    @POST("/activityInit")
    Observable<HttpResult<FlagState>> activityInit();
}
