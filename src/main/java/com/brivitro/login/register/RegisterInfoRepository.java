/*
 * Loads a device's registration info by calling two remote services with the device id and
 * combining their answers into one GetRegisterInfoResponse. getRegisterInfo is the only public
 * entry. It zips the registration-settings call with the user-config call and merges each pair
 * through RegisterInfoMerger.
 */
package com.brivitro.login.register;

import com.google.gson.JsonObject;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.request.GetRegisterInfoRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserConfigResp;
import com.brivitro.login.remote.DeviceRemoteService;
import com.brivitro.login.remote.MiscRemoteService;
import com.brivitro.net.client.ObservableSchedulers;
import com.brivitro.net.client.RetrofitManager;
import com.brivitro.net.util.JsonUtil;

import io.reactivex.Observable;

public class RegisterInfoRepository {

    /**
     * Service for the user-config call, created for each repository instance under the key
     * NET_TOKEN.
     */
    private MiscRemoteService netTokenApi = RetrofitManager.getInstance().createService("NET_TOKEN",
            MiscRemoteService.class);
    /**
     * Service for the device-settings call, created under the key NET_DATADIGEST.
     */
    private DeviceRemoteService netDataDigestApi = RetrofitManager.getInstance().createService(
            "NET_DATADIGEST", DeviceRemoteService.class);

    private Observable<GetRegisterInfoResponse> fetchRegisterRequest() {
        GetRegisterInfoRequest getRegisterInfoRequest = new GetRegisterInfoRequest();
        // The device id is read here, when getRegisterInfo builds the stream, not when the stream
        // is subscribed.
        getRegisterInfoRequest.setDeviceId(AppSettings.getInstance().getDeviceId());
        getRegisterInfoRequest.setVersion("1.0");
        return ObservableSchedulers.applyResultSchedulers(
                netDataDigestApi.getDeviceSettingInfo(JsonUtil.toJson(getRegisterInfoRequest)));
    }

    private Observable<UserConfigResp> fetchUserConfig() {
        JsonObject json = new JsonObject();
        json.addProperty("deviceId", AppSettings.getInstance().getDeviceId());
        return ObservableSchedulers.applyResultSchedulers(netTokenApi.getUserConfigInfo(json.toString()));
    }

    /**
     * 获取设备注册信息与设备配置信息
     *
     * @return GetRegisterInfoResponse  设备配置信息
     */
    public Observable<GetRegisterInfoResponse> getRegisterInfo() {
        // zip emits only after both sources have emitted, and an error from either one ends the
        // combined stream with that error.
        return ObservableSchedulers.applySchedulers(
                //并发请求注册信息与用户配置信息，得到数据合并
                Observable.zip(fetchRegisterRequest(), fetchUserConfig(), RegisterInfoMerger.INSTANCE));
    }
}
