/*
 * Open base exception keeping message, code and wrapped exception, held as a field rather than as
 * the cause.
 */
package com.brivitro.print.console.exception

open class OriginalException(val msg: String, val code: String, val original: Exception?) : Exception(msg)
