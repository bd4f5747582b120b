/*
 * Turns a CoroutineContext into a CoroutineScope that is also Closeable, so closing it cancels the
 * coroutines started in it.
 */
package com.brivitro.print.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {

    override val coroutineContext: CoroutineContext = context

    override fun close() {
        // This does nothing when the context holds no Job.
        coroutineContext.cancel()
    }
}
