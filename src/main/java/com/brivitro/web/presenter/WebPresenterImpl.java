/*
 * Presenter shared by the web screens and the JS bridge. requestToken sends the device id to the
 * token repository and hands the token to the view's refreshToken2. loadRegisterInfo fetches
 * registration details, passes them to showRegisterInfo and stores several of their values in
 * AppSettings. Errors from either call reach the view through showMessage.
 */
package com.brivitro.web.presenter;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.request.GetRegisterInfoRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.contract.DeviceInfoApi;
import com.brivitro.login.remote2.DeviceInfoRemoteApi;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.web.api.entity.request.GetTokenRequest;
import com.brivitro.web.contract.BusinessView;
import com.brivitro.web.contract.TokenRepository;
import com.brivitro.web.contract.WebPresenter;
import com.brivitro.web.repository.TokenRepositoryImpl;

import io.reactivex.annotations.NonNull;

public class WebPresenterImpl implements WebPresenter {
    /**
     * Registration endpoint client, created in the constructor.
     */
    private DeviceInfoApi registerApi;
    private TokenRepository repository;
    //  持有一个页面接口对象： 目的：用来操作页面方法
    private BusinessView view;

    /**
     * The view must be non-null, since every result and error is delivered to it.
     */
    public WebPresenterImpl(BusinessView view) {
        registerApi = new DeviceInfoRemoteApi();
        this.view = view;
        repository = new TokenRepositoryImpl();
    }

    @Override
    public void requestToken(String deviceId) {
        GetTokenRequest param = new GetTokenRequest();
        param.setDeviceId(deviceId);
        repository.getToken(param)
                .subscribe(new ErrorHandlingObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {
                        view.refreshToken2(s);
                    }

                    @Override
                    protected void onErrorResponse(String message, String code) {
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void loadRegisterInfo() {
        GetRegisterInfoRequest param = new GetRegisterInfoRequest();
        param.setDeviceId(AppSettings.getInstance().getDeviceId());
        registerApi.getRegisterInfo(param)
                .subscribe(new ErrorHandlingObserver<GetRegisterInfoResponse>() {
                    @Override
                    public void onNext(@NonNull GetRegisterInfoResponse getRegisterInfoResponse) {
                        view.showRegisterInfo(getRegisterInfoResponse);
                        AppSettings.getInstance().setProperty(getRegisterInfoResponse.isInternal());
                        AppSettings.getInstance().setDeviceInfo(getRegisterInfoResponse);
                        AppSettings.getInstance().setBluetoothRule(getRegisterInfoResponse.getDeviceRegular());
                    }
                    @Override
                    protected void onErrorResponse(String message, String code) {
                        view.showMessage(message);
                    }
                });
    }
}
