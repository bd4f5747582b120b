/*
 * Status check outcomes: success or retry, each with an id, or failure with a PrintException.
 */
package com.brivitro.print.transmit.callback.internal

import com.brivitro.print.transmit.exception.PrintException

/**
 * 打印前查询打印机状态的结果
 */
interface CheckStatusCallback {

    fun onStatusSuccess(id: String)

    fun onStatusFail(e: PrintException)

    fun onStatusAgain(id: String)
}
