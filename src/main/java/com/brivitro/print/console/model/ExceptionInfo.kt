/*
 * Bundles an exception with its isvCode, an interface flag and extras.
 */
package com.brivitro.print.console.model

data class ExceptionInfo(
    val isvCode: String,
    val exception: Exception,
    val isInterface: Boolean,
    val other: Any?
)
