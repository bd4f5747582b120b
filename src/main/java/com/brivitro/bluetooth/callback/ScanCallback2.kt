/*
 * Scan lifecycle listener covering start, each ScanResult2, failure as a BluetoothException, and
 * stop; BluetoothOptions holds these.
 */
package com.brivitro.bluetooth.callback

import com.brivitro.bluetooth.entity.ScanResult2
import com.brivitro.bluetooth.error.BluetoothException

interface ScanCallback2 {
    fun onScanStart()
    fun onScanResult(result: ScanResult2)
    fun onScanFail(exception: BluetoothException)
    fun onScanStop()
}
