/*
 * Request body holding an encrypted payload string and its signature string.
 */
package com.brivitro.print.console.model.req

import androidx.annotation.Keep

@Keep
data class LogInfoEncryptReq(
    val encryptSign: String,
    val encryptData: String,
)
