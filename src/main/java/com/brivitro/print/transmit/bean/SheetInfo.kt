/*
 * Holds the page size, data size, device and current fixed interval of a print job, and derives a
 * default wait between prints from them. The scaled interval is the starting value, and some
 * device types replace it with currentIntervals or with a fixed value.
 */
package com.brivitro.print.transmit.bean

import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.core.printer.device.PrinterManufacturer
import com.brivitro.print.core.printer.device.PrinterModel
import com.brivitro.print.transmit.PrintsConfigManager
import kotlin.math.roundToLong

/**
 * 打印数据信息
 */
data class SheetInfo(
    val pageWidth: Int,
    val pageHeight: Int,
    val dataSize: Int,
    val deviceInfo: DeviceInfo,
    /**
     * 当前使用的固定打印间隔
     */
    val currentIntervals: Long
) {

    /**
     * 获取默认的等待时间
     */
    fun defaultPrintIntervals(): Long {
        // Scales the interval by page height against a baseline of 130, so pageHeight 65 with
        // currentIntervals 2000 gives 65 * 2000 / 130.0 = 1000.
        var intervals = (pageHeight * currentIntervals / 130.0).roundToLong()
        // On short pages only QROf368 overrides the scaled value.
        if (pageHeight < 130) {
            intervals = when (deviceInfo.model) {
                PrinterModel.QROf368 -> {
                    // Data larger than 20480 gets 2400; smaller data gets the configured minimum.
                    if (dataSize > 20480) 2400L else PrintsConfigManager.PRINT_INTERVALS_MIN
                }
                else -> {
                    intervals
                }
            }
        } else {
            // On pages of height 130 or more, ZK (except ZKOfZTO588), JQ, GP and RT drop the
            // scaling, so height 260 with 2000 yields 2000, not 4000.
            intervals = when (deviceInfo.manufacturer) {
                PrinterManufacturer.ZK -> {
                    when (deviceInfo.model) {
                        PrinterModel.ZKOfZTO588 -> intervals
                        else -> currentIntervals
                    }
                }
                PrinterManufacturer.JQ -> {
                    currentIntervals
                }
                PrinterManufacturer.GP -> {
                    currentIntervals
                }
                PrinterManufacturer.QR -> {
                    when (deviceInfo.model) {
                        PrinterModel.QROf368 -> {
                            // QROf368 switches to the size-based choice (3100 or the minimum) only
                            // when the current interval is exactly 3800.
                            if (currentIntervals == 3800L) {
                                if (dataSize > 20480) 3100L else PrintsConfigManager.PRINT_INTERVALS_MIN
                            } else {
                                currentIntervals
                            }
                        }
                        else -> {
                            intervals
                        }
                    }
                }
                PrinterManufacturer.RT -> {
                    currentIntervals
                }
                else -> {
                    // Any other manufacturer keeps the height-scaled value.
                    intervals
                }
            }
        }
        return intervals
    }
}
