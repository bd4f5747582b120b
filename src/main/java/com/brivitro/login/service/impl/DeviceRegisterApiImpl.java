/*
 * Implements DeviceRegisterApi as a lazily created singleton. Each request object is serialized to
 * JSON and posted through a DeviceRemoteService client bound to a fixed login host.
 * ResultTransformers.handleResult is composed on to turn each HttpResult reply into its payload
 * type. Registration info alone comes from a RegisterInfoRepository that is created on first use.
 * Nothing is sent until a caller subscribes to a returned Observable.
 */
package com.brivitro.login.service.impl;

import com.brivitro.login.api.entity.request.DeviceInfoRequest;
import com.brivitro.login.api.entity.request.GetRegisterInfoRequest;
import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.ModifyDeviceInfoRequest;
import com.brivitro.login.api.entity.request.RegisterCodeRequest;
import com.brivitro.login.api.entity.request.UserRegisterRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.RegisterCodeResponse;
import com.brivitro.login.api.entity.response.UpdateRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.register.RegisterInfoRepository;
import com.brivitro.login.remote.DeviceRemoteService;
import com.brivitro.login.service.DeviceRegisterApi;
import com.brivitro.net.ResultTransformers;
import com.brivitro.net.util.JsonUtil;

import io.reactivex.Observable;

public class DeviceRegisterApiImpl extends RetrofitServiceFactory implements DeviceRegisterApi {
    /**
     * Volatile, so a thread that reads a non-null instance outside the lock also sees the fully
     * built object and its service field.
     */
    private static volatile DeviceRegisterApiImpl instance;
    private DeviceRemoteService service;
    private RegisterInfoRepository registerInfoSource;

    public static DeviceRegisterApiImpl getInstance() {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DeviceRegisterApiImpl.class) {
                if (instance == null) {
                    instance = new DeviceRegisterApiImpl();
                }
            }
        }
        return instance;
    }

    private DeviceRegisterApiImpl() {
        // Uses createServiceWithUrl, so the client comes from HttpClientFactory with this host,
        // not from the SignedHttpClientFactory and BASE_URL that createService uses.
        service = createServiceWithUrl(DeviceRemoteService.class,
                "https://login.example");
    }

    @Override
    public Observable<UpdateRegisterInfoResponse> modifyDeviceInfo(ModifyDeviceInfoRequest request) {
        return service.modifyDeviceInfo(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> getVerifyCode(GetVerifyRequest request) {
        return service.validAndSendMessage(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<GetRegisterInfoResponse> getRegisterInfo(GetRegisterInfoRequest request) {
        // The repository is created on the first call and reused on every later call.
        if (registerInfoSource == null) {
            registerInfoSource = new RegisterInfoRepository();
        }
        return registerInfoSource.getRegisterInfo();
    }

    @Override
    public Observable<UserLoginResponse> registerUser(UserRegisterRequest request) {
        return service.courierRegister(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<String> checkDevice(DeviceInfoRequest request) {
        return service.checkDevice(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<RegisterCodeResponse> sendRegisterCode(RegisterCodeRequest request) {
        return service.sendDefinedMessage(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }
}
