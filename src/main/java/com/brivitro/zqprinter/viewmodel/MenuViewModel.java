/*
 * Backs the menu screen: it loads device notifications and bill-account data, and reacts to
 * heartbeat lists delivered on the main thread through EventBus. The view model registers itself
 * when built and unregisters in onCleared. A heartbeat naming the device administrator triggers
 * logout. When logout succeeds, it shows the logout dialog directly or raises logoutFlag for
 * observers, then clears the stored login state. logoutFlag and logoutDialogShown together keep
 * that logout from running again.
 */
package com.brivitro.zqprinter.viewmodel;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.brivitro.base.ActivityStack;
import com.brivitro.base.AppConfig;
import com.brivitro.base.viewmodel.BaseViewModel;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.viewmodel.BillAccountViewModel;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.net.client.ObservableSchedulers;
import com.brivitro.net.client.RetrofitManager;
import com.brivitro.print.api.entity.response.MessageProtocolModel;
import com.brivitro.print.mvp.contract.MainContract;
import com.brivitro.print.mvp.presenter.MainPresenterImpl;
import com.brivitro.zqprinter.remote.service.DataDigestApi;
import com.brivitro.zqprinter.remote.service.TokenApi;
import com.brivitro.zqprinter.api.entity.response.NotifyResp;
import com.brivitro.zqprinter.util.LogoutHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zlog.ZLog;

public class MenuViewModel extends BaseViewModel {
    private DataDigestApi dataDigestApi = RetrofitManager.getInstance().createService("NET_DATADIGEST", DataDigestApi.class);
    private TokenApi tokenApi = RetrofitManager.getInstance().createService("NET_TOKEN", TokenApi.class);
    /**
     * Static, so every MenuViewModel shares one presenter for print-order queries.
     */
    private static MainContract.Presenter presenter = new MainPresenterImpl();

    public MutableLiveData<NotifyResp> notifyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> logoutFlag = new MutableLiveData<>();
    /**
     * Set true only after a logout request succeeds and never cleared here, so one successful
     * logout blocks every later administrator heartbeat.
     */
    private boolean logoutDialogShown = false;
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public BillAccountViewModel billAccountViewModel = new BillAccountViewModel();

    public MenuViewModel() {
        // Starts false so the null-and-false check in onEventHeart lets the first logout through.
        logoutFlag.setValue(false);
        // Paired with unregister in onCleared; without it EventBus would keep delivering
        // heartbeats to a cleared instance.
        EventBus.getDefault().register(this);
    }

    public void loadNotify() {
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object holding only the stored device id, sent as a string.
        jsonObject.addProperty("deviceId", AppSettings.getInstance().getDeviceId());
        ObservableSchedulers.applyResultSchedulersWithLifecycle(dataDigestApi.getDeviceNotifyInfo(jsonObject.toString()), callback)
                .subscribe(new ErrorHandlingObserver<NotifyResp>(message) {
                    @Override
                    public void onNext(NotifyResp resp) {
                        notifyLiveData.setValue(resp);
                    }
                });
    }

    public void loadBillAccount() {
        billAccountViewModel.loadSheet();
    }

    /**
     * 注销账号
     */
    public void logout() {
        ZLog.error("logoutAccount");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceId", AppSettings.getInstance().getDeviceId());
        // On failure onNext never runs, so both flags stay unchanged and a later administrator
        // heartbeat can try again.
        ObservableSchedulers.applyResultSchedulersWithLifecycle(tokenApi.logoutAccount(jsonObject.toString()), callback).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            public void onNext(String s) {
                Activity activity = ActivityStack.getInstance().currentActivity();
                // Observers reset logoutFlag after showing their dialog, so this flag stops later
                // heartbeats on every branch.
                logoutDialogShown = true;
                if (activity != null) {
                    // A FragmentActivity hosts the dialog directly; otherwise, or with no activity
                    // at all, the LiveData flag leaves it to observers.
                    if (activity instanceof FragmentActivity) {
                        LogoutHelper.showLogoutDialog((FragmentActivity) activity);
                    } else {
                        logoutFlag.setValue(true);
                    }
                } else {
                    logoutFlag.setValue(true);
                }
                // Runs after either branch, so the login state is cleared whichever way the dialog
                // is shown.
                AppSettings.getInstance().setLoginStates(false);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHeart(ArrayList<MessageProtocolModel> protocolModels) {
        // Models are handled in list order; ids other than 1, 2 and 3 are ignored.
        for (MessageProtocolModel model : protocolModels) {
            switch (model.getId()) {
                case 1:
                    // Id 1 queries print orders only when AppConfig.isEnabledD is set and a user
                    // is logged in.
                    if (AppConfig.isEnabledD && AppSettings.getInstance().isLoginStates()) {
                        presenter.queryPrintOrder();
                    }
                    break;
                case 2:
                    // Id 2 forwards its value as text to messageLiveData observers.
                    messageLiveData.setValue(model.getVal());
                    break;
                case 3:
                    // Id 3 compares its value with the stored device admin; with no stored device
                    // info nothing happens.
                    GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
                    if (deviceInfo != null && model.getVal().equals(deviceInfo.getDeviceAdmin())) {
                        // Skipped once logoutFlag is true or the logout dialog has been shown.
                        if (!logoutDialogShown && logoutFlag.getValue() != null && !logoutFlag.getValue()) {
                            logout();
                        }
                    }
                    break;
            }
        }
    }
}
