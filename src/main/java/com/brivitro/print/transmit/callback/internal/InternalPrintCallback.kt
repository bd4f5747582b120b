/*
 * Per-sheet send report. Start and success carry the printer id together with the sheet's
 * PrintDataInfo. Failure carries only the PrintException, with no id.
 */
package com.brivitro.print.transmit.callback.internal

import com.brivitro.print.transmit.bean.PrintDataInfo
import com.brivitro.print.transmit.exception.PrintException

/**
 * RealPrint 向 BluetoothCpclPrinter 报告单张面单的发送结果
 */
interface InternalPrintCallback {

    fun onInternalPrintStart(printerId: String, printDataInfo: PrintDataInfo)

    fun onInternalPrintSuccess(printerId: String, printDataInfo: PrintDataInfo)

    fun onInternalPrintFail(e: PrintException)
}
