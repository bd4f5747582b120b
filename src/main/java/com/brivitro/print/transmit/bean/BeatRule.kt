package com.brivitro.print.transmit.bean

import androidx.annotation.Keep

/**
 * 心跳规则
 *
 * @param deviceTime 各ISV通用设备时间规则
 * @param colorfulPrint 各ISV针对安卓的彩灰逻辑配置
 */
@Keep
data class BeatRule(
    val deviceTime: ArrayList<DeviceTimeResp>?,
    val colorfulPrint: InternalColorfulGrayResp?,
)
