/*
 * Runs the stored block from a suspend function, adding nothing else.
 */
package com.brivitro.print.transmit.printer

internal class HandlePauseAndCancelBlock(private val block: () -> Unit) {
    suspend fun invokeSuspend() {
        block()
    }
}
