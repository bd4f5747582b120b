package com.brivitro.login.contract;

import android.content.Context;

import com.brivitro.login.api.entity.request.BillcodeAccountChoiceRequest;
import com.brivitro.login.api.entity.request.CheckVerifyCodeRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;

/**
 * Presenter for login, verification code, bill-account choice and registration. onVerifyRequested
 * and onRegisterRequested take a type int whose meaning this interface does not define.
 */
public interface LoginFlowPresenter {

    /**
     * 信息
     * 
     * @param message
     */
    void showMessage(String message);

    /**
     * 更新设备信息
     * 
     * @param request
     */
    void onUpdateDeviceInfo(UpdateDeviceInfoRequest request, Context activity);

    /**
     * 新版获取验证码
     * 
     * @param userCode
     * @param phone
     * @param passward
     */
    void onVerifyRequested(String userCode, String phone, String passward, int type);

    /**
     * 账号上传成功
     * 
     * @param userId
     */
    void onAccountInfo(String userId);

    /**
     * Error path paired with onAccountInfo. It receives the code and message of the failed account
     * step.
     */
    void onAccountError(String errCode, String errMsg);

    /**
     * 账号选择
     * 
     * @param request
     * @param context
     */
    void onChooseBillAccount(BillcodeAccountChoiceRequest request, Context context);

    /**
     * 登录
     * 
     * @param billCode
     * @param phone
     * @param password
     */
    void onLoginRequested(String billCode, String phone, String password);

    /**
     * 校验验证码
     * 
     * @param request
     * @param c
     * @param phone
     * @param passWard
     */
    void onCheckVerifyCode(CheckVerifyCodeRequest request, Context c, String phone, String passWard);

    /**
     * 注册
     * 
     * @param userCode
     * @param phone
     * @param newPassword
     * @param c
     */
    void onRegisterRequested(String userCode, String phone, String newPassword, int type, Context c);
}
