package com.brivitro.print.transmit.bean

import com.brivitro.print.core.printer.IPrinter

/**
 * One printing batch: a result for each IPrinter, tagged with the sheet group's identifier.
 */
data class PrinterResult(
    val printerId: String,
    /**
     * 区分结果属于哪一组面单
     */
    val identifier: Any?,
    /**
     * Map<[IPrinter], Any> 每个 [IPrinter] 打印完毕后的结果
     */
    val result: Map<IPrinter, Any>,
)
