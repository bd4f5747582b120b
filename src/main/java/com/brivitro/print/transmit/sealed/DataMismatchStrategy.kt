package com.brivitro.print.transmit.sealed

/**
 * 数据不匹配的处理策略。
 */
sealed class DataMismatchStrategy {

    // 丢弃多余的打印数据。
    object Lost : DataMismatchStrategy()

    // 回调数据不匹配策略失败。
    object Error : DataMismatchStrategy()
}
