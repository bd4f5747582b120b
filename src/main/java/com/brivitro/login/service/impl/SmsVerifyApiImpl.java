/*
 * Implements SmsVerifyApi as a lazily created singleton. Unlike the login and device
 * implementations, it builds its SmsRemoteService through createService, so requests go to the
 * inherited BASE_URL using the SignedHttpClientFactory client.
 */
package com.brivitro.login.service.impl;

import com.brivitro.login.api.entity.request.CheckVerifyCodeRequest;
import com.brivitro.login.api.entity.request.GetSmsVerifyRequest;
import com.brivitro.login.remote.SmsRemoteService;
import com.brivitro.login.service.SmsVerifyApi;
import com.brivitro.net.ResultTransformers;
import com.brivitro.net.util.JsonUtil;

import io.reactivex.Observable;

public class SmsVerifyApiImpl extends RetrofitServiceFactory implements SmsVerifyApi {
    private static volatile SmsVerifyApiImpl instance;
    private SmsRemoteService service;

    public static SmsVerifyApiImpl getInstance() {
        if (instance == null) {
            synchronized (SmsVerifyApiImpl.class) {
                if (instance == null) {
                    instance = new SmsVerifyApiImpl();
                }
            }
        }
        return instance;
    }

    private SmsVerifyApiImpl() {
        // Runs once, inside the synchronized block of getInstance.
        service = createService(SmsRemoteService.class);
    }

    @Override
    public Observable<String> getSmsVerifyCode(GetSmsVerifyRequest request) {
        // Serializes the request to JSON, posts it, and unwraps the HttpResult, so subscribers get
        // the server's String payload.
        return service.sendSmsVerifyCode(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> checkVerifyCode(CheckVerifyCodeRequest request) {
        // Submitting a received code follows the same path, and the String payload of the reply is
        // emitted.
        return service.verifySmsVerifyCode(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }
}
