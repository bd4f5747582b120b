/*
 * Callbacks a screen implements to receive a fetched token or registration info, alongside its
 * inherited lifecycle and message hooks.
 */
package com.brivitro.web.contract;

import com.brivitro.base.LifecycleMessageView;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;

public interface BusinessView extends LifecycleMessageView {
    void refreshToken2(String token);
    void showRegisterInfo(GetRegisterInfoResponse res);
}
