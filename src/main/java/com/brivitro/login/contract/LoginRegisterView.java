package com.brivitro.login.contract;

import com.brivitro.base.LifecycleMessageView;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;

/**
 * 注册界面
 */
public interface LoginRegisterView extends LifecycleMessageView {
    /**
     * 获取站点信息成功
     * 
     * @param registerInfo 获取注册信息返回实体
     */
    void onRegisterInfoLoaded(GetRegisterInfoResponse registerInfo);

    /**
     * 隐藏转圈
     */
    void hideLoading();

}
