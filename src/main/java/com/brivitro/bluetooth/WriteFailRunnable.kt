/*
 * Reports a write to a device with no registered writer as a DeviceStateException with code 0 and
 * the address.
 */
package com.brivitro.bluetooth

import com.brivitro.bluetooth.callback.WriteCallback
import com.brivitro.bluetooth.error.DeviceStateException

internal class WriteFailRunnable(private val callback: WriteCallback, private val mac: String) : Runnable {
    override fun run() {
        callback.onWriteFail(DeviceStateException(0, "Device is not connected", mac))
    }
}
