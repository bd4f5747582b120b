package com.brivitro.login.service;

import com.brivitro.login.api.entity.request.BillcodeAccountChoiceRequest;
import com.brivitro.login.api.entity.request.ChangePassRequest;
import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UserLoginRequest;
import com.brivitro.login.api.entity.response.UserLoginResponse;

import io.reactivex.Observable;

/**
 * 登录相关
 */
public interface LoginApi {
    /**
     * 上传device信息
     */
    Observable<String> updateDeviceInfo(UpdateDeviceInfoRequest request);

    /**
     * 获取验证码
     */
    Observable<String> getVerifyCode(GetVerifyRequest request);

    /**
     * 选择账号
     */
    Observable<String> chooseBillcodeAccount(BillcodeAccountChoiceRequest request);

    /**
     * 登录
     */
    Observable<UserLoginResponse> login(UserLoginRequest request);

    /**
     * 修改密码
     */
    Observable<UserLoginResponse> changePassword(ChangePassRequest request);
}
