package com.brivitro.login.contract;

import com.brivitro.base.LifecycleMessageView;
import com.brivitro.login.api.entity.response.UserLoginResponse;

/**
 * 登录
 */
public interface LoginView extends LifecycleMessageView {
    /**
     * 登录成功
     *
     * @param response 登录返回的信息
     */
    void loginSuccess(UserLoginResponse response);

    /**
     * 登录失败
     *
     * @param message 错误提示信息
     * @param code    错误码
     */
    void loginFail(String message, String code);

    /**
     * Follow-up callbacks for the verify-code and bill-account choice steps of login.
     */
    void getVerifySuccess(String phone);

    void billAccountChoiceSuccess(String userId);
}
