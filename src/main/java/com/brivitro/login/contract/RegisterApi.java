/*
 * Declares registration network calls as Observables: requesting a verification code, with a raw
 * String result, and registering a user, which yields a UserLoginResponse.
 */
package com.brivitro.login.contract;

import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.UserRegisterRequest;
import com.brivitro.login.api.entity.response.UserLoginResponse;

import io.reactivex.Observable;

public interface RegisterApi {

    Observable<String> getRegisterVerifyCode(GetVerifyRequest request);

    Observable<UserLoginResponse> registerUser(UserRegisterRequest request);

}
