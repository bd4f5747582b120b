/*
 * Implements the print-side remote calls over a DeviceService proxy built with the gateway
 * configuration: pushing a print task, cancelling and recreating orders, reading print and
 * give-it-to-me records, and listing devices. Each method serializes its request with JsonUtil
 * into the single request form field. It then composes ResultTransformers.handleResult(), so the
 * caller receives only the payload inside HttpResult. One lazily created singleton holds the only
 * proxy.
 */
package com.brivitro.zqprinter.remote.impl;

import com.brivitro.net.ResultTransformers;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.zqprinter.remote.repository.PrintRemoteService;
import com.brivitro.zqprinter.api.entity.request.CancelOrderRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.request.QueryDeviceListRequest;
import com.brivitro.zqprinter.api.entity.request.ReCreateOrderRequest;
import com.brivitro.zqprinter.api.entity.request.RecordInfoRequest;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.remote.service.DeviceService;

import io.reactivex.Observable;

import java.util.List;

/**
 * @describe 打印RemoteFactory
 */

public class PrintRemoteFactory extends RetrofitApi implements PrintRemoteService {

    /**
     * Read without a lock by getInstance and written only inside its synchronized block; volatile
     * ensures the write publishes a fully constructed object.
     */
    private static volatile PrintRemoteFactory instance;
    /**
     * Built in the private constructor, and every method below goes through it.
     */
    private DeviceService deviceService;

    private PrintRemoteFactory() {
        deviceService = createGatewayService(DeviceService.class);
    }

    /**
     * The second null check inside the lock covers two threads that pass the first check together,
     * so the constructor and its proxy creation run at most once.
     */
    public static PrintRemoteFactory getInstance() {
        PrintRemoteFactory result = instance;
        if (result == null) {
            synchronized (PrintRemoteFactory.class) {
                result = instance;
                if (result == null) {
                    instance = result = new PrintRemoteFactory();
                }
            }
        }
        return result;
    }

    @Override
    public Observable<GetPrintInfoByOrderResponse> getPrintInfoByOrder(GetPrintInfoByOrderRequest model) {
        // Reaches the same pushPrintTaskApp path as AddressRemoteFactory.getPrintInfoByOrder,
        // through a different interface but the same gateway configuration.
        return deviceService.pushPrintTask(JsonUtil.toJson(model)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<List<CancelOrderResponse>> cancelOrder(CancelOrderRequest model) {
        // A cancellation answers with a list of results, so the payload is a List.
        return deviceService.cancelOrderStatus(JsonUtil.toJson(model)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<RecordOrderInfoResponse> getRecordInfo(RecordInfoRequest model) {
        // getRecordInfo and getGiveItToMeRecord share request and response types and differ only
        // in their path: searchPrintRecord here and queryGiveItToMeOrder below.
        return deviceService.searchPrintRecord(JsonUtil.toJson(model)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<RecordOrderInfoResponse> getGiveItToMeRecord(RecordInfoRequest model) {
        return deviceService.queryGiveItToMeOrder(JsonUtil.toJson(model)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<List<QueryDeviceListResponse>> queryDeviceList(QueryDeviceListRequest model) {
        // Device listing also yields a List payload after handleResult unwraps HttpResult.
        return deviceService.queryDeviceList(JsonUtil.toJson(model)).compose(ResultTransformers.handleResult());
    }

    @Override
    public Observable<ReCreateOrderResponse> reCreateOrder(ReCreateOrderRequest request) {
        return deviceService.recreateOrder(JsonUtil.toJson(request)).compose(ResultTransformers.handleResult());
    }
}
