/*
 * Connection lifecycle listener: success delivers ConnectInfo, failure a DeviceException, and
 * disconnect only the MAC.
 */
package com.brivitro.bluetooth.callback

import com.brivitro.bluetooth.entity.ConnectInfo
import com.brivitro.bluetooth.error.DeviceException

interface ConnectCallback {
    fun onConnectStart(mac: String)
    fun onConnectSuccess(info: ConnectInfo)
    fun onConnectFail(exception: DeviceException)
    fun onDisConnect(mac: String)
}
