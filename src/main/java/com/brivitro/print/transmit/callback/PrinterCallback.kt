/*
 * Single-method listener that receives a sub-printer's PrinterResult.
 */
package com.brivitro.print.transmit.callback

import com.brivitro.print.transmit.bean.PrinterResult

/**
 * 子打印机(预览, 日志)的结果回调
 */
interface PrinterCallback {

    fun onPrinterResult(printerResult: PrinterResult)
}
