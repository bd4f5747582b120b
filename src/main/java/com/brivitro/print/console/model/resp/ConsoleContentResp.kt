package com.brivitro.print.console.model.resp

import androidx.annotation.Keep

/**
 * 获取模板内容返回值
 *
 * @param templateCode 模板code
 * @param title 模板标题
 * @param previewUrl 预览url地址
 * @param version 模板版本
 * @param content 模板内容
 * @param joinScript 内容中拼接的模板
 * @param referenced 引用状态
 */
@Keep
data class ConsoleContentResp(
    val templateCode: String,
    val title: String,
    val previewUrl: String,
    val version: Int,
    val content: String,
    val joinScript: String?,
    val referenced: Int?
)
