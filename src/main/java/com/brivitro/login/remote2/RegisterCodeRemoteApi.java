/*
 * Implements RegisterCodeApi by forwarding both calls to a DeviceRegisterApi taken from its
 * getInstance accessor in the constructor.
 */
package com.brivitro.login.remote2;

import com.brivitro.login.api.entity.request.DeviceInfoRequest;
import com.brivitro.login.api.entity.request.RegisterCodeRequest;
import com.brivitro.login.api.entity.response.RegisterCodeResponse;
import com.brivitro.login.service.DeviceRegisterApi;
import com.brivitro.login.service.impl.DeviceRegisterApiImpl;
import com.brivitro.login.contract.RegisterCodeApi;

import io.reactivex.Observable;

public class RegisterCodeRemoteApi implements RegisterCodeApi {

    private DeviceRegisterApi accountApi ;

    public RegisterCodeRemoteApi() {
        accountApi = DeviceRegisterApiImpl.getInstance();
    }

    @Override
    public Observable<String> uploadDeviceInfo(DeviceInfoRequest request) {
        // Uploading device info is served by the service's checkDevice call, and its String result
        // is returned unchanged.
        return accountApi.checkDevice(request);
    }

    @Override
    public Observable<RegisterCodeResponse> getRegisterCode(RegisterCodeRequest request) {
        // Registration codes come from sendRegisterCode.
        return accountApi.sendRegisterCode(request);
    }
}
