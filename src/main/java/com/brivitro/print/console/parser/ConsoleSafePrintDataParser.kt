/*
 * Performs the same conversion as ConsolePrintDataParser, but it reads the isv code, template code
 * and user from each ConsoleSafeData, so the parser keeps no fields between calls. parse validates
 * those codes and the business order. It then blocks while PrintConsole parses the template into
 * ConsoleModel items and converts each item to a SheetModel with the isv's fonts. The sheets are
 * wrapped in one SheetList under a random batch id.
 */
package com.brivitro.print.console.parser

import com.brivitro.print.console.PrintConsole
import com.brivitro.print.console.exception.ErrorCode
import com.brivitro.print.console.ext.w
import com.brivitro.print.console.model.ConsoleParse
import com.brivitro.print.console.model.ConsoleSafeData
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
 * @Description: 增加安全的数据协议
 */
class ConsoleSafePrintDataParser :IPrintDataParser<ConsoleSafeData> {

    override fun parse(data: ConsoleSafeData, printer: BluetoothCpclPrinter?): SheetList {
        // runBlocking keeps the caller waiting until the joined parse job and the conversion
        // finish, so the list is complete on return.
        return runBlocking {
            // These checks throw IllegalArgumentException on any blank code or business order
            // before the printer is changed.
            require(data.isvCode.isNotBlank()) { "The lack of isv code" }
            require(data.templateCode.isNotBlank()) { "The lack of the template code" }
            require(data.businessOrder.isNotBlank()) { "The ConsoleSafeData class lacks a businessOrder field and cannot be empty" }

            // A null printer is allowed; otherwise it receives the codes taken from this payload.
            printer?.setIsvCode(data.isvCode)
            printer?.setTemplateCode(data.templateCode)

            val sourceData = data.sourceData
            val businessOrder = data.businessOrder
            val customData = data.customData

            val parse = ConsoleParse(
                data.isvCode,
                data.templateCode,
                sourceData,
                businessOrder,
                data.isvUser,
                customData
            )

            val models: MutableList<ConsoleModel> = mutableListOf()
            val sheetList: MutableList<SheetModel> = mutableListOf()
            // Models are collected only in onParseSuccess; without that callback the returned
            // SheetList is empty.
            PrintConsole.instance.parse(printer, parse = parse, onParseSuccess = {
                models.addAll(it)
            }).join()
            models.forEach {
                // Conversion errors are logged as TEMPLATE_PARSE_FAIL and that model is dropped
                // while the rest continue.
                try {
                    it.toSheetModel().also { model ->
                        model.fontTypeface = PrintConsole.instance.getFontTypeface(data.isvCode)
                        model.boldFontTypeface = PrintConsole.instance.getBoldFontTypeface(data.isvCode)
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
            // All sheets share this batch id, the payload's source data and business order, each
            // with a fresh log-info object.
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
