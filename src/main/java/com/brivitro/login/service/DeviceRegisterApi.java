/*
 * Defines the device-registration operations as RxJava Observables of already-unwrapped response
 * bodies, so callers never handle the HttpResult envelope; DeviceRegisterApiImpl implements it.
 */
package com.brivitro.login.service;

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

import io.reactivex.Observable;

/**
 * 设备注册相关
 */
public interface DeviceRegisterApi {
    Observable<UpdateRegisterInfoResponse> modifyDeviceInfo(ModifyDeviceInfoRequest request);

    Observable<String> getVerifyCode(GetVerifyRequest request);

    /**
     * The implementation reads this from a RegisterInfoRepository rather than from
     * DeviceRemoteService.getDeviceSettingInfo.
     */
    Observable<GetRegisterInfoResponse> getRegisterInfo(GetRegisterInfoRequest request);

    /**
     * Courier registration yields the same UserLoginResponse type as a normal login.
     */
    Observable<UserLoginResponse> registerUser(UserRegisterRequest request);

    Observable<String> checkDevice(DeviceInfoRequest request);

    Observable<RegisterCodeResponse> sendRegisterCode(RegisterCodeRequest request);
}
