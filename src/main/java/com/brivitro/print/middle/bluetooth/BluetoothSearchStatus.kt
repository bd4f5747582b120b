/*
 * Search states that BluetoothManager posts to its searching LiveData from the scan callbacks.
 */
package com.brivitro.print.middle.bluetooth

sealed class BluetoothSearchStatus {
    /** 不支持*/
    object None : BluetoothSearchStatus()

    /** 搜索中*/
    object Searching : BluetoothSearchStatus()

    /** 未搜索*/
    object NotSearched : BluetoothSearchStatus()
}
