package com.brivitro.print.core

/**
 * 全局打印设置
 */
object PrintSettings {

    /**
     * 调试模式: 打印日志
     */
    var isDebug = false
}
