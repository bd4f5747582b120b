/*
 * Mutable holder for colorful-gray print settings; every field starts null, so readers must
 * null-check before use.
 */
package com.brivitro.print.transmit.bean

import androidx.annotation.Keep

/**
 * 彩灰打印数据
 */
@Keep
class BusinessColorfulGrayData {
    var printDeviceType: ArrayList<String>? = null  // 打印设备识别号
    var templateCodes: ArrayList<String>? = null  // 模板编号
    var templateCodeMap: HashMap<String, String>? = null  // 模板编号映射关系
}
