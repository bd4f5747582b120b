/*
 * Single-method listener that receives one BluetoothDevice per onDevice call.
 */
package com.brivitro.bluetooth.callback

import android.bluetooth.BluetoothDevice

interface DeviceCallback {
    fun onDevice(device: BluetoothDevice)
}
