/*
 * Result passed to onConnectSuccess; ClassicConnector fills only mac and socket, leaving the other
 * fields null.
 */
package com.brivitro.bluetooth.entity

import android.bluetooth.BluetoothSocket

data class ConnectInfo(
    val mac: String,
    val socket: BluetoothSocket,
    /** 设备厂商 */
    val companyName: String? = null,
    /** 设备厂商版本 */
    val deviceVersion: String? = null,
    /** 设备电量 */
    val battery: String? = null
)
