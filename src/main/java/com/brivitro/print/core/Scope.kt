/*
 * Lets an implementer cancel its coroutine scope through destroy().
 */
package com.brivitro.print.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 协程的 Scope
 */
interface Scope {

    val scope: CoroutineScope

    fun destroy() {
        // This throws when the scope's context has no Job.
        scope.cancel()
    }

}
