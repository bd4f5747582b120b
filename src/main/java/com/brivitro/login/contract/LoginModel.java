/*
 * Declares the login flow's network operations as RxJava Observables: device-info update,
 * verification code fetch and check, SMS verification, bill-code account choice, login and
 * password change. Login and password change both yield a UserLoginResponse. The rest yield a raw
 * String that the caller must interpret itself.
 */
package com.brivitro.login.contract;

import com.brivitro.login.api.entity.request.BillcodeAccountChoiceRequest;
import com.brivitro.login.api.entity.request.ChangePassRequest;
import com.brivitro.login.api.entity.request.CheckVerifyCodeRequest;
import com.brivitro.login.api.entity.request.GetSmsVerifyRequest;
import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UserLoginRequest;
import com.brivitro.login.api.entity.response.UserLoginResponse;

import io.reactivex.Observable;

public interface LoginModel {

    Observable<String> updateDeviceInfo(UpdateDeviceInfoRequest request);

    Observable<String> checkVerifyCode(CheckVerifyCodeRequest request);

    Observable<String> getVerifyCode(GetVerifyRequest request);

    Observable<String> chooseBillAccount(BillcodeAccountChoiceRequest request);

    Observable<UserLoginResponse> login(UserLoginRequest request);

    Observable<String> getSmsVerify(GetSmsVerifyRequest request);

    Observable<UserLoginResponse> changePassword(ChangePassRequest request);

}
