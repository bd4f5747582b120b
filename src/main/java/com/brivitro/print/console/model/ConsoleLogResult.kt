/*
 * Immutable pair of counts for successful and failed log reports.
 */
package com.brivitro.print.console.model

data class ConsoleLogResult(
    /**
     * 上报成功
     */
    val successNum: Int,
    /**
     * 上报失败
     */
    val failNum: Int
)
