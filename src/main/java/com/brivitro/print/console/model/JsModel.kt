/*
 * Pairs a template string with optional script source code.
 */
package com.brivitro.print.console.model

import androidx.annotation.Keep

@Keep
data class JsModel(
    /**
     * 模板内容
     */
    val templateString: String,
    /**
     * 脚本源码
     */
    val sourceCode: String?
)
