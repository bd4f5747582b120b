package com.brivitro.print.console.model.resp

import androidx.annotation.Keep

/**
 *
 * @param status 更新状态
 * @param templateCode 模板code
 * @param title 模板标题
 * @param version 模板版本号
 */
@Keep
data class VersionUpgradeResp(
    val status: Int,
    val templateCode: String,
    val title: String,
    val version: Int,
    // 扩展isvCode
    var isvCode: String
)
