package com.brivitro.print.transmit.bean

import androidx.annotation.Keep

/**
 * 各ISV通用设备时间规则
 *
 * @param isvcode 当前接入方
 * @param templateCode 当前接入方模板编号
 */
@Keep
data class DeviceTimeResp(
    val isvcode: String = "",
    val templateCode: String = "",
    val androidDeviceTime: HashMap<String, Long>?,
    val androidDeviceMacTime: HashMap<String, Long>?,
)
