/*
 * Reports a parse failure with its exception, first to the printer configuration's optional
 * callback, then to each callback in the printer's parseCallbacks, in list order.
 */
package com.brivitro.print.transmit.printer

import com.brivitro.print.transmit.bean.ParseInfo

internal class InternalParseFailCoroutine(private val parseInfo: ParseInfo, private val e: Exception, private val printer: BluetoothCpclPrinter, private val list: List<ByteArray>, private val identifier: Any?, private val block: (identifier: Any?) -> Unit, private val single: Boolean) {
    suspend fun invokeSuspend() {
        printer.printConfig.parseCallback?.onParseFail(parseInfo, e)

        printer.parseCallbacks.forEach {
            it.onParseFail(parseInfo, e)
        }
    }
}
