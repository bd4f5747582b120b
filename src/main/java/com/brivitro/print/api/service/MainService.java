/*
 * Declares the print server's calls as Retrofit endpoints, each POSTing one form field and
 * returning an RxJava Observable, so no request is sent until the Observable is subscribed. Each
 * reply is decoded into HttpResult with the payload type declared for that call.
 */
package com.brivitro.print.api.service;

import com.brivitro.net.HttpResult;
import com.brivitro.print.api.entity.response.CancelPrintedOrderResponse;
import com.brivitro.print.api.entity.response.PrinterInfoResponse;
import com.brivitro.print.api.entity.response.QueryPrintResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 打印服务：每个接口的请求体是 JSON，放在表单字段 request 里
 */
public interface MainService {

    //查询待打印任务
    @FormUrlEncoded
    @POST("/queryPrintOrder")
    Observable<HttpResult<List<QueryPrintResponse>>> queryPrintOrder(@Field("request") String request);

    //回写运单号
    @FormUrlEncoded
    @POST("/backBillCode")
    Observable<HttpResult<String>> backBillCode(@Field("request") String request);

    //打印结果回写
    @FormUrlEncoded
    @POST("/printWriteBack")
    Observable<HttpResult<String>> printWriteBack(@Field("request") String request);

    /**
     * Keep-alive call; like the write-back calls, its payload type is String.
     */
    @FormUrlEncoded
    @POST("/heartBeat")
    Observable<HttpResult<String>> heartBeat(@Field("request") String request);

    //取消待打印订单
    @FormUrlEncoded
    @POST("/cancelPrintedOrder")
    Observable<HttpResult<List<CancelPrintedOrderResponse>>> cancelPrintedOrder(@Field("request") String request);

    //按二维码或订单号取打印信息
    @FormUrlEncoded
    @POST("/getPrinterInfo")
    Observable<HttpResult<PrinterInfoResponse>> getPrinterInfo(@Field("request") String request);

    //非业务打印记录回写
    @FormUrlEncoded
    @POST("/printRecordWriteBack")
    Observable<HttpResult<String>> printRecordWriteBack(@Field("request") String request);

    //推送到云打印机
    @FormUrlEncoded
    @POST("/pushToRemoteDevice")
    Observable<HttpResult> pushToRemoteDevice(@Field("request") String request);

    /**
     * Uses HttpResult without a type argument, as pushToRemoteDevice does, so the payload comes
     * back untyped.
     */
    @FormUrlEncoded
    @POST("/pushToRemoteDeviceNonBusiness")
    Observable<HttpResult> pushToRemoteDeviceNonBusiness(@Field("request") String request);
}
