/*
 * Carries one print command for a printer, along with its progress counters: the task index within
 * the task total, the barcode index within the barcode totals, and the bytes sent against the
 * total size. Because command is a ByteArray, the generated data-class equality would compare
 * array references. For that reason equals, hashCode and toString are written by hand so they
 * compare, hash and print the bytes themselves.
 */
package com.brivitro.print.transmit.bean.print

import com.brivitro.print.transmit.bean.Sheet

/**
 * @description 打印发送
 * @fileName PrintSend
 */
data class PrintSend(
    //打印机ID
    val printerId: String,
    //包裹唯一标识
    val identifier: Any?,
    //打印指令
    val command: ByteArray,
    //任务总数
    val totalNum: Int,
    //当前任务的索引
    val index: Int,
    //条码的总数
    val allAnyTotalNum: Int,
    //条码索引
    val allAnyIndex: Int,
    //当前条码在当前包裹中的总数
    val currentAnyTotalNum: Int,
    //当前条码在当前包裹中的索引
    val currentAnyIndex: Int,
    //总大小
    val totalSize: Long,
    //已发送大小
    val currentSize: Long,
    //红牌模板名称
    val name: String? = null,
    //耗材纸张
    val sheet: Sheet
) {

    // 指令按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, which also rejects null.
        if (javaClass != other?.javaClass) return false

        other as PrintSend

        if (printerId != other.printerId) return false
        if (identifier != other.identifier) return false
        // Two instances that hold separate arrays with the same bytes count as equal here.
        if (!command.contentEquals(other.command)) return false
        if (totalNum != other.totalNum) return false
        if (index != other.index) return false
        if (allAnyTotalNum != other.allAnyTotalNum) return false
        if (allAnyIndex != other.allAnyIndex) return false
        if (currentAnyTotalNum != other.currentAnyTotalNum) return false
        if (currentAnyIndex != other.currentAnyIndex) return false
        if (totalSize != other.totalSize) return false
        if (currentSize != other.currentSize) return false
        if (name != other.name) return false
        if (sheet != other.sheet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = printerId.hashCode()
        // identifier is nullable, and Kotlin's Any?.hashCode() gives 0 for null.
        result = 31 * result + identifier.hashCode()
        // The content hash matches the contentEquals check in equals, so equal objects hash alike.
        result = 31 * result + command.contentHashCode()
        result = 31 * result + totalNum
        result = 31 * result + index
        result = 31 * result + allAnyTotalNum
        result = 31 * result + allAnyIndex
        result = 31 * result + currentAnyTotalNum
        result = 31 * result + currentAnyIndex
        result = 31 * result + totalSize.hashCode()
        result = 31 * result + currentSize.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + sheet.hashCode()
        return result
    }

    override fun toString(): String {
        // Every byte of command is printed, so the string grows with the size of the command.
        return "PrintSend(printerId='$printerId', identifier=$identifier, command=${command.contentToString()}, totalNum=$totalNum, index=$index, allAnyTotalNum=$allAnyTotalNum, allAnyIndex=$allAnyIndex, currentAnyTotalNum=$currentAnyTotalNum, currentAnyIndex=$currentAnyIndex, totalSize=$totalSize, currentSize=$currentSize, name=$name, sheet=$sheet)"
    }
}
