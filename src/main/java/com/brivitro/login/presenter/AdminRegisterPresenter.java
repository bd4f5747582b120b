/*
 * Drives administrator registration. One method asks the server for a registration SMS code for a
 * phone number. The other submits the phone, code, new password and stored device ID to create the
 * account. Both show the shared waiting dialog first, check inputs in order and dismiss the dialog
 * on each early return, then subscribe to a RegisterApi call composed with the view's lifecycle
 * transformer. Errors become view messages; a successful code request notifies the view, and a
 * successful registration routes on by printer type.
 */
package com.brivitro.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivitro.base.PrinterTypes;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.UserRegisterRequest;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.AccountView;
import com.brivitro.login.contract.RegisterApi;
import com.brivitro.login.contract.RegisterView;
import com.brivitro.login.mvp.view.login.LoginActivity;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;
import com.brivitro.login.remote2.RegisterRemoteApi;
import com.brivitro.net.ErrorHandlingObserver;

import io.reactivex.annotations.NonNull;

public class AdminRegisterPresenter implements AccountView {

    /**
     * Hosts the waiting dialog and is used to start the next screen and finish itself after
     * registration.
     */
    private Activity activity;
    private RegisterView view;
    /**
     * Always a RegisterRemoteApi built in the constructor; no other implementation can be passed
     * in.
     */
    private RegisterApi registerApi;

    public AdminRegisterPresenter(Activity activity, RegisterView view) {
        this.activity = activity;
        this.view = view;
        this.registerApi = new RegisterRemoteApi();
    }

    /**
     * Registers the account. Checks run in a fixed order (phone, code, password, device ID), and
     * the first empty value shows its prompt and stops. For example, with the phone set but the
     * code empty, only the code prompt appears and no request is sent.
     */
    @Override
    public void onAccountUpdated(String account, String verifyCode, String newPassword) {
        // The dialog opens before validation, so each early return below has to dismiss it itself.
        CommonDialogs.showWaiting(activity);
        CommonDialogs.loadingText.setText("请稍后");
        if (TextUtils.isEmpty(account)) {
            view.showMessage("请输入管理员手机号");
            CommonDialogs.dismissLoading();
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            view.showMessage("请输入验证码");
            CommonDialogs.dismissLoading();
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            view.showMessage("请输入新密码");
            CommonDialogs.dismissLoading();
            return;
        }
        if (TextUtils.isEmpty(AppSettings.getInstance().getDeviceId())) {
            view.showMessage("设备ID获取失败");
            CommonDialogs.dismissLoading();
            return;
        }
        UserRegisterRequest request = new UserRegisterRequest();
        request.setAccount(account);
        request.setVeriCode(verifyCode);
        request.setPassword(newPassword);
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        registerApi.registerUser(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<UserLoginResponse>() {
                    @Override
                    public void onNext(@NonNull UserLoginResponse response) {
                        CommonDialogs.dismissLoading();
                        // On a non-special printer the phone is passed to LoginActivity so the
                        // user logs in there. Otherwise the phone is saved to settings, logout is
                        // hidden, and the response's courier code goes to the account-choice
                        // screen. Both branches finish this activity after starting the next one.
                        if (PrinterTypes.isNotSpecialPrinter()) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra("phone", request.getAccount());
                            ToastUtil.showSuccess(activity, "注册成功");
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            AppSettings.getInstance().setUserPhone(request.getAccount());
                            AppSettings.getInstance().setShowLogout(false);
                            Intent intent = new Intent(activity, BillcodeAccountChoiceActivity.class);
                            intent.putExtra("userinfo", response.getCourierCode());
                            intent.putExtra("phone", request.getAccount());
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.showMessage(message);
                    }
                });
    }

    /**
     * Requests a registration verification code for the phone, sending way "2" where the login
     * flow sends "1". Success dismisses the dialog and calls view.onRegisterCompleted; the
     * returned string is not used.
     */
    @Override
    public void onAccountFailed(String phone) {
        CommonDialogs.showWaiting(activity);
        CommonDialogs.loadingText.setText("发送中");
        if (TextUtils.isEmpty(phone)) {
            view.showMessage("请输入管理员手机号");
            CommonDialogs.dismissLoading();
            return;
        }
        GetVerifyRequest request = new GetVerifyRequest();
        request.setMobile(phone);
        request.setWay("2");
        registerApi.getRegisterVerifyCode(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than passing null to the view.
                        view.showMessage("" + message);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        CommonDialogs.dismissLoading();
                        view.onRegisterCompleted();
                    }
                });
    }
}
