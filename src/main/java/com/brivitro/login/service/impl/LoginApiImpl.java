/*
 * Implements LoginApi as a lazily created singleton wrapping a LoginRemoteService client on a
 * fixed login host. Each method serializes its request with JsonUtil and posts it as one form
 * field. It then composes ResultTransformers.handleResult, so subscribers receive the unwrapped
 * String or UserLoginResponse instead of the HttpResult envelope.
 */
package com.brivitro.login.service.impl;

import com.brivitro.login.api.entity.request.BillcodeAccountChoiceRequest;
import com.brivitro.login.api.entity.request.ChangePassRequest;
import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UserLoginRequest;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.remote.LoginRemoteService;
import com.brivitro.login.service.LoginApi;
import com.brivitro.net.ResultTransformers;
import com.brivitro.net.util.JsonUtil;

import io.reactivex.Observable;

public class LoginApiImpl extends RetrofitServiceFactory implements LoginApi {
    /**
     * Volatile for double-checked locking, so a thread that sees a non-null value also sees the
     * constructed client.
     */
    private static volatile LoginApiImpl instance;
    private LoginRemoteService service;

    public static LoginApiImpl getInstance() {
        if (instance == null) {
            synchronized (LoginApiImpl.class) {
                if (instance == null) {
                    instance = new LoginApiImpl();
                }
            }
        }
        return instance;
    }

    private LoginApiImpl() {
        service = createServiceWithUrl(
                LoginRemoteService.class,
                "https://login.example");
    }

    @Override
    public Observable<String> updateDeviceInfo(UpdateDeviceInfoRequest request) {
        // Device info is posted to the updateDeviceLocation endpoint.
        return service.updateDeviceLocation(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> getVerifyCode(GetVerifyRequest request) {
        return service.sendValidMessage(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> chooseBillcodeAccount(BillcodeAccountChoiceRequest request) {
        // The remote method places this JSON under the form key "searchBalanceRequest" rather than
        // "request".
        return service.chooseBillcodeAccount(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<UserLoginResponse> login(UserLoginRequest request) {
        // The Retrofit call runs only when the returned Observable is subscribed.
        return service.login(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<UserLoginResponse> changePassword(ChangePassRequest request) {
        return service.changePassword(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }
}
