/*
 * Implements DeviceInfoApi by forwarding each call unchanged to one of two service objects fetched
 * in the constructor. The device-info update goes through the LoginApi instance held as verifyApi.
 * Modify and register-info fetch go through the DeviceRegisterApi instance held as accountApi.
 */
package com.brivitro.login.remote2;

import com.brivitro.login.api.entity.request.GetRegisterInfoRequest;
import com.brivitro.login.api.entity.request.ModifyDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UpdateRegisterInfoResponse;
import com.brivitro.login.service.DeviceRegisterApi;
import com.brivitro.login.service.LoginApi;
import com.brivitro.login.service.impl.DeviceRegisterApiImpl;
import com.brivitro.login.service.impl.LoginApiImpl;
import com.brivitro.login.contract.DeviceInfoApi;

import io.reactivex.Observable;

public class DeviceInfoRemoteApi implements DeviceInfoApi {

    private DeviceRegisterApi accountApi;

    private LoginApi verifyApi;


    /**
     * Both delegates come from static getInstance accessors, so the fields are set before any
     * method can forward to them.
     */
    public DeviceInfoRemoteApi() {
        accountApi = DeviceRegisterApiImpl.getInstance();
        verifyApi = LoginApiImpl.getInstance();
    }

    @Override
    public Observable<String> updateDeviceInfo(UpdateDeviceInfoRequest request) {
        // Returns the delegate's Observable as is, with no schedulers or error mapping added here.
        return verifyApi.updateDeviceInfo(request);
    }

    @Override
    public Observable<UpdateRegisterInfoResponse> modifyDeviceInfo(ModifyDeviceInfoRequest request) {
        return accountApi.modifyDeviceInfo(request);
    }

    @Override
    public Observable<GetRegisterInfoResponse> getRegisterInfo(GetRegisterInfoRequest request) {
        return accountApi.getRegisterInfo(request);
    }

}
