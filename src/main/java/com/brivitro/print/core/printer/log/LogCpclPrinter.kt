/*
 * Turns the CPCL byte stream of a print job into readable text and returns it as the job's result.
 * Each write decodes its bytes with the sheet's charset and appends them to a buffer, replacing
 * chunks that contain EG or CG with numbered IMAGE placeholders. print then publishes the buffer
 * as data and empties it, so the next job starts from nothing. start resets the placeholder
 * counter.
 */
package com.brivitro.print.core.printer.log

import android.util.Log
import com.brivitro.print.core.IResult
import com.brivitro.print.core.PrintSettings
import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.printer.cpcl.BaseCpclPrinter

class LogCpclPrinter : BaseCpclPrinter(), IResult<String> {

    override var data: String? = null

    var id = 0

    /**
     * Holds the text gathered between two print calls and is created on first use.
     */
    private val sb: StringBuffer by lazy {
        StringBuffer()
    }

    override fun print(sheetExtrasModel: SheetExtrasModel, param: Any?) {
        super.print(sheetExtrasModel, param)
        // The buffer is read before it is cleared; clearing first would leave data empty.
        data = sb.toString()
        if (sb.isNotEmpty())
            sb.delete(0, sb.length)
    }

    override fun start(pageWidth: Int, pageHeight: Int, sheetExtrasModel: SheetExtrasModel, param: Any?) {
        super.start(pageWidth, pageHeight, sheetExtrasModel, param)
        id = 0
    }

    override fun write(t: ByteArray, sheetExtrasModel: SheetExtrasModel, param: Any?) {
        var str = String(t, sheetExtrasModel.charset)
        if (PrintWholeConfig.isHMA310() || PrintWholeConfig.isHMA310()) {
            if (str.contains("EG") || str.contains("CG")) {
                str.split("\r\n").forEachIndexed { index, s: String ->
                    if (PrintSettings.isDebug)
                        Log.d("Print-CPCL IMAGE:", " IMAGE-${id}-$index:\n$s")
                }
                // The image bytes are replaced by a marker: the first image becomes IMAGE-0 and
                // the next IMAGE-1, with CRLF breaks here and LF breaks below.
                sb.append("\r\nIMAGE-${id}\r\n")
                id++
            } else sb.append(str)
        } else {
            if (str.contains("EG") || str.contains("CG")) {
                str.split("\n").forEachIndexed { index, s: String ->
                    if (PrintSettings.isDebug)
                        Log.d("Print-CPCL IMAGE:", " IMAGE-${id}-$index:\n$s")
                }
                sb.append("\nIMAGE-$id\n")
                id++
            } else sb.append(str)
        }
    }

}
