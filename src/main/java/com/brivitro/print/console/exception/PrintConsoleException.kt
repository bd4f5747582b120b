/*
 * Exception whose message is also exposed through the msg property.
 */
package com.brivitro.print.console.exception

class PrintConsoleException(val msg: String) : Exception(msg)
