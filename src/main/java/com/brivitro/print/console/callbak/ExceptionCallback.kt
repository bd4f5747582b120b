/*
 * Functional interface whose one method, onFail, receives an ExceptionInfo, so a lambda can serve
 * as the callback.
 */
package com.brivitro.print.console.callbak

import com.brivitro.print.console.model.ExceptionInfo

/**
 * 控制台异常回调
 */
fun interface ExceptionCallback {

    fun onFail(exceptionInfo: ExceptionInfo)
}
