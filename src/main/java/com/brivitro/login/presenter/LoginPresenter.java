/*
 * Runs the login flow. It checks user input, calls LoginModel endpoints (verification codes,
 * login, password change, device update, bill-account choice) and a DeviceInfoApi for registration
 * info, then turns replies into LoginView callbacks or activity starts. Successful logins store
 * the phone, a token taken from the response message and a hide-logout flag in the AppSettings
 * singleton. Some calls chain: a code check leads into bill-account choice, and
 * onRegisterRequested leads into routeByRegisterInfo, whose saved device info onUpdateDeviceInfo
 * later edits. Screen choice depends on PrinterTypes.isNotSpecialPrinter and whether
 * YunPrintManager reports a connection.
 */
package com.brivitro.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivitro.base.ActivityClassNames;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.login.api.entity.request.BillcodeAccountChoiceRequest;
import com.brivitro.login.api.entity.request.ChangePassRequest;
import com.brivitro.login.api.entity.request.CheckVerifyCodeRequest;
import com.brivitro.login.api.entity.request.GetRegisterInfoRequest;
import com.brivitro.login.api.entity.request.GetSmsVerifyRequest;
import com.brivitro.login.api.entity.request.GetVerifyRequest;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.request.UserLoginRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.DeviceInfoApi;
import com.brivitro.login.contract.LoginModel;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;
import com.brivitro.login.remote2.DeviceInfoRemoteApi;
import com.brivitro.login.remote2.LoginRemoteApi;
import com.brivitro.net.ErrorHandlingObserver;

import io.reactivex.annotations.NonNull;

public class LoginPresenter implements LoginFlowPresenter {

    private LoginView view;
    /**
     * Only routeByRegisterInfo uses this, to fetch the device's registration info.
     */
    private DeviceInfoApi userApi;
    /**
     * Always a LoginRemoteApi; it carries every server call in this class except the
     * registration-info fetch.
     */
    private LoginModel loginApi;

    public LoginPresenter(LoginView view) {
        this.view = view;
        this.loginApi = new LoginRemoteApi();
        this.userApi = new DeviceInfoRemoteApi();
    }

    /**
     * Requests a verification code for a phone, sending way "1". It never opens the waiting dialog
     * itself but dismisses it on empty input, error and success, so a dialog opened by the caller
     * is closed in every case. The returned string goes unchanged to view.getVerifySuccess.
     */
    @Override
    public void showMessage(String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.showMessage("请输入手机号");
            CommonDialogs.dismissLoading();
            return;
        }

