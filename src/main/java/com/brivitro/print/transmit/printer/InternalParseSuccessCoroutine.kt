/*
 * Announces a successful parse to the configuration's callback, when present, and then to every
 * listener in the printer's parseCallbacks.
 */
package com.brivitro.print.transmit.printer

import com.brivitro.print.transmit.bean.ParseInfo

internal class InternalParseSuccessCoroutine(private val parseInfo: ParseInfo, private val printer: BluetoothCpclPrinter, private val list: List<ByteArray>, private val identifier: Any?, private val block: (identifier: Any?) -> Unit, private val single: Boolean) {
    suspend fun invokeSuspend() {
        printer.printConfig.parseCallback?.onParseSuccess(parseInfo)

        printer.parseCallbacks.forEach {
            it.onParseSuccess(parseInfo)
        }
    }
}
