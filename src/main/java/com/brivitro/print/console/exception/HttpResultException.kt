/*
 * Exception with a message plus an optional code that stays reassignable.
 */
package com.brivitro.print.console.exception

class HttpResultException(msg: String, var code: String = "") : Exception(msg)
