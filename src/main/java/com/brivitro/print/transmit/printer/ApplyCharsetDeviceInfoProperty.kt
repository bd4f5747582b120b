/*
 * Binds a mutable property reference to one BluetoothCpclPrinter, reading and writing its
 * deviceInfo through that printer held as the receiver.
 */
package com.brivitro.print.transmit.printer

import com.brivitro.print.core.printer.device.DeviceInfo
import kotlin.jvm.internal.MutablePropertyReference0

internal class ApplyCharsetDeviceInfoProperty(printer: BluetoothCpclPrinter) :
    MutablePropertyReference0(printer, BluetoothCpclPrinter::class.java, "deviceInfo", "getDeviceInfo()Lcom/brivitro/print/core/printer/device/DeviceInfo;", 0) {

    override fun get(): Any? {
        return (receiver as BluetoothCpclPrinter).deviceInfo
    }

    /**
     * A null or non-DeviceInfo value makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as BluetoothCpclPrinter).deviceInfo = value as DeviceInfo
    }
}
