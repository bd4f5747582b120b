/*
 * Logs template parse failures. Of the ParseCallback events, only onParseFail acts, and the other
 * handlers are empty.
 */
package com.brivitro.print.console.log.callback

import com.google.gson.Gson
import com.brivitro.print.console.exception.ErrorCode
import com.brivitro.print.console.ext.w
import com.brivitro.print.console.model.LogInfo
import com.brivitro.print.console.model.NoteType
import com.brivitro.print.transmit.bean.ParseInfo
import com.brivitro.print.transmit.callback.ParseCallback

internal object LogParseCallback : ParseCallback{
    override fun onParseBegin(printerId: String) {
    }

    override fun onParseStart(parseInfo: ParseInfo) {
    }

    override fun onParseSuccess(parseInfo: ParseInfo) {
    }

    override fun onParseFail(parseInfo: ParseInfo, exception: Exception) {
        try {
            // The sheet's extra3 must already hold a LogInfo. If it is null or of another type,
            // nothing is logged.
            val extra = parseInfo.sheet.extra3
            if (extra != null && extra is LogInfo) {
                val gson = Gson()
                // Writing to JSON and reading it back makes Gson build a new LogInfo, so w gets
                // that object rather than the instance stored on the sheet.
                val parse = gson.fromJson(gson.toJson(extra), LogInfo::class.java)
                w(parse) {
                    node = NoteType.TEMPLATE_PARSE.type
                    failCode = ErrorCode.TEMPLATE_PARSE_FAIL.code
                    failMsg = ErrorCode.TEMPLATE_PARSE_FAIL.msg
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onParseComplete(parseInfo: ParseInfo) {
    }

    override fun onParseEnd(printerId: String) {
    }
}
