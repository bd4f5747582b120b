/*
 * Listener contract: the batch-level calls are keyed by printer id. The per-sheet calls carry
 * ParseInfo, and a failure also carries the exception.
 */
package com.brivitro.print.transmit.callback

import com.brivitro.print.transmit.bean.ParseInfo

/**
 * 解析回调: 一批数据开始/结束, 以及每张面单的解析过程
 */
interface ParseCallback {

    fun onParseBegin(printerId: String)

    fun onParseStart(parseInfo: ParseInfo)

    fun onParseSuccess(parseInfo: ParseInfo)

    fun onParseFail(parseInfo: ParseInfo, exception: Exception)

    fun onParseComplete(parseInfo: ParseInfo)

    fun onParseEnd(printerId: String)
}
