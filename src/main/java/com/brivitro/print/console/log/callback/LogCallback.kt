/*
 * Callback interface invoked with each log entry as it is produced.
 */
package com.brivitro.print.console.log.callback

/**
 * 每条日志产生时回调
 */
interface LogCallback {

    fun onLog(log: Any)
}
