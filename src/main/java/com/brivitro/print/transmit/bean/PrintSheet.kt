/*
 * Carries one print command's bytes with its sheet, per-printer extra results and a mutable print
 * interval, compared by value.
 */
package com.brivitro.print.transmit.bean

import com.brivitro.print.core.printer.IPrinter

data class PrintSheet(
    val command: ByteArray,
    val sheet: Sheet,
    val otherResult: Map<IPrinter, Any> = mutableMapOf(),
) {
    // 打印间隔默认3800ms
    var printIntervals: Long = 3800

    // 命令按内容比较，并计入打印间隔
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrintSheet

        if (!command.contentEquals(other.command)) return false
        if (sheet != other.sheet) return false
        if (otherResult != other.otherResult) return false
        // printIntervals is declared outside the constructor, which the generated equals would
        // ignore, so it is compared explicitly here.
        return printIntervals == other.printIntervals
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals; since printIntervals is mutable, changing it changes
        // this hash.
        var result = command.contentHashCode()
        result = 31 * result + sheet.hashCode()
        result = 31 * result + otherResult.hashCode()
        result = 31 * result + printIntervals.hashCode()
        return result
    }
}
