package com.brivitro.print.transmit.bean

/**
 * 发送打印命令中转实体
 */
data class PrintDataInfo(
    val identifier: Any?,
    val currentAnyTotalNum: Int,
    val currentAnyIndex: Int,
    val data: PrintSheet,
)
