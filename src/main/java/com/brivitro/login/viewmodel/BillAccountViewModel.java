/*
 * Loads the sheet count through the service registered under the "NET_TOKEN" tag and unwraps it
 * with ObservableSchedulers, bound to the inherited callback lifecycle. The reply is saved in
 * AppSettings and then published through sheet, while failures reach the inherited message
 * LiveData via ErrorHandlingObserver.
 */
package com.brivitro.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.brivitro.base.viewmodel.BaseViewModel;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.remote.MiscRemoteService;
import com.brivitro.login.api.entity.response.SheetResp;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.net.client.ObservableSchedulers;
import com.brivitro.net.client.RetrofitManager;

public class BillAccountViewModel extends BaseViewModel {
    /**
     * Resolved when the view model is constructed, so the tag must already be registered or
     * getRetrofit throws.
     */
    private MiscRemoteService api = RetrofitManager.getInstance()
            .createService("NET_TOKEN", MiscRemoteService.class);
    public MutableLiveData<SheetResp> sheet = new MutableLiveData<>();

    public void loadSheet() {
        ObservableSchedulers.applyResultSchedulersWithLifecycle(api.getSheetCount(), callback)
                .subscribe(new ErrorHandlingObserver<SheetResp>(message) {
                    @Override
                    public void onNext(SheetResp sheetResp) {
                        AppSettings.getInstance().setSheetInfo(sheetResp);
                        sheet.setValue(sheetResp);
                    }
                });
    }
}
