package com.brivitro.print.transmit.bean

import androidx.annotation.Keep

/**
 * 各ISV对于安卓打印机彩灰单独配置内容
 *
 * @property version 版本号
 * @property isvCode 当前接入方
 * @property templateCodeMap 模板编号映射关系
 * @property templateCodes 彩灰逻辑使用的模板编号
 * @property deviceIds 允许打印彩灰的安卓打印机设备ID
 */
@Keep
data class InternalColorfulGrayData(
    val version: String?,
    val isvCode: String?,
    val templateCodeMap: HashMap<String, String>?,
    val templateCodes: ArrayList<String>?,
    val deviceIds: ArrayList<String>?
)
