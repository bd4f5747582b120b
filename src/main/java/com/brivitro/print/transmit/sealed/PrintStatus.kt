package com.brivitro.print.transmit.sealed

/**
 * 打印全过程状态。
 */
sealed class PrintStatus {

    // 开始打印
    object Start : PrintStatus()

    // 打印中。
    object Printing : PrintStatus()

    // 打印完成。
    object Complete : PrintStatus()

    // 恢复所有状态。
    object End : PrintStatus()
}
