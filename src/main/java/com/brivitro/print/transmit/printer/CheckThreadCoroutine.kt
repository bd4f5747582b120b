/*
 * Runs the block under the lock's monitor, so callers sharing that lock run one at a time.
 */
package com.brivitro.print.transmit.printer

internal class CheckThreadCoroutine(private val lock: Any, private val block: () -> Unit) {
    fun invokeSuspend() {
        synchronized(lock) {
            block()
        }
    }
}
