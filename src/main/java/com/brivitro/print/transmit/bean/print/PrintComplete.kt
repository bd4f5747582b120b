package com.brivitro.print.transmit.bean.print

import com.brivitro.print.transmit.bean.PrintCompleteStatus

/**
 * @description 打印完成
 * @fileName PrintComplete
 */
data class PrintComplete(
    //打印机ID
    val printerId: String,
    //打印完成状态
    val status: PrintCompleteStatus,
    //任务总数
    val totalNum: Int = -1,
    //成功总数
    val successNum: Int = -1,
    //当前条码的总数
    val allAnyTotalNum: Int = -1,
    //当前条码已发送的包裹数
    val allAnySuccessNum: Int = -1,
    //当前条码在当前包裹中的总数
    val currentAnyTotalNum: Int = -1,
    //当前条码在当前包裹中已发送成功的数量
    val currentAnySuccessNum: Int = -1
)
