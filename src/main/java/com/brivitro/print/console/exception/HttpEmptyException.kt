/*
 * Exception carrying a message and an optional, reassignable code string.
 */
package com.brivitro.print.console.exception

class HttpEmptyException(msg: String, var code: String = "") : Exception(msg)
