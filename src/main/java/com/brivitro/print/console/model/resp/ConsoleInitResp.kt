package com.brivitro.print.console.model.resp

import androidx.annotation.Keep

/**
 * @param openUpload 是否开启上传自动化配置，false关闭，true打开
 * @param fontAddress 字体地址
 * @param boldFontAddress 加粗字体地址
 * @param beatRule 心跳规则
 */
@Keep
data class ConsoleInitResp(
    val openUpload: Boolean,
    val fontAddress: String?,
    val boldFontAddress: String?,
    val beatRule: String?,
)
