/*
 * Merges a device's user configuration into its registration info, serving as the combiner passed
 * to Observable.zip. It writes fourteen fields from the config onto the registration object in
 * place and returns that same object. No new response is built, and any field it does not copy
 * keeps its registration value.
 */
package com.brivitro.login.register;

import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserConfigResp;

import io.reactivex.functions.BiFunction;

public final class RegisterInfoMerger implements BiFunction<GetRegisterInfoResponse, UserConfigResp, GetRegisterInfoResponse> {

    /**
     * It keeps no state, so one shared instance serves every zip, and the private constructor
     * keeps callers on it.
     */
    public static final RegisterInfoMerger INSTANCE = new RegisterInfoMerger();

    private RegisterInfoMerger() {
    }

    @Override
    public GetRegisterInfoResponse apply(GetRegisterInfoResponse registerInfo, UserConfigResp userConfig)
            throws Exception {
        //将用户配置信息中的字段映射到注册信息中
        registerInfo.setAppointedStaffCode(userConfig.getAppointedStaffCode());
        registerInfo.setAppointedStaffId(userConfig.getAppointedStaffId());
        registerInfo.setExpressCompanyName(userConfig.getExpressCompanyName());
        registerInfo.setParnterId(userConfig.getParnterId());
        registerInfo.setSiteName(userConfig.getSiteName());
        registerInfo.setSiteId(userConfig.getSiteId());
        registerInfo.setSiteCode(userConfig.getSiteCode());
        // The courier site code, id and name come from the config's appointed site fields, not
        // from its own site fields.
        registerInfo.setCourierSiteCode(userConfig.getAppointedSiteCode());
        registerInfo.setCourierSiteId(userConfig.getAppointedSiteId());
        registerInfo.setCourierSiteName(userConfig.getAppointedSiteName());
        registerInfo.setDeviceAdmin(userConfig.getDeviceAdminAccount());
        registerInfo.setStaffCode(userConfig.getStaffCode());
        registerInfo.setStaffId(userConfig.getStaffId());
        registerInfo.setStaffName(userConfig.getStaffName());
        //返回合并后的注册信息
        return registerInfo;
    }
}
