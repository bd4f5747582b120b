/*
 * Keeps the address picker's region list in step with the server. The cached JSON in AppSettings
 * is parsed and its signature is sent with queryCityInfo. A non-empty server list replaces both
 * the stored JSON and the local list. When the request finishes or fails, whichever list is
 * current is handed to AddressPicker, so the picker still gets cached data when the network call
 * errors.
 */
package com.brivitro.zqprinter.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.remote.MiscRemoteService;
import com.brivitro.net.HttpResult;
import com.brivitro.net.ErrorHandlingObserver;
import com.brivitro.net.client.ObservableSchedulers;
import com.brivitro.net.client.RetrofitManager;
import com.brivitro.utils.addresspicker.AddressPicker;
import com.brivitro.utils.adress.bean.AddressInfo;
import com.brivitro.utils.adress.bean.BaseDataResponse;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class AddressAreaSync {
    /**
     * A single static service instance, built with the "NET_TOKEN" key, is shared by every sync
     * call.
     */
    private static final MiscRemoteService netApi = RetrofitManager.getInstance()
            .createService("NET_TOKEN",MiscRemoteService.class);

    /**
     * 读取本机缓存的区域数据，解析失败时按无缓存处理
     */
    private static AddressInfo loadCachedAddress() {
        Gson gson = new Gson();
        AddressInfo info;
        try {
            info = gson.fromJson(AppSettings.getInstance().getAddressInfo(), AddressInfo.class);
        } catch (Exception ignore) {
            info = null;
        }
        return info;
    }

    /**
     * 把本机缓存的签名发给服务端，返回非空区域列表时替换本机缓存，最后把区域列表交给选择器
     */
    public static void syncAddressArea(Context context) {
        AddressInfo cached = loadCachedAddress();
        ArrayList<BaseDataResponse> areaList = new ArrayList<>();
        // sign stays null unless the cache holds a non-empty list, so a cache whose list is empty
        // asks the server as if nothing were cached.
        String sign = null;
        if (cached != null) {
            String md5Sign = cached.getMd5Sign();
            ArrayList<BaseDataResponse> cachedList = cached.getAreaList();
            if (cachedList != null && !cachedList.isEmpty()) {
                areaList.addAll(cachedList);
                sign = md5Sign;
            }
        }
        JsonObject params = new JsonObject();
        // A null sign is written as a JSON null property rather than being left out.
        params.addProperty("sign", sign);
        ObservableSchedulers.applySchedulers(netApi.queryCityInfo(params.toString()))
                .subscribe(new ErrorHandlingObserver<HttpResult<AddressInfo>>() {

                    @Override
                    public void onNext(@NonNull HttpResult<AddressInfo> returnValue) {
                        // A result that is null, or has a null or empty list, leaves both the
                        // stored JSON and the cached list untouched.
                        if (returnValue.getResult() != null) {
                            AddressInfo info = returnValue.getResult();
                            ArrayList<BaseDataResponse> remoteList = info.getAreaList();
                            if (remoteList != null && !remoteList.isEmpty()) {
                                Gson gson = new Gson();
                                // The whole response is stored, including its signature, so the
                                // next sync sends the new signature.
                                AppSettings.getInstance().setAddressInfo(gson.toJson(info));
                                // Clearing first makes the server list replace the cached entries
                                // rather than being appended to them.
                                areaList.clear();
                                areaList.addAll(remoteList);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // This is the success path's only hand-off to the picker; onNext only
                        // prepares areaList.
                        AddressPicker.loadData(context, areaList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // On failure the picker gets the cached list, which is empty if nothing
                        // usable was cached.
                        AddressPicker.loadData(context, areaList);
                    }
                });
    }
}
