/*
 * Exposes the printer's deviceInfo as a get/set pair that reads and writes that field directly.
 */
package com.brivitro.print.transmit.printer

import com.brivitro.print.core.printer.device.DeviceInfo

/**
 * 获取和设置设备信息
 */
private class BluetoothCpclPrinterDeviceInfoRef(private val printer: BluetoothCpclPrinter) {
    fun get(): DeviceInfo? = printer.deviceInfo
    fun set(value: DeviceInfo?) {
        printer.deviceInfo = value
    }
}
