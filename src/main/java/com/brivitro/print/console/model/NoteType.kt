/*
 * Enumerates the log node stages, each with an integer code; UNKNOWN uses zero.
 */
package com.brivitro.print.console.model

/**
 * 日志节点
 */
enum class NoteType(val type: Int) {
    ISV(1),
    TEMPLATE_GET(2),
    JS(3),
    TEMPLATE_PARSE(4),
    PRINT(5),
    UNKNOWN(0)
}
