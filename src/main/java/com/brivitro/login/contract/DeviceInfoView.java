/*
 * Receives device-information events: an update request with its Android Context, a modify
 * request, and a start signal carrying a Context.
 */
package com.brivitro.login.contract;

import android.content.Context;

import com.brivitro.login.api.entity.request.ModifyDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;

public interface DeviceInfoView {

    void onUpdateDeviceInfo(UpdateDeviceInfoRequest request, Context context);

    void onModifyDeviceInfo(ModifyDeviceInfoRequest request);

    void onDeviceInfoStart(Context context);
}
