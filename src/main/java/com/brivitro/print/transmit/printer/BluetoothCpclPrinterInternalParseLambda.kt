/*
 * Synchronously hands one ParseInfo to the printer's parse listeners; a callback that throws stops
 * those after it.
 */
package com.brivitro.print.transmit.printer

import com.brivitro.print.transmit.bean.ParseInfo

private fun internalParseCompleteNotify(
    parseInfo: ParseInfo,
    printer: BluetoothCpclPrinter
) {
    // 依次通知配置中的解析回调和所有已注册的解析回调。
    printer.printConfig.parseCallback?.onParseComplete(parseInfo)
    printer.parseCallbacks.forEach { it.onParseComplete(parseInfo) }
}
