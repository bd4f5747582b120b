/*
 * Contract that turns business data of type B into a SheetList; the printer argument may be null.
 */
package com.brivitro.print.transmit.parser

import com.brivitro.print.transmit.bean.SheetList
import com.brivitro.print.transmit.printer.BluetoothCpclPrinter

/**
 * 把业务数据解析为待打印的面单
 */
interface IPrintDataParser<B> {

    fun parse(data: B, printer: BluetoothCpclPrinter?): SheetList
}
