package com.brivitro.print.transmit.bean

import androidx.annotation.Keep

/**
 * 各ISV对于安卓打印机彩灰单独配置
 *
 * @param android 安卓特殊逻辑配置集合
 */
@Keep
data class InternalColorfulGrayResp(
    val android: List<InternalColorfulGrayData>?,
)
