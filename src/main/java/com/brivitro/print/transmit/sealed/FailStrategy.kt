package com.brivitro.print.transmit.sealed

/**
 * 打印过程中失败的处理策略类型。
 */
sealed class FailStrategy {

    // 不保留失败数据。
    object Loss : FailStrategy()

    // 将多数据合并成单键值保存失败的数据。
    object SaveSingle : FailStrategy()

    // 通用处理将打印失败的数据以单键值保存。
    object SaveGlobal : FailStrategy()
}
