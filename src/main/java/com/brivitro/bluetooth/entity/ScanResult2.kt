/*
 * Scan hit wrapping a BluetoothDevice with signal and origin flags; its identity is the device
 * address alone.
 */
package com.brivitro.bluetooth.entity

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

class ScanResult2(
    val device: BluetoothDevice,
    val rssi: Int = -1,
    val connectable: Boolean = true,
    val fromBounded: Boolean = false
) {

    var scanRecordBytes: ByteArray? = null
    var scanRecord: ScanRecord? = null

    /**
     * rssi, the flags and the scan record are ignored, so the same device seen at -40 and at -70
     * counts once in a HashSet.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ScanResult2
        return device.address == other.device.address
    }

    override fun hashCode(): Int {
        return device.address?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ScanResult(device=$device, rssi=$rssi, connectable=$connectable, fromBounded=$fromBounded)"
    }
}
