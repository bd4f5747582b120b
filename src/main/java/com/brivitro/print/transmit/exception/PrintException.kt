/*
 * Describes a print failure by printer id, one of the negative ERROR_ codes and a message. It also
 * has mutable job fields that are filled after construction, as RealPrint does for identifier,
 * command, name, sheet and the batch counts. Fields that are never set keep their defaults.
 */
package com.brivitro.print.transmit.exception

import com.brivitro.print.transmit.bean.Sheet

open class PrintException(
    /**
     * 打印机ID
     */
    val printerId: String,
    /**
     * 打印机错误码
     */
    val code: Int,
    /**
     * 打印机错误信息
     */
    val msg: String
) : Exception(msg) {

    /**
     * 单据批次号
     */
    var identifier:Any? = null

    /**
     * 打印数据指令
     */
    var command: ByteArray = byteArrayOf()

    /**
     * 打印机名称
     */
    var name: String? = null

    /**
     * 单个批次总量
     */
    var currentAnyTotalNum: Int = 0

    /**
     * 单个批次成功量
     */
    var currentAnySuccess: Int = 0

    /**
     * 批量批次总量
     */
    var allAnyTotalNum: Int = 0

    /**
     * 批量成功量
     */
    var allAnySuccessNum: Int = 0

    /**
     * 总数量
     */
    var totalNum: Int = 0

    /**
     * 单据信息
     */
    var sheet:Sheet? = null

    /**
     * 成功数量
     */
    var successNum: Int = 0

    /**
     * Codes run from -1 to -7; the status parsers choose lid, paper, heat, battery or unknown, and
     * RealPrint uses ERROR_DISCONNECT for write failures.
     */
    companion object{
        /**
         *连接意外断开
         */
        const val ERROR_DISCONNECT = -1

        /**
         *打印机盖子被打开
         */
        const val ERROR_OPENED_LID = -2

        /**
         *打印机缺纸
         */
        const val ERROR_LACK_PAPER = -3

        /**
         *打印机物理过热
         */
        const val ERROR_SUPERHEAT = -4

        /**
         *打印机物理低电量
         */
        const val ERROR_LOW_BATTERY = -5

        /**
         *当前正在打印中
         */
        const val ERROR_PRINTING = -6

        /**
         *未知错误
         */
        const val ERROR_UNKNOWN = -7
    }
}
