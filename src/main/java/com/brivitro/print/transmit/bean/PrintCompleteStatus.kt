/*
 * Lists the four states a print run can end in.
 */
package com.brivitro.print.transmit.bean

/**
 * 一次打印结束时的状态
 */
enum class PrintCompleteStatus {
    SUCCESS,
    FAIL,
    CANCEL,
    PAUSE
}
