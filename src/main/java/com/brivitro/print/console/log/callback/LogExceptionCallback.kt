/*
 * Turns a failure reported through ExceptionInfo into a log entry written by w. The node type is
 * chosen from the exception class, and the entry is tagged with the info's isvCode. Template and
 * JS failures also carry template and user details when the info's other payload is a
 * ConsoleParse.
 */
package com.brivitro.print.console.log.callback

import com.brivitro.print.console.callbak.ExceptionCallback
import com.brivitro.print.console.exception.IsvException
import com.brivitro.print.console.exception.JsParseException
import com.brivitro.print.console.exception.OriginalException
import com.brivitro.print.console.exception.TemplateException
import com.brivitro.print.console.ext.w
import com.brivitro.print.console.model.ConsoleParse
import com.brivitro.print.console.model.ExceptionInfo
import com.brivitro.print.console.model.LogInfo
import com.brivitro.print.console.model.NoteType

internal object LogExceptionCallback : ExceptionCallback {
    override fun onFail(exceptionInfo: ExceptionInfo) {
        // An info flagged isInterface produces no log entry at all.
        if (exceptionInfo.isInterface) return
        val isvCode = exceptionInfo.isvCode
        val other = exceptionInfo.other
        // Only the four exception types below are logged, and any other type is silently skipped.
        // Inside each block, this@run refers to the exception, so failCode and failMsg come from
        // it rather than from the entry being built.
        exceptionInfo.exception.run {
            when (this) {
                is IsvException -> w(LogInfo(NoteType.ISV.type, isvCode)) {
                    failCode = this@run.code
                    failMsg = this@run.msg
                }
                is TemplateException -> w(LogInfo(NoteType.TEMPLATE_GET.type, isvCode)) {
                    failCode = this@run.code
                    failMsg = this@run.msg
                    // The extra fields are copied only when other is a ConsoleParse. The JS branch
                    // below also takes businessOrder, templateVersion and the business data,
                    // stored as isvSourceData.
                    if (other != null && other is ConsoleParse){
                        isvUser = other.isvUser
                        templateCode = other.templateCode
                    }
                }
                is JsParseException -> w(LogInfo(NoteType.JS.type, isvCode)) {
                    failCode = this@run.code
                    failMsg = this@run.msg
                    if (other != null && other is ConsoleParse){
                        templateCode = other.templateCode
                        templateVersion = other.templateVersion
                        businessOrder = other.businessOrder
                        isvSourceData = other.businessData
                        isvUser = other.isvUser
                    }
                }
                is OriginalException -> w(LogInfo(NoteType.UNKNOWN.type, isvCode)) {
                    failCode = this@run.code
                    failMsg = this@run.msg
                }
            }
        }
    }
}
