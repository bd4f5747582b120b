/*
 * Implements RegisterApi by forwarding to a DeviceRegisterApi instance obtained in the constructor
 * and returning its Observables unchanged.
 */
package com.brivitro.login.remote2;

import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.UserRegisterRequest;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.service.DeviceRegisterApi;
import com.brivitro.login.service.impl.DeviceRegisterApiImpl;
import com.brivitro.login.contract.RegisterApi;

import io.reactivex.Observable;

public class RegisterRemoteApi implements RegisterApi {

    private DeviceRegisterApi accountApi;

    public RegisterRemoteApi() {
        accountApi = DeviceRegisterApiImpl.getInstance();
    }

    @Override
    public Observable<String> getRegisterVerifyCode(GetVerifyRequest request) {
        // The registration verification code uses the same getVerifyCode name, but on
        // DeviceRegisterApi, not the LoginApi method that LoginRemoteApi calls.
        return accountApi.getVerifyCode(request);
    }

    @Override
    public Observable<UserLoginResponse> registerUser(UserRegisterRequest request) {
        // Registration answers with a UserLoginResponse.
        return accountApi.registerUser(request);
    }

}
