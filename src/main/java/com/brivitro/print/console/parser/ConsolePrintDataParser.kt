/*
 * Turns a ConsoleData payload into a SheetList of CPCL sheets, using an isv code, template code
 * and optional user held in this parser's own fields. The setters must run before parse, because
 * parse rejects a blank isv or template code, and each setter returns the parser so the calls can
 * be chained. parse blocks while PrintConsole parses the template into ConsoleModel items. It then
 * converts each item to a SheetModel carrying the isv's fonts and wraps the results in Sheets that
 * share one random batch id.
 */
package com.brivitro.print.console.parser

import com.brivitro.print.console.PrintConsole
import com.brivitro.print.console.exception.ErrorCode
import com.brivitro.print.console.ext.w
import com.brivitro.print.console.model.ConsoleData
import com.brivitro.print.console.model.ConsoleParse
import com.brivitro.print.console.model.NoteType
import com.brivitro.print.console.model.cpcl.ConsoleModel
import com.brivitro.print.console.model.cpcl.toSheetModel
import com.brivitro.print.console.model.toLogInfo
import com.brivitro.print.core.models.SheetModel
import com.brivitro.print.transmit.bean.Sheet
import com.brivitro.print.transmit.bean.SheetList
import com.brivitro.print.transmit.parser.IPrintDataParser
import com.brivitro.print.transmit.printer.BluetoothCpclPrinter
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * @Description: CPCL打印数据解析
 */
class ConsolePrintDataParser : IPrintDataParser<ConsoleData> {

    /**
     * isv 编码，必传
     */
    private var isvCode: String = ""

    /**
     * 模板编码，必传
     */
    private var templateCode: String = ""

    /**
     * 当前用户
     */
    private var isvUser: String? = null

    /**
     * 请指定isv编码
     */
    fun setIsvCode(isvCode: String): ConsolePrintDataParser {
        // Returns the same instance so that setIsvCode, setIsvUser and setTemplateCode can be
        // chained before parse.
        this.isvCode = isvCode
        return this
    }

    /**
     * 请指定当前用户
     */
    fun setIsvUser(isvUser: String?): ConsolePrintDataParser {
        // Null is accepted and passed unchanged into ConsoleParse as the user.
        this.isvUser = isvUser
        return this
    }

    /**
     * 请指定模板编码
     */
    fun setTemplateCode(templateCode: String): ConsolePrintDataParser {
        this.templateCode = templateCode
        return this
    }

    override fun parse(data: ConsoleData, printer: BluetoothCpclPrinter?): SheetList {
        // runBlocking holds the calling thread until the template parse job has been joined, so
        // parse hands back a finished list synchronously.
        return runBlocking {
            // Each require throws IllegalArgumentException before the printer is touched, so a
            // blank isv code, template code or business order aborts the whole call.
            require(isvCode.isNotBlank()) { "The lack of isv code" }
            require(templateCode.isNotBlank()) { "The lack of the template code" }
            require(data.businessOrder.isNotBlank()) { "The ConsoleData class lacks a businessOrder field and cannot be empty" }

            // The printer is optional; when one is given, it is tagged with the same codes that
            // drive the parse.
            printer?.setIsvCode(isvCode)
            printer?.setTemplateCode(templateCode)

            val sourceData = data.sourceData
            val businessOrder = data.businessOrder
            val customData = data.customData

            val parse =
                ConsoleParse(isvCode, templateCode, sourceData, businessOrder, isvUser, customData)

            val models: MutableList<ConsoleModel> = mutableListOf()
            val sheetList: MutableList<SheetModel> = mutableListOf()
            // Models arrive only through onParseSuccess, and join() ensures the list is complete
            // before conversion; if the callback never fires, models stays empty and the result
            // holds no sheets.
            PrintConsole.instance.parse(printer, parse = parse, onParseSuccess = {
                models.addAll(it)
            }).join()
            models.forEach {
                // A model that fails to convert is logged with TEMPLATE_PARSE_FAIL and skipped, so
                // with three models and one bad, two sheets are returned.
                try {
                    it.toSheetModel().also { model ->
                        model.fontTypeface = PrintConsole.instance.getFontTypeface(isvCode)
                        model.boldFontTypeface = PrintConsole.instance.getBoldFontTypeface(isvCode)
                        sheetList.add(model)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    parse.toLogInfo(NoteType.PRINT.type).w {
                        failCode = ErrorCode.TEMPLATE_PARSE_FAIL.code
                        failMsg = ErrorCode.TEMPLATE_PARSE_FAIL.msg
                    }
                }
            }

            // One UUID identifies the batch; every Sheet repeats the source data and business
            // order and gets its own log-info object built from parse.
            val batchId: String = UUID.randomUUID().toString()
            SheetList(
                identifier = batchId,
                sheets = sheetList.map {
                    Sheet(
                        data = it,
                        extra = data.sourceData,
                        extra2 = data.businessOrder,
                        extra3 = parse.toLogInfo(NoteType.PRINT.type),
                    )
                })
        }
    }
}
