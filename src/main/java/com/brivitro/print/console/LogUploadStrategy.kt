package com.brivitro.print.console

/**
 * 日志上传策略
 */
enum class LogUploadStrategy {
    /** 产生即上传 */
    REAL_TIME,

    /** 按 LogConfig 的间隔时间批量上传 */
    INTERVAL
}
