package com.brivitro.print.console.model

import androidx.annotation.Keep

// Property names are kept as-is (@Keep); do not rename them.
@Keep
data class LoganBean(
    val c: String,
    val f: Int,
    val i: Int,
    val l: Long,
    val m: Boolean,
    val n: String
)
