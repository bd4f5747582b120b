/*
 * Runs a block within a time limit taken from the printer's configuration.
 */
package com.brivitro.print.transmit.printer

import kotlinx.coroutines.withTimeout

internal class HandlePauseAndCancelCoroutine(private val printer: BluetoothCpclPrinter, private val block: () -> Unit) {
    suspend fun invokeSuspend() {
        val printIntervals = printer.printConfig.printIntervals
        // Read as milliseconds; zero or less throws TimeoutCancellationException before the block
        // runs.
        withTimeout(printIntervals) {
            HandlePauseAndCancelBlock(block).invokeSuspend()
        }
    }
}
