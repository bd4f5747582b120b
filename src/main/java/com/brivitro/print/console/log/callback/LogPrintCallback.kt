/*
 * Writes a PRINT log entry when a print succeeds or fails and the sheet carries a LogInfo in
 * extra3. A success sets status 1. A failure sets status 0 and a fail code chosen from the
 * exception's code. Both start from a Gson JSON copy of that LogInfo and add the printer id, the
 * name and the command as Base64. Start, send and complete events are ignored, and errors while
 * logging are caught and dropped.
 */
package com.brivitro.print.console.log.callback

import com.google.gson.Gson
import com.brivitro.print.console.exception.ErrorCode
import com.brivitro.print.console.ext.toBase64String
import com.brivitro.print.console.ext.w
import com.brivitro.print.console.model.LogInfo
import com.brivitro.print.console.model.NoteType
import com.brivitro.print.transmit.bean.print.PrintComplete
import com.brivitro.print.transmit.bean.print.PrintSend
import com.brivitro.print.transmit.bean.print.PrintSuccess
import com.brivitro.print.transmit.callback.PrintCallback
import com.brivitro.print.transmit.exception.PrintException

internal object LogPrintCallback : PrintCallback {
    override fun onPrintStart(id: String) {
    }

    override fun onPrintSend(printSend: PrintSend) {
    }

    override fun onPrintSuccess(printSuccess: PrintSuccess) {
        try {
            // Without a LogInfo in extra3, this success is not logged.
            val extra = printSuccess.sheet.extra3
            if (extra != null && extra is LogInfo) {
                val gson = Gson()
                // The JSON round trip hands w a new LogInfo instead of the sheet's own extra3
                // object.
                val parse = gson.fromJson(gson.toJson(extra), LogInfo::class.java)
                w(parse) {
                    node = NoteType.PRINT.type
                    status = 1
                    // printerId goes into the MAC address field and name into the model field.
                    printerMacAddress = printSuccess.printerId
                    printerModel = printSuccess.name
                    printCommand = printSuccess.command.toBase64String()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onPrintFail(e: PrintException) {
        try {
            // The sheet on a PrintException may be null. The safe call then leaves extra null, and
            // nothing is logged.
            val extra = e.sheet?.extra3
            if (extra != null && extra is LogInfo) {
                val gson = Gson()
                val parse = gson.fromJson(gson.toJson(extra), LogInfo::class.java)
                w(parse) {
                    node = NoteType.PRINT.type
                    status = 0
                    printerMacAddress = e.printerId
                    printerModel = e.name
                    printCommand = e.command.toBase64String()
                    // printer status codes reported by the print layer
                    when (e.code) {
                        -4 -> {
                            // Each listed negative code takes both the code and the message of its
                            // matching ErrorCode. For example, e.code -3 yields
                            // PRINTER_LACK_PAPER.
                            failCode = ErrorCode.PRINTER_SUPERHEAT.code
                            failMsg = ErrorCode.PRINTER_SUPERHEAT.msg
                        }
                        -2 -> {
                            failCode = ErrorCode.PRINTER_OPENED_LID.code
                            failMsg = ErrorCode.PRINTER_OPENED_LID.msg
                        }
                        -1 -> {
                            failCode = ErrorCode.PRINTER_DISCONNECT.code
                            failMsg = ErrorCode.PRINTER_DISCONNECT.msg
                        }
                        -3 -> {
                            failCode = ErrorCode.PRINTER_LACK_PAPER.code
                            failMsg = ErrorCode.PRINTER_LACK_PAPER.msg
                        }
                        -5 -> {
                            failCode = ErrorCode.PRINTER_LOW_BATTERY.code
                            failMsg = ErrorCode.PRINTER_LOW_BATTERY.msg
                        }
                        else -> {
                            // Any other code, such as 0 or -6, is logged as UNKNOWN but keeps the
                            // exception's own msg as the fail message.
                            failCode = ErrorCode.UNKNOWN.code
                            failMsg = e.msg
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onPrintComplete(printComplete: PrintComplete) {
    }
}
