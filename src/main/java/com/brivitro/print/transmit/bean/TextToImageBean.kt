package com.brivitro.print.transmit.bean

import com.brivitro.print.core.models.TextFontSize
import com.brivitro.print.core.printer.device.DeviceInfo

/**
 * 文本转化图片 中间对象
 */
data class TextToImageBean(
    val pageWidth: Int,
    val pageHeight: Int,
    val text: String,
    val font: TextFontSize,
    val charsetName: String,
    val deviceInfo: DeviceInfo
)
