/*
 * Declares two RxJava calls: queryOrderInfo emits every matching order as one List item, and
 * sendSms emits a bare String.
 */
package com.brivitro.zqprinter.remote.repository;

import com.brivitro.zqprinter.api.entity.request.OrderInfoRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsRequest;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * The phone-number order calls, as OrderRemoteFactory serves them.
 */
public interface OrderRemoteService {

    Observable<List<OrderInfoResponse>> queryOrderInfo(OrderInfoRequest model);

    Observable<String> sendSms(SendSmsRequest body);
}
