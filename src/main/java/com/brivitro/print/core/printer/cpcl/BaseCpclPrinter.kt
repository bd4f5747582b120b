package com.brivitro.print.core.printer.cpcl

import com.brivitro.print.core.parser.cpcl.CpclParser
import com.brivitro.print.core.printer.BasePrinter

/**
 * @description : Cpcl 打印机
 */
abstract class BaseCpclPrinter : BasePrinter<ByteArray>(CpclParser) {
}
