/*
 * Declares one call that fetches a PrinterInfoResponse; QueryRespositoryImp implements it with
 * retries.
 */
package com.brivitro.print.api.repository;

import com.brivitro.print.api.entity.request.PrinterInfoRequest;
import com.brivitro.print.api.entity.response.PrinterInfoResponse;

import io.reactivex.Observable;

public interface QueryRepository {
    Observable<PrinterInfoResponse> getPrinterInfo(PrinterInfoRequest printerInfoRequest);
}
