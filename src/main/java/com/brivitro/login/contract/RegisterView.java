package com.brivitro.login.contract;

import com.brivitro.base.LifecycleMessageView;

/**
 * 注册
 */
public interface RegisterView extends LifecycleMessageView {
    /**
     * 注册成功
     */
    void onRegisterCompleted();
}
