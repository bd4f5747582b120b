/*
 * Declares the push-host calls: pushing business and non-business print jobs to a remote device
 * and writing back a print record. Both push calls emit the raw HttpResult.
 */
package com.brivitro.print.api.repository;

import com.brivitro.net.HttpResult;
import com.brivitro.print.api.entity.request.PrintRecordWriteBackRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceNonRequest;
import com.brivitro.print.api.entity.request.PushToRemoteDeviceRequest;

import io.reactivex.Observable;

public interface PushRemoteRepository {

    Observable<HttpResult> pushToRemoteDevice(PushToRemoteDeviceRequest request);

    Observable<String> printRecordWriteBack(PrintRecordWriteBackRequest request);

    Observable<HttpResult> pushToRemoteDeviceNonBusiness(PushToRemoteDeviceNonRequest request);


}
