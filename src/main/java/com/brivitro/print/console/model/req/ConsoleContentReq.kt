/*
 * Immutable request body pairing an isvCode with a list of template codes.
 */
package com.brivitro.print.console.model.req

import androidx.annotation.Keep

@Keep
data class ConsoleContentReq(
    val isvCode: String,
    val templateCodes: List<String>,
)
