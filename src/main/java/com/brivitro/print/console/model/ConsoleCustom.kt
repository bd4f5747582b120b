/*
 * Holds one custom template string as an immutable value.
 */
package com.brivitro.print.console.model

data class ConsoleCustom(
    /**
     * 自定义模板
     */
    val customTemplateString: String
)
