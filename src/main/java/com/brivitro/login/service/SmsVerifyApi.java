/*
 * Defines a two-step SMS check: request a code with getSmsVerifyCode, then submit it with
 * checkVerifyCode, both emitting the server's String result.
 */
package com.brivitro.login.service;

import com.brivitro.login.api.entity.request.CheckVerifyCodeRequest;
import com.brivitro.login.api.entity.request.GetSmsVerifyRequest;

import io.reactivex.Observable;

/**
 * 短信验证码
 */
public interface SmsVerifyApi {
    Observable<String> getSmsVerifyCode(GetSmsVerifyRequest request);

    Observable<String> checkVerifyCode(CheckVerifyCodeRequest request);
}
