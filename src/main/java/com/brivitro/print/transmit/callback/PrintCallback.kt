/*
 * Listener for a print job. The start call is keyed by a string id, and the later calls carry
 * send, success or completion beans. A failure delivers a PrintException.
 */
package com.brivitro.print.transmit.callback

import com.brivitro.print.transmit.bean.print.PrintComplete
import com.brivitro.print.transmit.bean.print.PrintSend
import com.brivitro.print.transmit.bean.print.PrintSuccess
import com.brivitro.print.transmit.exception.PrintException

/**
 * 打印回调
 */
interface PrintCallback {

    fun onPrintStart(id: String)

    fun onPrintSend(printSend: PrintSend)

    fun onPrintSuccess(printSuccess: PrintSuccess)

    fun onPrintFail(e: PrintException)

    fun onPrintComplete(printComplete: PrintComplete)
}
