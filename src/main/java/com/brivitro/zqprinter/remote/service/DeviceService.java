/*
 * Retrofit interface for the device, order and print-record endpoints used by PrintRemoteFactory.
 * Every method is a form-encoded POST whose single request field holds a JSON string, and every
 * answer is wrapped in HttpResult. The leading slash on each path makes Retrofit resolve it from
 * the host root, dropping any path in the base address.
 */
package com.brivitro.zqprinter.remote.service;

import com.brivitro.net.HttpResult;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceService {

    //queryDeviceList
    @FormUrlEncoded
    @POST("/queryDeviceList")
    Observable<HttpResult<List<QueryDeviceListResponse>>> queryDeviceList(@Field("request") String request);

    //查询代领订单信息
    @FormUrlEncoded
    @POST("/queryGiveItToMeOrder")
    Observable<HttpResult<RecordOrderInfoResponse>> queryGiveItToMeOrder(@Field("request") String request);

    //取消订单
    @FormUrlEncoded
    @POST("/cancelOrderStatus")
    Observable<HttpResult<List<CancelOrderResponse>>> cancelOrderStatus(@Field("request") String request);

    /**
     * Called by PrintRemoteFactory.reCreateOrder, and answers with a single ReCreateOrderResponse
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("/recreateOrder")
    Observable<HttpResult<ReCreateOrderResponse>> recreateOrder(@Field("request") String request);

    //查询打印记录
    @FormUrlEncoded
    @POST("/searchPrintRecord")
    Observable<HttpResult<RecordOrderInfoResponse>> searchPrintRecord(@Field("request") String request);

    /**
     * Has the same path and signature as GatewayService.pushPrintTask.
     */
    @FormUrlEncoded
    @POST("/pushPrintTaskApp")
    Observable<HttpResult<GetPrintInfoByOrderResponse>> pushPrintTask(@Field("request") String request);

}
