/*
 * Defers a print run: the shared element is read and cast to LinkedHashMap only when run executes,
 * so later reassignments are picked up.
 */
package com.brivitro.print.transmit.printer

import kotlin.jvm.internal.Ref

private class BluetoothCpclPrinterRealPrintRunnable(
    private val printingCop: Ref.ObjectRef<Any?>,
    private val printer: BluetoothCpclPrinter
) : Runnable {
    override fun run() {
        printer.runPrinting(printingCop.element as LinkedHashMap<*, *>)
    }
}
