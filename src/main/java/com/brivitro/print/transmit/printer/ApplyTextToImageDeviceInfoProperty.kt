/*
 * Wraps a BluetoothCpclPrinter's deviceInfo as a bound mutable property reference, so get and set
 * go straight to that printer's property.
 */
package com.brivitro.print.transmit.printer

import com.brivitro.print.core.printer.device.DeviceInfo
import kotlin.jvm.internal.MutablePropertyReference0

internal class ApplyTextToImageDeviceInfoProperty(printer: BluetoothCpclPrinter) :
    MutablePropertyReference0(printer, BluetoothCpclPrinter::class.java, "deviceInfo", "getDeviceInfo()Lcom/brivitro/print/core/printer/device/DeviceInfo;", 0) {

    override fun get(): Any? {
        return (receiver as BluetoothCpclPrinter).deviceInfo
    }

    /**
     * The cast throws unless the value is a non-null DeviceInfo.
     */
    override fun set(value: Any?) {
        (receiver as BluetoothCpclPrinter).deviceInfo = value as DeviceInfo
    }
}
