/*
 * Single-method listener that receives a BluetoothDevice through onBonded.
 */
package com.brivitro.bluetooth.callback

import android.bluetooth.BluetoothDevice

interface BondCallback {
    fun onBonded(device: BluetoothDevice)
}
