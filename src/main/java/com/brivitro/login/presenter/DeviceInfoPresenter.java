/*
 * Presenter for device registration data. Each call sends a request through DeviceInfoRemoteApi,
 * passes the stream through the view's bindLifecycle transformer and handles the result in an
 * ErrorHandlingObserver. Fetching stores the returned record, Bluetooth rule and internal flag in
 * AppSettings before notifying the view. Modifying patches that stored record in place, and
 * updating wraps the request in a waiting dialog. Modifying reads the record saved by a fetch, so
 * a fetch has to come first.
 */
package com.brivitro.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.request.GetRegisterInfoRequest;
import com.brivitro.login.api.entity.request.ModifyDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UpdateRegisterInfoResponse;
import com.brivitro.login.contract.DeviceInfoApi;
import com.brivitro.login.contract.DeviceInfoView;
import com.brivitro.login.contract.LoginRegisterView;
import com.brivitro.login.remote2.DeviceInfoRemoteApi;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.net.ErrorHandlingObserver;

import io.reactivex.annotations.NonNull;

public class DeviceInfoPresenter implements DeviceInfoView {

    private LoginRegisterView view;
    private DeviceInfoApi model;

    public DeviceInfoPresenter(LoginRegisterView view) {
        this.view = view;
        // Each presenter builds its own remote API instance.
        model = new DeviceInfoRemoteApi();
    }

    @Override
    public void onDeviceInfoStart(final Context context) {
        GetRegisterInfoRequest request = new GetRegisterInfoRequest();
        // The request is keyed only by the device id stored in AppSettings.
        request.setDeviceId(AppSettings.getInstance().getDeviceId());

        model.getRegisterInfo(request)
                .compose(view.<GetRegisterInfoResponse>bindLifecycle())
                .subscribe(new ErrorHandlingObserver<GetRegisterInfoResponse>() {
                    @Override
                    public void onNext(@NonNull GetRegisterInfoResponse response) {
                        // 注册设备信息
                        AppSettings.getInstance().setDeviceInfo(response);
                        // Settings are saved before the view callback, so code reacting to
                        // onRegisterInfoLoaded already sees the new values.
                        AppSettings.getInstance().setBluetoothRule(response.getDeviceRegular());
                        AppSettings.getInstance().setProperty(response.isInternal());
                        view.onRegisterInfoLoaded(response);
                    }

                    @Override
                    protected void onErrorResponse(String errorMessage, String errorCode) {
                        // P01：退出登录并返回选择页
                        if ("P01".equals(errorCode)) {
                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                            AppSettings.getInstance().setLoginStates(false);
                            Intent intent = new Intent(context, ChoiceActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            // Any other error code is just shown to the user.
                            view.showMessage(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void onModifyDeviceInfo(ModifyDeviceInfoRequest request) {
        model.modifyDeviceInfo(request)
                .compose(view.<UpdateRegisterInfoResponse>bindLifecycle())
                .subscribe(new ErrorHandlingObserver<UpdateRegisterInfoResponse>() {
                    @Override
                    public void onNext(UpdateRegisterInfoResponse response) {
                        // Only the fields the response carries are overwritten on the cached
                        // record. Everything else keeps its earlier value, including the Bluetooth
                        // rule that is stored again below.
                        GetRegisterInfoResponse reg = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
                        reg.setDeviceTag(response.getDeviceTag());
                        reg.setRealname(response.isRealName());
                        reg.setAppointedStaffId(response.getStaffId());
                        reg.setAppointedStaffCode(response.getStaffCode());
                        reg.setCourierSiteId(response.getSiteId());
                        reg.setCourierSiteCode(response.getSiteCode());
                        reg.setCourierSiteName(response.getSiteName());

                        AppSettings.getInstance().setDeviceInfo(reg);
                        AppSettings.getInstance().setBluetoothRule(reg.getDeviceRegular());
                        view.hideLoading();
                    }

                    @Override
                    protected void onErrorResponse(String errorMessage, String errorCode) {
                        view.showMessage(errorMessage);
                    }
                });
    }

    @Override
    public void onUpdateDeviceInfo(UpdateDeviceInfoRequest request, Context context) {
        // The waiting dialog is dismissed on both the success and the error path below.
        CommonDialogs.showWaiting(context);
        CommonDialogs.loadingText.setText("请稍后");

        model.updateDeviceInfo(request)
                .compose(view.<String>bindLifecycle())
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    protected void onErrorResponse(String errorMessage, String errorCode) {
                        CommonDialogs.dismissLoading();
                        view.showMessage(errorMessage);
                    }

                    @Override
                    public void onNext(@NonNull String response) {
                        CommonDialogs.dismissLoading();
                        view.showMessage("修改成功");
                        view.hideLoading();
                    }
                });
    }
}
