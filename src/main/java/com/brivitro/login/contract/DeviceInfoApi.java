/*
 * Declares the device-information calls as RxJava Observables. An update is answered with a plain
 * string, a modify is answered with a register-info update response, and a third call fetches
 * registration info for a request. Implementations decide how each call reaches the network.
 */
package com.brivitro.login.contract;

import com.brivitro.login.api.entity.request.GetRegisterInfoRequest;
import com.brivitro.login.api.entity.request.ModifyDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UpdateRegisterInfoResponse;

import io.reactivex.Observable;

public interface DeviceInfoApi {

    Observable<String> updateDeviceInfo(UpdateDeviceInfoRequest request);

    Observable<UpdateRegisterInfoResponse> modifyDeviceInfo(ModifyDeviceInfoRequest request);

    /**
     * 获取注册信息
     */
    Observable<GetRegisterInfoResponse> getRegisterInfo(GetRegisterInfoRequest request);
}
