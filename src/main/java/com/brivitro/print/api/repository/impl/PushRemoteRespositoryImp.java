/*
 * Singleton implementation of PushRemoteRepository against the push host, using a client from
 * SignedHttpClientFactory rather than a provider from this package. The write-back call unwraps
 * its result with handleResult, while both push calls keep the whole HttpResult through
 * handleRawResult so callers can inspect it themselves.
 */
package com.brivitro.print.api.repository.impl;

import com.brivitro.login.client.SignedHttpClientFactory;
import com.brivitro.net.HttpResult;
import com.brivitro.net.ResultTransformers;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.print.api.entity.request.PrintRecordWriteBackRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceNonRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceRequest;
import com.brivitro.print.api.repository.PushRemoteRepository;
import com.brivitro.print.api.service.MainService;

import io.reactivex.Observable;

/**
 * 描述: PushRemoteRespositoryImp
 */
public class PushRemoteRespositoryImp extends BaseRepository implements PushRemoteRepository {

    private static volatile PushRemoteRespositoryImp instance;
    private MainService mainService;

    /**
     * The signed client and the service are built once, on the first getInstance call; later calls
     * reuse them.
     */
    private PushRemoteRespositoryImp() {
        mainService =
                createService(MainService.class, " https://push.example", new SignedHttpClientFactory().createClient());
    }

    /**
     * Same double-checked locking as the other repositories: a volatile field, checked for null
     * both outside and inside the class lock.
     */
    public static PushRemoteRespositoryImp getInstance() {
        if (instance == null) {
            synchronized (PushRemoteRespositoryImp.class) {
                if (instance == null) {
                    instance = new PushRemoteRespositoryImp();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<String> printRecordWriteBack(PrintRecordWriteBackRequest request) {
        return mainService.printRecordWriteBack(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<HttpResult> pushToRemoteDevice(PushToRemoteDeviceRequest request) {
        // Emits the HttpResult itself, so callers read its fields rather than receiving an
        // unwrapped payload.
        return mainService.pushToRemoteDevice(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleRawResult());
    }

    @Override
    public Observable<HttpResult> pushToRemoteDeviceNonBusiness(PushToRemoteDeviceNonRequest request) {
        return mainService.pushToRemoteDeviceNonBusiness(JsonUtil.toJson(request))
                .compose(ResultTransformers.handleRawResult());
    }
}
