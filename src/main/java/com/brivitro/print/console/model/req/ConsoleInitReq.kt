/*
 * Request body where the caller gives a nullable isvCode, while channel and deviceId are fixed at
 * construction.
 */
package com.brivitro.print.console.model.req

import androidx.annotation.Keep
import com.brivitro.print.console.ext.uniqueId
import com.brivitro.print.core.ext.getApplication

@Keep
data class ConsoleInitReq(
    val isvCode: String?,
) {
    val channel: String = "Android"
    val deviceId: String = getApplication().uniqueId
}
