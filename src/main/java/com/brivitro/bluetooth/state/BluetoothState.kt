package com.brivitro.bluetooth.state

/**
 * 连接器看到的适配器状态
 */
sealed class BluetoothState {

    /** 没有蓝牙适配器 */
    object Unavailable : BluetoothState()
}
