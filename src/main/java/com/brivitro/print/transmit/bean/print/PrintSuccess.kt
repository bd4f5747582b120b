/*
 * Reports a command that was sent successfully. It keeps the same printer, identifier, command,
 * name and sheet as the send record, but holds success counts in place of indices and has no byte
 * sizes. It is Serializable and marked @Keep so it survives shrinking. equals and hashCode are
 * written by hand so the command array is compared and hashed by content, while toString stays the
 * generated one.
 */
package com.brivitro.print.transmit.bean.print

import androidx.annotation.Keep

import com.brivitro.print.transmit.bean.Sheet

import java.io.Serializable

/**
 * @description 打印成功
 * @fileName PrintSuccess
 */
@Keep
data class PrintSuccess(
    //打印机ID
    val printerId: String,
    //包裹唯一标识
    val identifier: Any?,
    //打印指令
    val command: ByteArray,
    //任务总数
    val totalNum: Int,
    //成功总数
    val successNum: Int,
    //当前条码的总数
    val allAnyTotalNum: Int,
    //当前条码已发送的包裹数
    val allAnySuccessNum: Int,
    //当前条码在当前包裹中的总数
    val currentAnyTotalNum: Int,
    //当前条码在当前包裹中已发送成功的数量
    val currentAnySuccessNum: Int,
    //红牌模板名称
    var name: String? = null,
    //耗材纸张
    val sheet: Sheet
) : Serializable {

    // 指令按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other class fails this check.
        if (javaClass != other?.javaClass) return false

        other as PrintSuccess

        if (printerId != other.printerId) return false
        if (identifier != other.identifier) return false
        if (!command.contentEquals(other.command)) return false
        if (totalNum != other.totalNum) return false
        if (successNum != other.successNum) return false
        if (allAnyTotalNum != other.allAnyTotalNum) return false
        if (allAnySuccessNum != other.allAnySuccessNum) return false
        if (currentAnyTotalNum != other.currentAnyTotalNum) return false
        if (currentAnySuccessNum != other.currentAnySuccessNum) return false
        // name is a var but is part of equality, so changing it after the object is stored in a
        // hash-based collection changes its hash.
        if (name != other.name) return false
        if (sheet != other.sheet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = printerId.hashCode()
        // A null identifier hashes to 0 through Kotlin's Any?.hashCode().
        result = 31 * result + identifier.hashCode()
        result = 31 * result + command.contentHashCode()
        result = 31 * result + totalNum
        result = 31 * result + successNum
        result = 31 * result + allAnyTotalNum
        result = 31 * result + allAnySuccessNum
        result = 31 * result + currentAnyTotalNum
        result = 31 * result + currentAnySuccessNum
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + sheet.hashCode()
        return result
    }
}
