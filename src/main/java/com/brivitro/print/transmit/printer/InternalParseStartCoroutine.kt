/*
 * Announces a parse start to the configured callback, if one is set, and then to each registered
 * parse callback of the printer.
 */
package com.brivitro.print.transmit.printer

import com.brivitro.print.transmit.bean.ParseInfo

internal class InternalParseStartCoroutine(private val parseInfo: ParseInfo, private val printer: BluetoothCpclPrinter, private val list: List<ByteArray>, private val identifier: Any?, private val block: (identifier: Any?) -> Unit, private val single: Boolean) {
    suspend fun invokeSuspend() {
        printer.printConfig.parseCallback?.onParseStart(parseInfo)
        printer.parseCallbacks.forEach {
            it.onParseStart(parseInfo)
        }
    }
}
