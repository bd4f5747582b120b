/*
 * Keeps process-wide printer state in a singleton, read and written without synchronization.
 */
package com.brivitro.print.core

import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.core.printer.device.PrinterModel

object PrintWholeConfig {

    /**
     * 帧宽的MAX值
     */
    val PRINTER_ZTO_588_MAX_PAGE_WIDTH = 576

    /**
     * 当前设备信息
     */
    var currentDeviceInfo: DeviceInfo? = null

    /**
     * 当前设备是否为ZK打印机
     */
    var isCurrentDevice_ZK = false

    /**
     * 是否为彩打
     */
    var isColorfulPrint = false

    /**
     * 当前设备是否为 HM A310 或 HM A300
     */
    fun isHMA310(): Boolean =
        PrinterModel.HMOfA310 == currentDeviceInfo?.model ||
                PrinterModel.HMOfA300 == currentDeviceInfo?.model
}
