package com.brivitro.print.transmit.sealed

/**
 * 回调后的处理策略。
 */
sealed class PrintStrategy {

    // 所有数据打印完成后进行回调。
    object AllDataComplete : PrintStrategy()

    // 依据一组数据回调。
    object OneDataComplete : PrintStrategy()
}
