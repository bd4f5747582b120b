/*
 * Holds one message send result; @Keep protects it from code shrinking.
 */
package com.brivitro.print.console.model.resp

import androidx.annotation.Keep

@Keep
data class LogInfoResp(
    val msgId: String,
    val queueOffset: Int,
    val sendStatus: String,
    val transactionId: String
)
