/*
 * Runs calibration polling on a fresh false status flag that CalibrationStatusCoroutine reads and
 * updates.
 */
package com.brivitro.print.transmit.printer

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout

internal class CalibrationModelCoroutine(private val printer: BluetoothCpclPrinter) {
    suspend fun invokeSuspend() {
        val status = Ref.BooleanRef()
        status.element = false
        // Past 20000 ms, the polling is cancelled and TimeoutCancellationException reaches the
        // caller.
        withTimeout(20000) {
            CalibrationStatusCoroutine(printer, status).invokeSuspend()
        }

    }
}
