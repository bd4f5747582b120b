/*
 * Sends an account-deletion request for the stored device id and reports success through
 * resultLiveData.
 */
package com.brivitro.zqprinter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.brivitro.base.viewmodel.BaseViewModel;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.net.client.ObservableSchedulers;
import com.brivitro.net.client.RetrofitManager;
import com.brivitro.zqprinter.remote.service.TokenApi;

/**
 * @Description：我的模块
 */
public class MyViewModel extends BaseViewModel {
    private TokenApi tokenApi = RetrofitManager.getInstance().createService("NET_TOKEN", TokenApi.class);

    /**
     * Starts false and becomes true only after deleteAccount succeeds. Nothing here sets it back to
     * false.
     */
    public MutableLiveData<Boolean> resultLiveData;

    public MyViewModel() {
        // Set in the constructor so observers get false before any request is made.
        resultLiveData = new MutableLiveData<>();
        resultLiveData.setValue(false);
    }

    /**
     * Sends the account-deletion request; the body holds only the stored device id as a JSON
     * string, and a failed request leaves resultLiveData at false.
     */
    public void loadData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceId", AppSettings.getInstance().getDeviceId());
        ObservableSchedulers.applyResultSchedulersWithLifecycle(tokenApi.deleteAccount(jsonObject.toString()), callback)
                .subscribe(new ErrorHandlingObserver<String>(message) {
                    @Override
                    public void onNext(String s) {
                        // Observers see true only once the server has accepted the deletion.
                        resultLiveData.setValue(true);
                    }
                });
    }

}
