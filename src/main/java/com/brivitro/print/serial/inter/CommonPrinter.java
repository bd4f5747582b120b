/*
 * Contract for a printer that prints business records or non-business records and reports the
 * outcome through a ListResultCallBack.
 */
package com.brivitro.print.serial.inter;

import com.brivitro.db.bean.NonBusinessPrintInfo;
import com.brivitro.db.bean.PrintInfoResponse;

import java.util.List;

public interface CommonPrinter {

    void doPrint(List<PrintInfoResponse> list, ListResultCallBack callBack, boolean isSignMoney);

    void doPrintNonBusinessPrintInfo(List<NonBusinessPrintInfo> nonBusinessPrintInfoList, ListResultCallBack callBack);
}
