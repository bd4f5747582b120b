/*
 * Handles binding this device with a registration code. One method fetches the responsible
 * person's name and phone for the device. The other uploads an entered code with the device ID and
 * opens account registration on success. Both show the shared waiting dialog, require a non-empty
 * device ID from AppSettings, dismiss the dialog on every exit, and report through ResultView.
 */
package com.brivitro.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.request.DeviceInfoRequest;
import com.brivitro.login.api.entity.request.RegisterCodeRequest;
import com.brivitro.login.api.entity.response.RegisterCodeResponse;
import com.brivitro.login.contract.AuthCallback;
import com.brivitro.login.contract.RegisterCodeApi;
import com.brivitro.login.contract.ResultView;
import com.brivitro.login.mvp.view.register.RegisterAccountActivity;
import com.brivitro.login.remote2.RegisterCodeRemoteApi;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.utils.common.MaskUtils;

import io.reactivex.annotations.NonNull;

public class DeviceBindPresenter implements AuthCallback {

    private ResultView view;
    /**
     * Always a RegisterCodeRemoteApi created in the constructor.
     */
    private RegisterCodeApi api;
    /**
     * Used both to host the waiting dialog and to start RegisterAccountActivity.
     */
    private Context context;

    public DeviceBindPresenter(Context context, ResultView view) {
        this.context = context;
        this.view = view;
        this.api = new RegisterCodeRemoteApi();
    }

    /**
     * Uploads the entered code (carried as pollCode) bound to this device. The code is checked
     * before the device ID, so with both empty only the code prompt is shown.
     */
    @Override
    public void onError(String pollCode) {
        CommonDialogs.showWaiting(context);
        CommonDialogs.loadingText.setText("请稍后");
        if (TextUtils.isEmpty(pollCode)) {
            view.showMessage("请输入注册码");
            CommonDialogs.dismissLoading();
            return;
        }
        if (TextUtils.isEmpty(AppSettings.getInstance().getDeviceId())) {
            view.showMessage("设备ID获取失败");
            CommonDialogs.dismissLoading();
            return;
        }
        DeviceInfoRequest request = new DeviceInfoRequest();
        request.setPollCode(pollCode);
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        api.uploadDeviceInfo(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.showMessage("" + message);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        CommonDialogs.dismissLoading();
                        // Only RegisterAccountActivity is started; the current screen is not
                        // finished and stays underneath it.
                        Intent intent = new Intent(context, RegisterAccountActivity.class);
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * Asks the server who is responsible for this device, keyed only by the stored device ID; no
     * user input is needed.
     */
    @Override
    public void onSuccess() {
        CommonDialogs.showWaiting(context);
        CommonDialogs.loadingText.setText("发送中");
        if (TextUtils.isEmpty(AppSettings.getInstance().getDeviceId())) {
            view.showMessage("设备ID获取失败");
            CommonDialogs.dismissLoading();
            return;
        }
        RegisterCodeRequest request = new RegisterCodeRequest();
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        api.getRegisterCode(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<RegisterCodeResponse>() {
                    @Override
                    public void onNext(@NonNull RegisterCodeResponse response) {
                        CommonDialogs.dismissLoading();
                        // The dialog is already closed, so a null response simply leaves the view
                        // unchanged.
                        if (response == null) return;
                        // Only an 11-character phone is passed to MaskUtils.maskMiddle with 3 and
                        // 4 and written back into the response. An empty or differently sized
                        // value, such as a 10-digit number, reaches the view exactly as received.
                        if (!TextUtils.isEmpty(response.getDutyerPhone()) && response.getDutyerPhone().length() == 11) {
                            String maskMiddle = MaskUtils.maskMiddle(response.getDutyerPhone(), 3, 4);
                            response.setDutyerPhone(maskMiddle);
                        }
                        view.onResult(response.getDutyerName(), response.getDutyerPhone());
                    }

                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.showMessage("" + message);
                    }
                });
    }
}
