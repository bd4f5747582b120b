/*
 * Groups a mutable list of template responses under one isvCode.
 */
package com.brivitro.print.console.model

import androidx.annotation.Keep
import com.brivitro.print.console.model.resp.ConsoleContentResp

@Keep
data class ConsolePresetTemplates(
    /**
     * isvCode
     */
    val isvCode: String,
    /**
     * 模板内容
     */
    val templates: MutableList<ConsoleContentResp>
)
