/*
 * Creates a fresh single-thread executor on each call; its tasks run one at a time in submission
 * order.
 */
package com.brivitro.print.transmit.printer

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object SingleThreadExecutorProvider : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
