package com.brivitro.print.core.printer.device

/**
 * @description : 设备信息
 */
data class DeviceInfo(var name: String, val id: String, var manufacturer: PrinterManufacturer, var model: PrinterModel)
