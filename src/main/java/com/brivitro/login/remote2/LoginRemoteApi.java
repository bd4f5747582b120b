/*
 * Implements LoginModel by passing each request straight to one of two delegates and returning
 * their Observables unchanged. Verification-code checking and SMS verification go to the
 * SmsVerifyApi held as verifyApi. Device update, code request, bill-code account choice, login and
 * password change go to the LoginApi held as accountApi. No threading, caching or error handling
 * is added here.
 */
package com.brivitro.login.remote2;

import com.brivitro.login.api.entity.request.BillcodeAccountChoiceRequest;
import com.brivitro.login.api.entity.request.ChangePassRequest;
import com.brivitro.login.api.entity.request.CheckVerifyCodeRequest;
import com.brivitro.login.api.entity.request.GetSmsVerifyRequest;
import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UserLoginRequest;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.service.LoginApi;
import com.brivitro.login.service.SmsVerifyApi;
import com.brivitro.login.service.impl.LoginApiImpl;
import com.brivitro.login.service.impl.SmsVerifyApiImpl;
import com.brivitro.login.contract.LoginModel;

import io.reactivex.Observable;

public class LoginRemoteApi implements LoginModel {

    private LoginApi accountApi;

    private SmsVerifyApi verifyApi;

    /**
     * Delegates are obtained through static getInstance accessors when the object is built.
     */
    public LoginRemoteApi() {
        accountApi = LoginApiImpl.getInstance();
        verifyApi = SmsVerifyApiImpl.getInstance();
    }

    @Override
    public Observable<String> updateDeviceInfo(UpdateDeviceInfoRequest request) {
        return accountApi.updateDeviceInfo(request);
    }

    @Override
    public Observable<String> checkVerifyCode(CheckVerifyCodeRequest request) {
        return verifyApi.checkVerifyCode(request);
    }

    /**
     * The general verification code comes from LoginApi, unlike the SMS code below, which comes
     * from SmsVerifyApi.
     */
    @Override
    public Observable<String> getVerifyCode(GetVerifyRequest request) {
        return accountApi.getVerifyCode(request);
    }

    @Override
    public Observable<String> chooseBillAccount(BillcodeAccountChoiceRequest request) {
        // The contract name chooseBillAccount maps to the service method chooseBillcodeAccount.
        return accountApi.chooseBillcodeAccount(request);
    }

    @Override
    public Observable<UserLoginResponse> login(UserLoginRequest request) {
        return accountApi.login(request);
    }

    @Override
    public Observable<String> getSmsVerify(GetSmsVerifyRequest request) {
        return verifyApi.getSmsVerifyCode(request);
    }

    @Override
    public Observable<UserLoginResponse> changePassword(ChangePassRequest request) {
        return accountApi.changePassword(request);
    }
}
