/*
 * Write outcome listener: success carries the MAC and a byte array, and failure a
 * DeviceStateException.
 */
package com.brivitro.bluetooth.callback

import com.brivitro.bluetooth.entity.WriteSuccessInfo
import com.brivitro.bluetooth.error.DeviceStateException

interface WriteCallback {
    fun onWriteSuccess(info: WriteSuccessInfo)
    fun onWriteFail(exception: DeviceStateException)
}
