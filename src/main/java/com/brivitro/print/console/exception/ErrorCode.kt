/*
 * Console error codes, each a code string and a message: 1xxx for isv, template and script steps,
 * 2xxx for printer states, and 9999 for anything else.
 */
package com.brivitro.print.console.exception

/**
 * 控制台错误码
 */
enum class ErrorCode(val code: String, val msg: String) {
    ISV_FAIL("1001", "isv初始化失败"),
    TEMPLATE_GET_FAIL("1002", "模板获取失败"),
    JS_PARSE_FAIL("1003", "模板脚本执行失败"),
    TEMPLATE_PARSE_FAIL("1004", "模板解析失败"),
    PRINTER_SUPERHEAT("2001", "打印机过热"),
    PRINTER_OPENED_LID("2002", "打印机开盖"),
    PRINTER_DISCONNECT("2003", "打印机连接断开"),
    PRINTER_LACK_PAPER("2004", "打印机缺纸"),
    PRINTER_LOW_BATTERY("2005", "打印机电量低"),
    UNKNOWN("9999", "未知错误")
}