        GetVerifyRequest request = new GetVerifyRequest();
        request.setMobile(phone);
        request.setWay("1");
        loginApi.getVerifyCode(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        CommonDialogs.dismissLoading();
                        view.getVerifySuccess(s);
                    }
                });

    }

    /**
     * Saves a device update and then routes. The server's string result is stored as the device
     * code. The tag from the request is merged into the device info stored earlier by
     * routeByRegisterInfo, which is then saved again along with its bluetooth rule.
     */
    @Override
    public void onUpdateDeviceInfo(UpdateDeviceInfoRequest request, Context context) {
        CommonDialogs.showWaiting(context);
        CommonDialogs.loadingText.setText("请稍后");
        loginApi.updateDeviceInfo(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        AppSettings.getInstance().setDeviceCode(s);
                        // Reading the stored info back as GetRegisterInfoResponse means only the
                        // tag changes, while every other saved field is written back as it was.
                        GetRegisterInfoResponse response = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
                        response.setDeviceTag(request.getDeviceTag());
                        AppSettings.getInstance().setDeviceInfo(response);
                        AppSettings.getInstance().setBluetoothRule(response.getDeviceRegular());
                        CommonDialogs.dismissLoading();
                        // Special printers go straight to the business screen. Others go to the
                        // menu when the print manager reports a connection, and to bluetooth setup
                        // otherwise.
                        if (!PrinterTypes.isNotSpecialPrinter()) {
                            Intent intent = new Intent();
                            intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.businessActivity);
                            context.startActivity(intent);
                        } else {
                            if (YunPrintManager.getInstance(context).isConnect()) {
                                Intent intent = new Intent();
                                intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.menuActivity);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.bluetoothActivity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });

    }

    /**
     * Logs in by the chosen way. loginWay 1 requires a code and loginWay 2 a password; for any
     * other value only the account is checked. For example, loginWay 2 with a password and an
     * empty code passes, and the request carries both values as given.
     */
    @Override
    public void onVerifyRequested(String account, String password, String veriCode, int loginWay) {

        if (TextUtils.isEmpty(account)) {
            view.showMessage("请输入手机号");
            CommonDialogs.dismissLoading();
            return;
        }
        if ((TextUtils.isEmpty(veriCode)) && loginWay == 1) {
            view.showMessage("请输入验证码");
            CommonDialogs.dismissLoading();
            return;
        }
        if ((TextUtils.isEmpty(password)) && loginWay == 2) {
            view.showMessage("请输入密码");
            CommonDialogs.dismissLoading();
            return;
        }
        UserLoginRequest request = new UserLoginRequest();
        request.setAccount(account);
        request.setPassword(password);
        request.setVeriCode(veriCode);
        request.setLoginWay(loginWay);
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        loginApi.login(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<UserLoginResponse>() {
                    @Override
                    public void onNext(@NonNull UserLoginResponse response) {
                        // This path closes the dialog through dismissLogin, not dismissLoading,
                        // before storing the phone, the token from the response message and the
                        // hide-logout flag.
                        CommonDialogs.dismissLogin();
                        AppSettings.getInstance().setUserPhone(request.getAccount());
                        AppSettings.getInstance().setToken(response.getMessage());
                        AppSettings.getInstance().setShowLogout(false);
                        view.loginSuccess(response);
                    }

                    // No dialog is dismissed on failure here; the view gets both the message and
                    // the server code through loginFail.
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        view.loginFail(message, code);
                    }
                });
    }

    /**
     * Selects a bill account, showing its own waiting dialog. Success passes the returned string
     * to billAccountChoiceSuccess; failure goes through loginFail with the server code.
     */
    @Override
    public void onChooseBillAccount(BillcodeAccountChoiceRequest request, Context context) {
        CommonDialogs.showWaiting(context);
        CommonDialogs.loadingText.setText("请稍后");
        loginApi.chooseBillAccount(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.loginFail(message, code);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        CommonDialogs.dismissLoading();
                        view.billAccountChoiceSuccess(s);
                    }
                });
    }

    /**
     * Sends a password change, not a login. Account, code and password are all required, checked
     * in that order. Success stores only the phone (no token) and reports through
     * view.loginSuccess.
     */
    @Override
    public void onLoginRequested(String account, String password, String veriCode) {

        if (TextUtils.isEmpty(account)) {
            view.showMessage("请输入手机号");
            CommonDialogs.dismissLoading();
            return;
        }
        if (TextUtils.isEmpty(veriCode)) {
            view.showMessage("请输入验证码");
            CommonDialogs.dismissLoading();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showMessage("请输入密码");
            CommonDialogs.dismissLoading();
            return;
        }
        ChangePassRequest request = new ChangePassRequest();
        request.setAccount(account);
        request.setPassword(password);
        request.setVeriCode(veriCode);
        // Unlike the login requests, this one carries no device ID or login way.
        loginApi.changePassword(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<UserLoginResponse>() {
                    @Override
                    public void onNext(@NonNull UserLoginResponse response) {
                        CommonDialogs.dismissLoading();
                        AppSettings.getInstance().setUserPhone(request.getAccount());
                        view.loginSuccess(response);
                    }

                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.showMessage(message);
                    }
                });
    }

    /**
     * Uses the same checks and login request as onVerifyRequested, but on success routes by the
     * device's registration info instead of calling view.loginSuccess. Its success handler closes
     * no dialog; routeByRegisterInfo dismisses it when its own request ends.
     */
    @Override
    public void onRegisterRequested(String account, String password, String veriCode, int loginWay, Context context) {

        if (TextUtils.isEmpty(account)) {
            view.showMessage("请输入手机号");
            CommonDialogs.dismissLoading();
            return;
        }
        if ((TextUtils.isEmpty(veriCode)) && loginWay == 1) {
            view.showMessage("请输入验证码");
            CommonDialogs.dismissLoading();
            return;
        }
        if ((TextUtils.isEmpty(password)) && loginWay == 2) {
            view.showMessage("请输入密码");
            CommonDialogs.dismissLoading();
            return;
        }
        UserLoginRequest request = new UserLoginRequest();
        request.setAccount(account);
        request.setPassword(password);
        request.setVeriCode(veriCode);
        request.setLoginWay(loginWay);
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        loginApi.login(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<UserLoginResponse>() {
                    @Override
                    public void onNext(@NonNull UserLoginResponse response) {
                        AppSettings.getInstance().setUserPhone(request.getAccount());
                        AppSettings.getInstance().setToken(response.getMessage());
                        AppSettings.getInstance().setShowLogout(false);
                        // Routing starts only after the phone, token and logout flag above are
                        // stored.
                        routeByRegisterInfo(context);
                    }

                    @Override
                    protected void onErrorResponse(String message, String code) {
                        view.loginFail(message, code);
                    }
                });
    }

    /**
     * Password-only login: loginWay is fixed at 2 and no code is set. Input errors go through
     * loginFail with code "-1" instead of showMessage, so the view receives them the same way as
     * server failures.
     */
    @Override
    public void onAccountError(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            view.loginFail("请输入手机号", "-1");
            CommonDialogs.dismissLoading();
            return;
        }
        if ((TextUtils.isEmpty(password))) {
            view.loginFail("请输入密码", "-1");
            CommonDialogs.dismissLoading();
            return;
        }
        UserLoginRequest request = new UserLoginRequest();
        request.setAccount(account);
        request.setPassword(password);
        request.setLoginWay(2);
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        loginApi.login(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<UserLoginResponse>() {
                    @Override
                    public void onNext(@NonNull UserLoginResponse response) {
                        CommonDialogs.dismissLogin();
                        AppSettings.getInstance().setUserPhone(request.getAccount());
                        AppSettings.getInstance().setToken(response.getMessage());
                        AppSettings.getInstance().setShowLogout(false);
                        view.loginSuccess(response);
                    }

                    @Override
                    protected void onErrorResponse(String message, String code) {
                        view.loginFail(message, code);
                    }
                });
    }

    /**
     * Requests an SMS code by staff code instead of phone. An empty staff code stops with a
     * prompt, and success reuses view.getVerifySuccess as the phone-based request does.
     */
    @Override
    public void onAccountInfo(String staffCode) {
        if (TextUtils.isEmpty(staffCode)) {
            view.showMessage("请输入业务员编号");
            CommonDialogs.dismissLoading();
            return;
        }

        GetSmsVerifyRequest request = new GetSmsVerifyRequest();
        request.setStaffCode(staffCode);
        loginApi.getSmsVerify(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.showMessage(message);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        CommonDialogs.dismissLoading();
                        view.getVerifySuccess(s);
                    }
                });

    }

    /**
     * Checks a code, and on success chains into onChooseBillAccount. That request is built from
     * this device's ID, the given phone and courier code, verified set to true and billgerType
     * "1". This step opens no dialog; onChooseBillAccount shows its own.
     */
    @Override
    public void onCheckVerifyCode(CheckVerifyCodeRequest request, Context context, String phone, String courierCode) {
        loginApi.checkVerifyCode(request)
                .compose(view.bindLifecycle())
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        BillcodeAccountChoiceRequest billcodeAccountChoiceRequest = new BillcodeAccountChoiceRequest();
                        billcodeAccountChoiceRequest.setDeviceId(AppSettings.getInstance().getDeviceId());
                        billcodeAccountChoiceRequest.setVerified(true);
                        billcodeAccountChoiceRequest.setPhone(phone);
                        billcodeAccountChoiceRequest.setBillgerType("1");
                        billcodeAccountChoiceRequest.setCourierCode(courierCode);
                        onChooseBillAccount(billcodeAccountChoiceRequest, context);
                    }
                });
    }

    /**
     * Fetches registration info for the stored device ID, saves the internal flag, device info and
     * bluetooth rule, then opens the next screen. Both outcomes dismiss the waiting dialog,
     * including the one left open by onRegisterRequested.
     */
    public void routeByRegisterInfo(Context context) {
        GetRegisterInfoRequest request = new GetRegisterInfoRequest();
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        userApi.getRegisterInfo(request)
                .subscribe(new ErrorHandlingObserver<GetRegisterInfoResponse>() {
                    @Override
                    public void onNext(@NonNull GetRegisterInfoResponse response) {
                        CommonDialogs.dismissLoading();
                        // Saved before any screen is started, so the device info that
                        // onUpdateDeviceInfo later reads back comes from this response.
                        AppSettings.getInstance().setProperty(response.isInternal());
                        AppSettings.getInstance().setDeviceInfo(response);
                        AppSettings.getInstance().setBluetoothRule(response.getDeviceRegular());

                        // Special printers always go to bill-account choice, with the staff code
                        // and device admin phone as extras and without setting login state.
                        if (!PrinterTypes.isNotSpecialPrinter()) {
                            Intent intent = new Intent(context, BillcodeAccountChoiceActivity.class);
                            intent.putExtra("userinfo", response.getStaffCode());
                            intent.putExtra("phone", response.getDeviceAdmin());
                            context.startActivity(intent);
                        } else {
                            // Other printers first mark login state true. With both partner ID and
                            // appointed staff code present, an empty device tag opens
                            // DeviceInfoActivity; otherwise the menu opens if the printer is
                            // connected and bluetooth setup if not. If either ID is empty, the
                            // user goes to bill-account choice as in the special-printer branch.
                            AppSettings.getInstance().setLoginStates(true);
                            if (!TextUtils.isEmpty(response.getParnterId()) && !TextUtils.isEmpty(response.getAppointedStaffCode())) {
                                // 设备标签为空时先填写设备信息
                                if (TextUtils.isEmpty(response.getDeviceTag())) {
                                    Intent intent = new Intent(context, DeviceInfoActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    if (YunPrintManager.getInstance(context).isConnect()) {
                                        Intent intent = new Intent();
                                        intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.menuActivity);
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.bluetoothActivity);
                                        context.startActivity(intent);
                                    }
                                }

                            } else {
                                Intent intent = new Intent(context, BillcodeAccountChoiceActivity.class);
                                intent.putExtra("userinfo", response.getStaffCode());
                                intent.putExtra("phone", response.getDeviceAdmin());
                                context.startActivity(intent);
                            }
                        }
                    }

                    // Failure closes the dialog and shows the message; the session data stored
                    // before this call stays saved.
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        CommonDialogs.dismissLoading();
                        view.showMessage(message);
                    }
                });

    }

}
