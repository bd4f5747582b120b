/*
 * Carries source data, a business order and optional custom data; only sourceData is reassignable.
 */
package com.brivitro.print.console.model

data class ConsoleData @JvmOverloads constructor(
    /**
     * 数据源（可重新赋值）
     */
    var sourceData: String,
    /**
     * 业务单号
     */
    val businessOrder: String,
    /**
     * 自定义数据
     */
    val customData: String? = null
)
