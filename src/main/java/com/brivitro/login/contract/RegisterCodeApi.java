/*
 * Declares two Observable network calls: uploading device information, answered with a raw String,
 * and fetching a registration code, answered with a RegisterCodeResponse.
 */
package com.brivitro.login.contract;

import com.brivitro.login.api.entity.request.DeviceInfoRequest;
import com.brivitro.login.api.entity.request.RegisterCodeRequest;
import com.brivitro.login.api.entity.response.RegisterCodeResponse;

import io.reactivex.Observable;

public interface RegisterCodeApi {

    Observable<String> uploadDeviceInfo(DeviceInfoRequest request);

    /**
     * 注册码
     */
    Observable<RegisterCodeResponse> getRegisterCode(RegisterCodeRequest request);
}
