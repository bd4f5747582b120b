/*
 * Reports a ScanState change per MAC address; BluetoothOptions holds these listeners.
 */
package com.brivitro.bluetooth.callback

import com.brivitro.bluetooth.state.ScanState

interface BluetoothStatusCallback {
    fun onStatusChanged(mac: String, state: ScanState)
}
